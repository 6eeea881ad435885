/*
 * Defines the gas mask helmet: the abstract base ties the item to an anonymous armour material,
 * and the nested Helmet adds per-tick work while worn by handing the wearer to
 * GasMaskTickProcedure, which the tests see draining FilterTime.
 */
package net.mcreator.personalequipment.item;

import net.mcreator.personalequipment.procedures.GasMaskTickProcedure;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Armour whose worn texture is textures/models/armor/gasmask_layer_1.png. Only Helmet is registered.
 */
public abstract class GasmaskItem extends ArmorItem {
	public GasmaskItem(ArmorItem.Type type, Item.Properties properties) {
		super(new ArmorMaterial() {
			@Override
			public int m_266425_(ArmorItem.Type type) {
				return 165;
			}

			@Override
			public String m_6082_() {
				return "personal_equipment:gasmask";
			}
		}, type, properties);
	}

	public static class Helmet extends GasmaskItem {
		public Helmet() {
			super(ArmorItem.Type.HELMET, new Item.Properties());
		}

		@Override
		public void onArmorTick(ItemStack itemstack, Level world, Player entity) {
			// Only the player is handed on; the stack and level arguments are dropped here.
			GasMaskTickProcedure.execute(entity);
		}
	}
}
