/*
 * Turns a single-stack item into a radiation meter: right-click prints the air reading at the
 * player's position, and sneaking plus right-click prints the player's accumulated dose, both as
 * chat lines sent only from the server. Both readings come from RadiationSystemProcedure and pass
 * through the same danger scale. The air report also checks the head slot through
 * GasMaskTickProcedure to say whether a mask with a filter is worn.
 */
package net.mcreator.personalequipment.item;

import java.util.List;

import net.mcreator.personalequipment.procedures.GasMaskTickProcedure;
import net.mcreator.personalequipment.procedures.RadiationSystemProcedure;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class GeigerCounterItem extends Item {
	public GeigerCounterItem() {
		super(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		ItemStack itemstack = entity.m_21120_(hand);
		if (!world.m_5776_()) {
			if (entity.m_6144_()) {
				showBodyRadiationInfo(entity);
			} else {
				showEnvironmentRadiationInfo(entity);
			}
			// No player is excluded from the sound, so the user hears it along with anyone nearby,
			// at half volume and normal pitch.
			world.m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_12444_, SoundSource.PLAYERS, 0.5f, 1f);
		}
		return InteractionResultHolder.m_19092_(itemstack, world.m_5776_());
	}

	/**
	 * The reading is shown to one decimal and the Y coordinate as a whole number; the green
	 * confirmation line follows only when both mask and filter are present.
	 */
	private void showEnvironmentRadiationInfo(Player player) {
		double environmentRadiation = RadiationSystemProcedure.getRadiationLevelAtPosition(player);
		String environmentDanger = getDangerLevel(environmentRadiation);
		boolean hasProtection = hasRadiationProtection(player);
		player.m_5661_(Component.m_237113_("§6=== РАДИАЦИЯ В ВОЗДУХЕ ==="), false);
		player.m_5661_(Component.m_237113_("§fУровень: §e" + String.format("%.1f", environmentRadiation) + " мкЗв/ч"), false);
		player.m_5661_(Component.m_237113_("§fОпасность: §e" + environmentDanger), false);
		player.m_5661_(Component.m_237113_("§fВысота: §7" + String.format("%.0f", player.m_20186_()) + "м"), false);
		player.m_5661_(Component.m_237113_("§fЗащита: " + (hasProtection ? "§aЕСТЬ" : "§cНЕТ")), false);
		if (hasProtection) {
			player.m_5661_(Component.m_237113_("§a✓ Противогаз защищает"), false);
		}
	}

	private void showBodyRadiationInfo(Player player) {
		double accumulatedRadiation = RadiationSystemProcedure.getPlayerRadiationLevel(player);
		String accumulatedDanger = getDangerLevel(accumulatedRadiation);
		player.m_5661_(Component.m_237113_("§6=== РАДИАЦИЯ В ОРГАНИЗМЕ ==="), false);
		player.m_5661_(Component.m_237113_("§fНакоплено: §e" + String.format("%.1f", accumulatedRadiation) + " ед."), false);
		player.m_5661_(Component.m_237113_("§fСостояние: §e" + accumulatedDanger), false);
		player.m_5661_(Component.m_237113_("§fЗдоровье: §e" + String.format("%.1f", player.m_21223_()) + " ❤"), false);
		// Each threshold is checked on its own, so symptoms add up: a dose of 55 lists the lines
		// for 15, 30 and 50 but not those for 70 or 80.
		if (accumulatedRadiation >= 15)
			player.m_5661_(Component.m_237113_("§c● Слабость"), false);
		if (accumulatedRadiation >= 30)
			player.m_5661_(Component.m_237113_("§c● Дезориентация + Голод"), false);
		if (accumulatedRadiation >= 50)
			player.m_5661_(Component.m_237113_("§4● Отравление"), false);
		if (accumulatedRadiation >= 70)
			player.m_5661_(Component.m_237113_("§4● Увядание"), false);
		if (accumulatedRadiation >= 80)
			player.m_5661_(Component.m_237113_("§4● Критический урон"), false);
	}

	@Override
	public void m_7373_(ItemStack stack, Level world, List<Component> list, TooltipFlag flag) {
		super.m_7373_(stack, world, list, flag);
		list.add(Component.m_237113_("§7ПКМ - радиация в воздухе"));
		list.add(Component.m_237113_("§7Shift+ПКМ - радиация в организме"));
	}

	/**
	 * Bands are tested from the lowest upward with strict less-than, so a boundary value lands in
	 * the higher band: 0.4 is the first band, exactly 5.0 already reads as the third, and 50.0 or
	 * more gives the top band.
	 */
	private String getDangerLevel(double radiation) {
		if (radiation < 0.5)
			return "§aБезопасно";
		if (radiation < 5.0)
			return "§eНизкий";
		if (radiation < 20.0)
			return "§6Повышенный";
		if (radiation < 50.0)
			return "§cВысокий";
		return "§4СМЕРТЕЛЬНО!";
	}

	/**
	 * Protection needs both checks to pass on the head slot; any exception counts as no
	 * protection, so a failing check shows the red "none" line instead of breaking the report.
	 */
	private boolean hasRadiationProtection(Player player) {
		try {
			boolean hasMask = GasMaskTickProcedure.isGasMask(player.m_6844_(EquipmentSlot.HEAD));
			boolean hasFilter = GasMaskTickProcedure.hasFilter(player.m_6844_(EquipmentSlot.HEAD));
			return hasMask && hasFilter;
		} catch (Exception e) {
			return false;
		}
	}
}
