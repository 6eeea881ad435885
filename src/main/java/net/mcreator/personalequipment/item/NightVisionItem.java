/*
 * Defines the night vision helmet: the abstract base ties the item to an anonymous armour material
 * returning 110 where the other helmets return 165, and the nested Helmet hands its wearer to
 * NightVisionGogglesTickProcedure on each worn tick, which the tests see draining BatteryTime.
 */
package net.mcreator.personalequipment.item;

import net.mcreator.personalequipment.procedures.NightVisionGogglesTickProcedure;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Armour whose worn texture is textures/models/armor/night_vision_layer_1.png. Only Helmet is registered.
 */
public abstract class NightVisionItem extends ArmorItem {
	public NightVisionItem(ArmorItem.Type type, Item.Properties properties) {
		super(new ArmorMaterial() {
			@Override
			public int m_266425_(ArmorItem.Type type) {
				return 110;
			}

			@Override
			public String m_6082_() {
				return "personal_equipment:night_vision";
			}
		}, type, properties);
	}

	public static class Helmet extends NightVisionItem {
		public Helmet() {
			super(ArmorItem.Type.HELMET, new Item.Properties());
		}

		@Override
		public void onArmorTick(ItemStack itemstack, Level world, Player entity) {
			// The stack and level are not passed; only the wearer reaches the procedure.
			NightVisionGogglesTickProcedure.execute(entity);
		}
	}
}
