package net.mcreator.personalequipment.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

/**
 * Consumable with no use() of its own: its procedure's handlers do the work.
 */
public class PropitalItem extends Item {
	public PropitalItem() {
		super(new Item.Properties().m_41487_(16).m_41497_(Rarity.UNCOMMON));
	}
}
