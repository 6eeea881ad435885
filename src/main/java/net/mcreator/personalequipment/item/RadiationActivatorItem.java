/*
 * Adds a single-stack item that flips an on/off radiation switch held in RadiationSystemProcedure,
 * then reports the new state and the radiation level at the player's position. The switch is read
 * and written through static calls that take no player, so it is not tied to whoever holds the
 * item.
 */
package net.mcreator.personalequipment.item;

import java.util.List;

import net.mcreator.personalequipment.procedures.RadiationSystemProcedure;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class RadiationActivatorItem extends Item {

    public RadiationActivatorItem() {
        super(new Item.Properties()
                .m_41487_(1)
                .m_41497_(Rarity.RARE));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);

        // The toggle and both messages run only when m_5776_() is false; otherwise the method goes
        // straight to the return.
        if (!world.m_5776_()) {
            // Переключаем систему радиации
            boolean currentState = RadiationSystemProcedure.isRadiationEnabled();
            RadiationSystemProcedure.setRadiationEnabled(!currentState);

            // Built from !currentState, so it names the state just set: if the switch was off, the
            // green enabled text is shown.
            String state = !currentState ? "§aВКЛЮЧЕНА" : "§cВЫКЛЮЧЕНА";
            player.m_5661_(Component.m_237113_("§6[Активатор Радиации] §fСистема " + state), true);

            // Показываем текущий уровень радиации
            double radiationLevel = RadiationSystemProcedure.getRadiationLevelAtPosition(player);
            player.m_5661_(Component.m_237113_("§7Текущий уровень: " + String.format("%.1f", radiationLevel) + " мкЗв/ч"), false);
        }

        return InteractionResultHolder.m_19092_(itemstack, world.m_5776_());
    }

    @Override
    public void m_7373_(ItemStack stack, Level world, List<Component> list, TooltipFlag flag) {
        super.m_7373_(stack, world, list, flag);
        list.add(Component.m_237113_("§7ПКМ - включить/выключить радиацию"));
        list.add(Component.m_237113_("§8Контроллер системы радиации"));
    }
}
