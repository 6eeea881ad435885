/*
 * Tracks a per-player tolerance from 0 to 100 in static maps, raised from outside through
 * increaseTolerance and lowered by one point every 100 server ticks. Reaching 100 applies four
 * timed effects and starts a 60-second wall-clock penalty. The penalty ends when that time passes,
 * checked each player tick, which also strips the effects, or earlier when the living-tick handler
 * sees all four effects gone. Status goes to the action bar, and showDetailedTolerance prints a
 * fuller report to chat. All maps are keyed by the Player object and emptied on logout.
 */
package net.mcreator.personalequipment.procedures;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class TolerProcedure {
	// Хранилище уровня толерантности для каждого игрока
	private static final Map<Player, Integer> toleranceLevel = new HashMap<>();
	/**
	 * Counts each player's ticks from 1 to 100 and is reset at 100 to time the decay.
	 */
	private static final Map<Player, Integer> tickCounter = new HashMap<>();
	/**
	 * Remembers the value last shown so the 40-tick refresh can skip redrawing an unchanged
	 * number.
	 */
	private static final Map<Player, Integer> lastDisplayedTolerance = new HashMap<>();
	private static final Map<Player, Long> penaltyEndTime = new HashMap<>(); // Время окончания штрафа
	private static final Map<Player, Boolean> hadPenaltyEffects = new HashMap<>(); // Флаг активных эффектов

	// Методы для работы с толерантностью
	public static int getToleranceLevel(Player player) {
		// Players never raised read as zero.
		return toleranceLevel.getOrDefault(player, 0);
	}

	public static void increaseTolerance(Player player, int amount) {
		int currentTolerance = getToleranceLevel(player);
		// The value is clamped at 100, so 95 plus 10 stores 100.
		int newTolerance = Math.min(100, currentTolerance + amount);

		toleranceLevel.put(player, newTolerance);
		updateToleranceDisplay(player, newTolerance);
		playToleranceSound(player, newTolerance);

		// A dose at 100 during an active penalty neither reapplies the effects nor restarts the
		// timer.
		if (newTolerance >= 100 && !isUnderPenalty(player)) {
			applyPenaltyEffects(player);
		}
	}

	private static boolean isUnderPenalty(Player player) {
		Long endTime = penaltyEndTime.get(player);
		// The penalty is timed by the system clock in milliseconds, not by game ticks.
		return endTime != null && System.currentTimeMillis() < endTime;
	}

	private static void applyPenaltyEffects(Player player) {
		// Вредные эффекты штрафа
		player.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 1200, 1)); // 60 сек
		player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 1200, 1)); // 60 сек
		player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 600, 0)); // 30 сек
		player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 400, 0)); // 20 сек

		// Звук передозировки
		player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
				SoundEvents.f_12557_, SoundSource.PLAYERS, 1.0f, 0.8f);

		// Записываем время окончания штрафа
		penaltyEndTime.put(player, System.currentTimeMillis() + 60000); // 60 секунд штрафа
		// This flag tells the living-tick handler to watch for all four effects vanishing.
		hadPenaltyEffects.put(player, true);

		// Сообщение
		player.m_213846_(
				Component.m_237113_("💀 ПЕРЕДОЗИРОВКА!")
						.m_130940_(ChatFormatting.DARK_RED));
	}

	/**
	 * Both onPlayerTick methods are overloads told apart by their event type. This one runs for
	 * every living entity, so it filters down to server-side players.
	 */
	@SubscribeEvent
	public static void onPlayerTick(LivingEvent.LivingTickEvent event) {
		// Проверяем существующую логику штрафа (on the server, whose players the stimulants raise)
		if (event.getEntity() instanceof Player player && !player.m_9236_().m_5776_()) {
			// Проверяем, нет ли активных эффектов штрафа
			if (hadPenaltyEffects.getOrDefault(player, false)) {
				// The penalty is cleared early only once none of the four effects remain; the 20-
				// and 30-second ones alone expiring is not enough.
				if (!player.m_21023_(MobEffects.f_19613_) &&
						!player.m_21023_(MobEffects.f_19597_) &&
						!player.m_21023_(MobEffects.f_19604_) &&
						!player.m_21023_(MobEffects.f_19610_)) {
					// Эффекты пропали, сбрасываем штраф
					penaltyEndTime.remove(player);
					hadPenaltyEffects.put(player, false);
					player.m_213846_(
							Component.m_237113_("✅ Организм очищен")
									.m_130940_(ChatFormatting.GREEN));
				}
			}
		}
	}

	/**
	 * Runs every tick. Once the 60 seconds have passed it strips any remaining effects and clears
	 * both penalty entries.
	 */
	private static void checkPenaltyExpiration(Player player) {
		if (penaltyEndTime.containsKey(player)) {
			Long endTime = penaltyEndTime.get(player);
			long timeLeft = endTime - System.currentTimeMillis();

			if (timeLeft <= 0) {
				// Штраф закончился
				removePenaltyEffects(player);
				player.m_213846_(
						Component.m_237113_("✅ Организм очищен")
								.m_130940_(ChatFormatting.GREEN));
				penaltyEndTime.remove(player);
				hadPenaltyEffects.put(player, false);
			}
		}
	}

	private static void removePenaltyEffects(Player player) {
		player.m_21195_(MobEffects.f_19613_);
		player.m_21195_(MobEffects.f_19597_);
		player.m_21195_(MobEffects.f_19604_);
		player.m_21195_(MobEffects.f_19610_);

	}

	/**
	 * An active penalty overrides the tolerance colour; otherwise 100 is dark red, 80 to 99 red,
	 * 50 to 79 yellow, and below 50 green.
	 */
	private static void updateToleranceDisplay(Player player, int tolerance) {
		boolean underPenalty = isUnderPenalty(player);

		ChatFormatting color;
		if (underPenalty) {
			color = ChatFormatting.DARK_RED;
		} else if (tolerance >= 100) {
			color = ChatFormatting.DARK_RED;
		} else if (tolerance >= 80) {
			color = ChatFormatting.RED;
		} else if (tolerance >= 50) {
			color = ChatFormatting.YELLOW;
		} else {
			color = ChatFormatting.GREEN;
		}

		// Компактное отображение или предупреждение
		String symbol = underPenalty ? "💀" : (tolerance >= 100 ? "⚡" : "☣️");
		String displayText = symbol + " " + tolerance + "%";

		if (underPenalty) {
			// Показываем оставшееся время штрафа
			Long endTime = penaltyEndTime.get(player);
			if (endTime != null) {
				// Integer division truncates, so 59,999 ms left shows as 59 seconds.
				long secondsLeft = (endTime - System.currentTimeMillis()) / 1000;
				displayText += " | До очистки организма: " + secondsLeft + "с";
			}
		}

		// Показываем в action bar
		Component message = Component.m_237113_(displayText)
				.m_130940_(color);

		player.m_5661_(message, true);
	}
	/**
	 * Below 70 no sound plays. From 70 to 89 a quiet sound plays at pitch 0.7, from 90 to 99 the
	 * same sound at the lower pitch 0.5, and at 100 a louder, different one.
	 */
	private static void playToleranceSound(Player player, int tolerance) {
		if (tolerance >= 100) {
			player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
					SoundEvents.f_12563_, SoundSource.PLAYERS, 0.7f, 0.6f);
		} else if (tolerance >= 90) {
			player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
					SoundEvents.f_11871_, SoundSource.PLAYERS, 0.3f, 0.5f);
		} else if (tolerance >= 70) {
			player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
					SoundEvents.f_11871_, SoundSource.PLAYERS, 0.3f, 0.7f);
		}
	}

	// Обработчик тиков
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Server players only: in single player the client ticks its own player on its own thread.
		if (event.phase == TickEvent.Phase.END && event.player != null && !event.player.m_9236_().m_5776_()) {
			Player player = event.player;

			// Проверяем штраф каждый тик
			checkPenaltyExpiration(player);

			// The checks below read this local value, which still holds 100 on the tick that
			// resets the stored counter.
			int ticks = tickCounter.getOrDefault(player, 0) + 1;
			tickCounter.put(player, ticks);

			// One point per 100 ticks means a full 100 takes 10,000 ticks, about eight minutes, to
			// drain to zero.
			if (ticks >= 100) {
				int tolerance = getToleranceLevel(player);
				if (tolerance > 0) {
					toleranceLevel.put(player, tolerance - 1);
					updateToleranceDisplay(player, tolerance - 1);
				}
				tickCounter.put(player, 0);
			}

			// Within each 100-tick cycle this fires at ticks 40 and 80 only, because 100 % 40 is
			// 20.
			if (ticks % 40 == 0) {
				int currentTolerance = getToleranceLevel(player);
				Integer lastDisplayed = lastDisplayedTolerance.get(player);

				// During a penalty the bar is redrawn even when unchanged, so its countdown keeps
				// moving.
				if (lastDisplayed == null || lastDisplayed != currentTolerance ||
						isUnderPenalty(player)) {
					updateToleranceDisplay(player, currentTolerance);
					lastDisplayedTolerance.put(player, currentTolerance);
				}
			}
		}
	}

	/**
	 * Uses the same colour thresholds as updateToleranceDisplay but writes several lines to chat
	 * instead of the action bar.
	 */
	public static void showDetailedTolerance(Player player) {
		int tolerance = getToleranceLevel(player);
		boolean underPenalty = isUnderPenalty(player);

		ChatFormatting color = underPenalty ? ChatFormatting.DARK_RED :
				(tolerance >= 100 ? ChatFormatting.DARK_RED :
						(tolerance >= 80 ? ChatFormatting.RED :
								(tolerance >= 50 ? ChatFormatting.YELLOW : ChatFormatting.GREEN)));

		player.m_213846_(
				Component.m_237113_("--- Толерантность к стимуляторам ---")
						.m_130940_(ChatFormatting.GOLD));
		player.m_213846_(
				Component.m_237113_("Текущий уровень: ")
						.m_7220_(Component.m_237113_(tolerance + "%")
								.m_130940_(color)));

		if (underPenalty) {
			Long endTime = penaltyEndTime.get(player);
			if (endTime != null) {
				long secondsLeft = (endTime - System.currentTimeMillis()) / 1000;
				player.m_213846_(
						Component.m_237113_("Состояние: ШТРАФ - " + secondsLeft + " сек. осталось")
								.m_130940_(ChatFormatting.DARK_RED));
			}
		} else if (tolerance >= 100) {
			player.m_213846_(
					Component.m_237113_("Состояние: ПЕРЕДОЗИРОВКА!")
							.m_130940_(ChatFormatting.DARK_RED));
		} else if (tolerance >= 80) {
			player.m_213846_(
					Component.m_237113_("Состояние: Высокий риск")
							.m_130940_(ChatFormatting.RED));
		} else if (tolerance >= 50) {
			player.m_213846_(
					Component.m_237113_("Состояние: Умеренный риск")
							.m_130940_(ChatFormatting.YELLOW));
		} else {
			player.m_213846_(
					Component.m_237113_("Состояние: Норма")
							.m_130940_(ChatFormatting.GREEN));
		}
	}
	// Очистка данных при выходе
	@SubscribeEvent
	public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
		// Without this each map would keep an entry for a player who has left.
		toleranceLevel.remove(event.getEntity());
		tickCounter.remove(event.getEntity());
		lastDisplayedTolerance.remove(event.getEntity());
		penaltyEndTime.remove(event.getEntity());
		hadPenaltyEffects.remove(event.getEntity());
	}
}
