/*
 * Adds a single-stack item whose use passes the world, the player and the held stack to
 * ThermalVisionProcedure.execute.
 */
package net.mcreator.personalequipment.item;

import net.mcreator.personalequipment.procedures.ThermalVisionProcedure;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

public class ThermalScannerItem extends Item {

    public ThermalScannerItem() {
        super(new Item.Properties()
                .m_41487_(1)      // Только 1 шт в стаке
                .m_41497_(Rarity.UNCOMMON));  // Необычная редкость
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);

        // Вызываем процедуру при клике ПКМ
        ThermalVisionProcedure.execute(world, player, itemstack);

        return InteractionResultHolder.m_19092_(itemstack, world.m_5776_());
    }
}
