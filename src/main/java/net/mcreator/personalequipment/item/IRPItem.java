/*
 * An edible ration made only from properties, with builder values 10 and 1.0F; JobsTest sees
 * eating one raise food from 10 to 20.
 */
package net.mcreator.personalequipment.item;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class IRPItem extends Item {
	public IRPItem() {
		super(new Item.Properties().m_41487_(16).m_41497_(Rarity.COMMON).m_41489_(new FoodProperties.Builder().m_38760_(10).m_38758_(1.0F).m_38767_()));
	}
}
