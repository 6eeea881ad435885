/*
 * Defines a gas filter item, stacking to 10, that on right-click passes the held stack and the
 * player to InstallFilterProcedure.
 */
package net.mcreator.personalequipment.item;

import net.mcreator.personalequipment.procedures.InstallFilterProcedure;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

public class GasFilterItem extends Item {
	public GasFilterItem() {
		super(new Item.Properties().m_41487_(10).m_41497_(Rarity.COMMON));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		ItemStack itemstack = entity.m_21120_(hand);
        // Server-only guard, as in the battery item, so the install logic runs once per use while
        // the client only returns a side-flagged result.
        if (!world.m_5776_()) {
            InstallFilterProcedure.execute(entity, itemstack);
        }
        return InteractionResultHolder.m_19092_(itemstack, world.m_5776_());
	}
}
