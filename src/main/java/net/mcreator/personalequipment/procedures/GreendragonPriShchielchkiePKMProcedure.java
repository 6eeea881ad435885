package net.mcreator.personalequipment.procedures;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class GreendragonPriShchielchkiePKMProcedure {
	// Таймер удержания для каждого игрока
	private static final Map<Player, Integer> holdTimesGreenDragon = new HashMap<>();
	/**
	 * Both maps are keyed by the Player object, and onPlayerLogout removes that player's entries.
	 */
	private static final Map<Player, Boolean> wasHoldingGreenDragon = new HashMap<>();
	private static final Map<Player, Integer> lastClicksGreenDragon = new HashMap<>();

	@SubscribeEvent
	public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
		// Events for any hand other than the one m_7655_() returns are dropped, so each click
		// counts once; and so are the client's, as in single player the client fires the same
		// click on its own thread.
		if (event.getHand() != event.getEntity().m_7655_() || event.getLevel().m_5776_()) {
			return;
		}

		ItemStack itemstack = event.getItemStack();
		String itemId = itemstack.m_41720_().toString();

		// Проверяем, что это зелёный дракон
		if (itemId.contains("green_dragon") || itemId.contains("greendragon")) {
			// The hold count is the time in ticks that use has been held (see HeldUse). 60 ticks
			// trigger the effect, and progress is shown every 20.
			execute(event.getLevel(), event.getEntity());
		}
	}

	public static void execute(LevelAccessor world, Entity entity) {
		if (entity instanceof Player player) {
			ItemStack itemstack = player.m_21120_(player.m_7655_());

			// Проверка, что в руке зелёный дракон
			String itemId = itemstack.m_41720_().toString();
			if (!itemId.contains("green_dragon") && !itemId.contains("greendragon")) {
				// Если не держим зелёный дракон, сбрасываем таймер
				if (wasHoldingGreenDragon.getOrDefault(player, false)) {
					holdTimesGreenDragon.put(player, 0);
					wasHoldingGreenDragon.put(player, false);
					player.m_5661_(Component.m_237113_("Прервано"), true);
				}
				return;
			}

			// Увеличиваем таймер удержания
			int holdTime = HeldUse.ticks(lastClicksGreenDragon, player, holdTimesGreenDragon.getOrDefault(player, 0));
			holdTimesGreenDragon.put(player, holdTime);
			wasHoldingGreenDragon.put(player, true);

			// Показываем прогресс каждую секунду
			if (holdTime % 20 == 0) {
				// Ticks 20, 40 and 60 show 1/3, 2/3 and 3/3.
				int seconds = holdTime / 20;
				player.m_5661_(Component.m_237113_("Использую Зелёный дракон: " + seconds + "/3 сек."), true);
			}

			// Через 3 секунды активируем эффект
			if (holdTime >= 60) { // 3 секунды
				// Наложение эффектов
				player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 300, 1));
				player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 300, 0));
				player.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 300, 0));

				// Звук активации
				world.m_5594_(null, BlockPos.m_274561_(player.m_20185_(), player.m_20186_(), player.m_20189_()),
						SoundEvents.f_11736_, SoundSource.PLAYERS, 1, 1.0f);

				// Убираем предмет (если не в креативе)
				if (!player.m_150110_().f_35937_) {
					// The item is used up only when f_35937_ is false.
					itemstack.m_41774_(1);
				}

				player.m_5661_(Component.m_237113_("Зелёный дракон активирован! Сила II + Скорость I + Прыжок I."), true);
				// Each activation raises tolerance by 30.
				TolerProcedure.increaseTolerance(player, 30);

				// Сбрасываем таймер после активации
				holdTimesGreenDragon.put(player, 0);
				wasHoldingGreenDragon.put(player, false);
			}
		}
	}

	// Очистка при выходе игрока
	@SubscribeEvent
	public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
		holdTimesGreenDragon.remove(event.getEntity());
		wasHoldingGreenDragon.remove(event.getEntity());
		lastClicksGreenDragon.remove(event.getEntity());
	}
}
