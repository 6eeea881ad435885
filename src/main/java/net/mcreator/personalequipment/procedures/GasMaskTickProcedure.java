/*
 * Handles a player's head slot on each call: a gas mask with a filter has four effects removed and
 * its FilterTime count lowered by one, while a mask without a filter gets a reminder every 100
 * ticks of f_19797_. Filter state lives in the helmet's tag as HasFilter and FilterTime;
 * installFilter sets both, hasFilter and getRemainingFilterTime read them, and reduceFilterTime
 * spends the count and clears HasFilter at zero. A mask is detected by a substring test on the
 * item's text, and several methods print debug lines to standard output.
 */
package net.mcreator.personalequipment.procedures;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class GasMaskTickProcedure {

	/**
	 * 400*60 = 24000; read as ticks at 20 per second, as the warning in reduceFilterTime does,
	 * that is 1200 seconds.
	 */
	private static final int FILTER_DURATION = 400 * 60; // 20 минут

	public static void execute(LivingEntity entity) {
		if (entity instanceof Player player) {
			ItemStack helmetStack = player.m_6844_(EquipmentSlot.HEAD);

			// Debug каждые 10 секунд
			if (player.f_19797_ % 200 == 0) {
				// isGasMask logs on every call, so debug output appears on each call, not only on
				// this 200-tick one.
				System.out.println("DEBUG: Проверка противогаза - шлем: " + helmetStack.m_41720_() +
						", isEmpty: " + helmetStack.m_41619_() +
						", isGasMask: " + isGasMask(helmetStack));
			}

			// Проверяем, надет ли противогаз
			if (!isGasMask(helmetStack)) {
				// Non-mask helmets return here, so their tags are never read or changed.
				return;
			}

			// Проверяем наличие фильтра
			if (hasFilter(helmetStack)) {
				// Effects are cleared before the count drops, so the call that spends the last
				// unit still protects.
				protectFromEffects(player);
				reduceFilterTime(helmetStack, player);
			} else {
				// Периодически напоминаем о фильтре (каждые 5 секунд)
				if (player.f_19797_ % 100 == 0) {
					player.m_5661_(
							Component.m_237113_("§c⚠ Требуется фильтр для противогаза!"),
							true);
				}
			}
		}
	}

	public static boolean isGasMask(ItemStack stack) {
		if (stack.m_41619_()) {
			System.out.println("DEBUG: Stack is empty");
			return false;
		}

		String itemId = stack.m_41720_().toString().toLowerCase();
		boolean result = itemId.contains("gasmask") || itemId.contains("противогаз");

		System.out.println("DEBUG: isGasMask check - itemId: " + itemId + ", result: " + result);
		return result;
	}

	public static boolean hasFilter(ItemStack helmetStack) {
		if (helmetStack.m_41619_()) {
			return false;
		}

		CompoundTag tag = helmetStack.m_41784_();
		// Both keys are needed: HasFilter true with FilterTime 0 counts as no filter.
		boolean result = tag.m_128471_("HasFilter") && tag.m_128451_("FilterTime") > 0;

		System.out.println("DEBUG: hasFilter check - HasFilter: " + tag.m_128471_("HasFilter") +
				", FilterTime: " + tag.m_128451_("FilterTime") + ", result: " + result);

		return result;
	}

	private static void protectFromEffects(Player player) {
		// Убираем все вредные эффекты
		player.m_21195_(MobEffects.f_19614_); // Отравление
		player.m_21195_(MobEffects.f_19604_); // Тошнота
		player.m_21195_(MobEffects.f_19610_); // Слепота
		player.m_21195_(MobEffects.f_19613_); // Слабость
	}

	private static void reduceFilterTime(ItemStack helmetStack, Player player) {
		CompoundTag tag = helmetStack.m_41784_();
		int currentTime = tag.m_128451_("FilterTime");

		if (currentTime > 0) {
			currentTime--;
			tag.m_128405_("FilterTime", currentTime);

			// Предупреждение о скором окончании ресурса (последние 30 секунд, каждые 10 секунд)
			if (currentTime > 0 && currentTime <= 600 && currentTime % 200 == 0) {
				int secondsLeft = currentTime / 20;
				player.m_5661_(
						Component.m_237113_("§e⚠ Фильтр противогаза заканчивается: " + secondsLeft + " сек"),
						true);
			}

			// Reached only when the count goes from 1 to 0; FilterTime stays at 0 and HasFilter is
			// cleared.
			if (currentTime <= 0) {
				tag.m_128379_("HasFilter", false);
				player.m_5661_(
						Component.m_237113_("§c✖ Фильтр противогаза израсходован!"),
						true);
			}
		}
	}

	public static int getRemainingFilterTime(ItemStack helmetStack) {
		if (helmetStack.m_41619_()) {
			return 0;
		}

		CompoundTag tag = helmetStack.m_41783_();
		// Reads through m_41783_ with a null check, and reports 0 when HasFilter is false even if
		// FilterTime is not.
		if (tag != null && tag.m_128471_("HasFilter")) {
			return tag.m_128451_("FilterTime");
		}
		return 0;
	}

	public static void installFilter(ItemStack helmetStack, ItemStack filterStack, Player player) {
		System.out.println("DEBUG: installFilter called - helmet: " + helmetStack.m_41720_() +
				", isGasMask: " + isGasMask(helmetStack));

		if (!isGasMask(helmetStack)) {
			player.m_5661_(
					Component.m_237113_("§cОшибка: это не противогаз!"),
					true);
			return;
		}

		CompoundTag tag = helmetStack.m_41784_();
		tag.m_128379_("HasFilter", true);
		// There is no check for an existing filter, so installing again resets the count to the
		// full 24000.
		tag.m_128405_("FilterTime", FILTER_DURATION);

		if (!player.m_150110_().f_35937_) { // Если не креатив
			// Shrinks the caller's filterStack in place by one.
			filterStack.m_41774_(1);
		}

		player.m_5661_(
				Component.m_237113_("§a✔ Фильтр установлен в противогаз (20 мин)"),
				true);

		System.out.println("DEBUG: Фильтр успешно установлен");
	}
}
