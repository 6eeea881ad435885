/*
 * Defines a plain item with no behaviour of its own, stacking to 64 with common rarity.
 */
package net.mcreator.personalequipment.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class IglaItem extends Item {
	public IglaItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}
}
