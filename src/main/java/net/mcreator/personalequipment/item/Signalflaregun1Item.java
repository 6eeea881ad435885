/*
 * Fires a volley of three custom particles on use and returns the held stack untouched, so nothing
 * is spent and each click fires again.
 */
package net.mcreator.personalequipment.item;

import net.mcreator.personalequipment.init.PersonalEquipmentModParticleTypes;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

/**
 * Right-click sends the three flare particles straight up from the player.
 */
public class Signalflaregun1Item extends Item {
	public Signalflaregun1Item() {
		super(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		ItemStack itemstack = entity.m_21120_(hand);
		// The start point is 1.5 above the player's m_20186_ value, with x and z taken straight
		// from the player.
		double x = entity.m_20185_(), y = entity.m_20186_() + 1.5, z = entity.m_20189_();
		// Each flare gets the same start and the same 0.8 upward speed with no sideways drift;
		// JobsTest sees them above the player's m_20186_ plus 2 after 7 ticks and gone after 8.
		world.m_7106_(PersonalEquipmentModParticleTypes.FLAREFLARE_0.get(), x, y, z, 0, 0.8, 0);
		world.m_7106_(PersonalEquipmentModParticleTypes.FLAREFLARE_1.get(), x, y, z, 0, 0.8, 0);
		world.m_7106_(PersonalEquipmentModParticleTypes.FLAREFLARE_2.get(), x, y, z, 0, 0.8, 0);
		// The boolean from world.m_5776_() picks which result kind goes back with the stack.
		return InteractionResultHolder.m_19092_(itemstack, world.m_5776_());
	}
}
