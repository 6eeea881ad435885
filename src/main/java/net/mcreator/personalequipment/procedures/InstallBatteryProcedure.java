package net.mcreator.personalequipment.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class InstallBatteryProcedure {
	
	@SubscribeEvent
	public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
		// Only main-hand clicks are handled, so a battery in the off hand does nothing here. The
		// server installs; the client's own copy of the click is left alone.
		if (event.getHand() != InteractionHand.MAIN_HAND || event.getLevel().m_5776_())
			return;
		
		Player player = event.getEntity();
		ItemStack heldItem = event.getItemStack();
		
		System.out.println("DEBUG Battery: RightClickItem - heldItem: " + heldItem.m_41720_());
		
		// Проверяем, что в руке battery
		if (!isBattery(heldItem))
			return;
		
		// Проверяем надеты ли очки ночного зрения
		ItemStack helmet = player.m_6844_(EquipmentSlot.HEAD);
		System.out.println("DEBUG Battery: Проверка шлема - helmet: " + helmet.m_41720_() + ", isEmpty: " + helmet.m_41619_());
		// Returns without cancelling, so the held item's normal use still runs.
		if (!NightVisionGogglesTickProcedure.isNightVision(helmet)) {
			System.out.println("DEBUG Battery: isNightVision вернул false");
			player.m_5661_(Component.m_237113_("§cНаденьте очки ночного зрения для установки батарейки"), true);
			return;
		}
		System.out.println("DEBUG Battery: Очки найдены, проверка батарейки...");
		
		// Если уже есть батарейка
		if (NightVisionGogglesTickProcedure.hasBattery(helmet)) {
			int remainingTime = NightVisionGogglesTickProcedure.getRemainingBatteryTime(helmet);
			// Remaining time is taken at 1200 per minute and 20 per second. For example, 1500
			// gives 1 minute and 300 / 20 = 15 seconds, shown as "1:15".
			int minutes = remainingTime / 1200;
			int seconds = (remainingTime % 1200) / 20;
			player.m_5661_(Component.m_237113_("§eВ очках уже установлена батарейка (" + minutes + ":" + String.format("%02d", seconds) + " осталось)"), true);
			return;
		}
		
		// Устанавливаем батарейку
		System.out.println("DEBUG Battery: Устанавливаем батарейку...");
		NightVisionGogglesTickProcedure.installBattery(helmet, heldItem, player);
		// Cancelled only after installBattery is called. Every earlier return leaves the event as
		// it was.
		event.setCanceled(true);
	}
	
	private static boolean isBattery(ItemStack stack) {
		if (stack.m_41619_())
			return false;
		
		// The match uses the m_5524_() text in lower case and accepts either the English or the
		// Russian word.
		String itemId = stack.m_41720_().m_5524_().toLowerCase();
		boolean result = itemId.contains("battery") || itemId.contains("батарейка");
		System.out.println("DEBUG Battery: isBattery - " + stack.m_41720_() + " - " + itemId + " = " + result);
		return result;
	}

	public static void execute(Player player, ItemStack batteryStack) {
		// Like the event handler, this path stops when m_5776_() is true.
		if (player.m_9236_().m_5776_())
			return;

		// Проверяем надеты ли очки ночного зрения
		ItemStack helmet = player.m_6844_(EquipmentSlot.HEAD);
		if (!NightVisionGogglesTickProcedure.isNightVision(helmet)) {
			player.m_5661_(Component.m_237113_("§cНаденьте очки ночного зрения для установки батарейки"), true);
			return;
		}

		// Если уже есть батарейка
		if (NightVisionGogglesTickProcedure.hasBattery(helmet)) {
			int remainingTime = NightVisionGogglesTickProcedure.getRemainingBatteryTime(helmet);
			int minutes = remainingTime / 1200;
			int seconds = (remainingTime % 1200) / 20;
			player.m_5661_(Component.m_237113_("§eВ очках уже установлена батарейка (" + minutes + ":" + String.format("%02d", seconds) + " осталось)"), true);
			return;
		}

		// Устанавливаем батарейку
		NightVisionGogglesTickProcedure.installBattery(helmet, batteryStack, player);
	}
}
