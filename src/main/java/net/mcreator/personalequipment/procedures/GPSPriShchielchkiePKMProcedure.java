/*
 * Listens for item right-clicks and, when the clicked stack's item text contains "gps", sends the
 * player four chat lines: block and exact X, Y and Z, then the world time as a 24-hour clock.
 * onRightClickItem filters by hand, runs execute only where m_5776_() is false, and cancels the
 * event for every match. execute passes players to showGPSInfo, which reads the position and
 * builds the time string through getMinecraftTime24h.
 */
package net.mcreator.personalequipment.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class GPSPriShchielchkiePKMProcedure {
	@SubscribeEvent
	public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
		// Clicks from a hand other than the one m_7655_() returns are ignored, so one click is
		// handled once.
		if (event.getHand() != event.getEntity().m_7655_()) {
			return;
		}
		
		Entity entity = event.getEntity();
		ItemStack itemstack = event.getItemStack();
		
		// Проверяем, что это GPS навигатор
		if (isGPSItem(itemstack)) {
			if (!event.getLevel().m_5776_()) {
				execute(event.getLevel(), entity, itemstack);
			}
			// Cancelled for every GPS match, including when m_5776_() is true and execute was
			// skipped.
			event.setCanceled(true);
		}
	}
	
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity instanceof Player player) {
			// Показываем информацию о координатах и времени
			showGPSInfo(player);
		}
	}
	
	// Метод для отображения информации GPS
	private static void showGPSInfo(Player player) {
		// Получаем координаты игрока
		BlockPos blockPos = player.m_20183_();
		Vec3 exactPos = player.m_20182_();
		
		// Получаем игровое время (Minecraft time)
		LevelAccessor world = player.m_9236_();
		String time24h = getMinecraftTime24h(world);
		
		// Координаты игрока
		player.m_213846_(Component.m_237113_("§7X: §f" + blockPos.m_123341_() + " §7(§a" + String.format("%.1f", exactPos.f_82479_) + "§7)"));
		player.m_213846_(Component.m_237113_("§7Y: §f" + blockPos.m_123342_() + " §7(§a" + String.format("%.1f", exactPos.f_82480_) + "§7)"));
		player.m_213846_(Component.m_237113_("§7Z: §f" + blockPos.m_123343_() + " §7(§a" + String.format("%.1f", exactPos.f_82481_) + "§7)"));
		player.m_213846_(Component.m_237113_("§7⏰ §f" + time24h));
	}
	
	// Игровое время Minecraft в формате 24 часов
	private static String getMinecraftTime24h(LevelAccessor world) {
		// Получаем время в тиках
		long time = world.m_6106_().m_6792_();
		
		// Minecraft time: 0 тиков = 6:00 утра, 6000 = полдень, 12000 = 18:00, 18000 = полночь
		long dayTime = time % 24000;
		
		// Tick 0 is 06:00, so hours are shifted by 6 and wrapped: dayTime 19500 gives 19+6=25 and
		// 25%24=1, and minutes are 500*60/1000=30, so "01:30".
		int hours = (int) ((dayTime / 1000) + 6) % 24;
		int minutes = (int) ((dayTime % 1000) * 60 / 1000);
		
		return String.format("%02d:%02d", hours, minutes);
	}
	
	// Метод для проверки, что это GPS навигатор
	private static boolean isGPSItem(ItemStack itemstack) {
		if (itemstack.m_41619_()) {
			return false;
		}
		
		// Any item whose lowercased text contains "gps" counts, not one fixed item.
		String itemId = itemstack.m_41720_().toString().toLowerCase();
		return itemId.contains("gps");
	}
}
