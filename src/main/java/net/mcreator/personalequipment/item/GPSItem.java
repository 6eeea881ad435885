/*
 * Defines a single-stack GPS item that passes the world, the player and the held stack to
 * GPSPriShchielchkiePKMProcedure on right-click.
 */
package net.mcreator.personalequipment.item;

import net.mcreator.personalequipment.procedures.GPSPriShchielchkiePKMProcedure;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

public class GPSItem extends Item {
	public GPSItem() {
		super(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		ItemStack itemstack = entity.m_21120_(hand);
		// Unlike the battery and filter items, no side check guards this call, so the procedure
		// runs on both the client and the server for each use.
		GPSPriShchielchkiePKMProcedure.execute(world, entity, itemstack);
		return InteractionResultHolder.m_19092_(itemstack, world.m_5776_());
	}
}
