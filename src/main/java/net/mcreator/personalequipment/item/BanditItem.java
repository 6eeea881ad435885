/*
 * Creates a helmet item from an anonymous armour material; the abstract base fixes that material
 * for any slot type, and the nested Helmet picks the HELMET type with default properties.
 */
package net.mcreator.personalequipment.item;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;

/**
 * Armour whose worn texture is textures/models/armor/bandit_layer_1.png. Only Helmet is registered.
 */
public abstract class BanditItem extends ArmorItem {
	public BanditItem(ArmorItem.Type type, Item.Properties properties) {
		super(new ArmorMaterial() {
			@Override
			public int m_266425_(ArmorItem.Type type) {
				// The same value comes back for every type passed in.
				return 165;
			}

			@Override
			public String m_6082_() {
				return "personal_equipment:bandit";
			}
		}, type, properties);
	}

	public static class Helmet extends BanditItem {
		public Helmet() {
			super(ArmorItem.Type.HELMET, new Item.Properties());
		}
	}
}
