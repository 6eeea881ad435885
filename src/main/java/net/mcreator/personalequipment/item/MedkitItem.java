package net.mcreator.personalequipment.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

/**
 * Single item whose procedure spends its durability. It has no use() of its own.
 */
public class MedkitItem extends Item {
	public MedkitItem() {
		super(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON).m_41503_(10));
	}
}
