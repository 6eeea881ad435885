/*
 * Defines a plain item with no use action, stacking to 16 and marked uncommon, whose only
 * behaviour is a fixed tooltip.
 */
package net.mcreator.personalequipment.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class AntiRadDrugItem extends Item {
    public AntiRadDrugItem() {
        super(new Item.Properties()
                .m_41487_(16)
                .m_41497_(Rarity.UNCOMMON));
    }

    /**
     * Keeps the default tooltip lines from super, then appends five literal lines whose leading §
     * codes set their colours; they are not translation keys, so every language shows the same
     * text.
     */
    @Override
    public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
        super.m_7373_(itemstack, world, list, flag);
        list.add(Component.m_237113_("§7Используется в инъекторе БИ-1М"));
        list.add(Component.m_237113_("§2Выводит радиацию из организма"));
        list.add(Component.m_237113_("§8Препарат 'Лазурь бриллиантовая"));
        list.add(Component.m_237113_("§eДля использования: поместите в инъектор"));
        list.add(Component.m_237113_("§6ПКМ с пустым инъектором - заправить"));
    }
}
