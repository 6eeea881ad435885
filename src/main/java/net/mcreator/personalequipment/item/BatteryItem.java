/*
 * Defines a battery item stacking to 16 whose right-click hands the held stack and the player to
 * InstallBatteryProcedure.
 */
package net.mcreator.personalequipment.item;

import net.mcreator.personalequipment.procedures.InstallBatteryProcedure;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

public class BatteryItem extends Item {
	public BatteryItem() {
		super(new Item.Properties().m_41487_(16).m_41497_(Rarity.COMMON));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		ItemStack itemstack = entity.m_21120_(hand);
        // The procedure runs on the server only, so whatever it changes on the stack or player
        // happens once per use; the returned success is flagged by which side is running.
        if (!world.m_5776_()) {
            InstallBatteryProcedure.execute(entity, itemstack);
        }
        return InteractionResultHolder.m_19092_(itemstack, world.m_5776_());
	}
}
