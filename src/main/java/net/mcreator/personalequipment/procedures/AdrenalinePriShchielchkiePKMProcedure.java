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

/**
 * Handlers are static and registered on the Forge event bus. Progress is kept per Player object in
 * the static maps below.
 */
@Mod.EventBusSubscriber
public class AdrenalinePriShchielchkiePKMProcedure {

	/**
	 * The counter is the time in ticks that use has been held (see HeldUse) and returns to 0 after
	 * an injection or an interruption. Entries are only removed on logout.
	 */
	private static final Map<Player, Integer> holdTimesAdrenaline = new HashMap<>();
	private static final Map<Player, Boolean> wasHoldingAdrenaline = new HashMap<>();
	private static final Map<Player, Integer> lastClicksAdrenaline = new HashMap<>();

	@SubscribeEvent
	public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
		// Only the hand equal to m_7655_() gets through, so each use is counted once even if the
		// event fires for both hands; and only on the server, as in single player the client fires
		// the same click on its own thread.
		if (event.getHand() != event.getEntity().m_7655_() || event.getLevel().m_5776_())
			return;

		ItemStack itemstack = event.getItemStack();
		String itemId = itemstack.m_41720_().toString();

		// This is a substring match on the item id, so any item whose id contains "adrenaline"
		// starts the injection.
		if (itemId.contains("adrenaline")) {
			// Проверяем толерантность
			Player player = event.getEntity();
			int tolerance = TolerProcedure.getToleranceLevel(player);

			// At 100 or more the event is cancelled before execute runs, so the counter does not
			// advance.
			if (tolerance >= 100) {
				player.m_5661_(Component.m_237113_("§c💀 Толерантность 100%! Нельзя использовать стимуляторы!"), true);
				event.setCanceled(true);
				return;
			}

			execute(event.getLevel(), event.getEntity());
		}
	}

	/**
	 * Ticks 20 and 40 show "1/3" and "2/3". Tick 60 shows "3/3" and then applies the effects in
	 * the same call.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (!(entity instanceof Player player))
			return;

		// The stack is read again from the m_7655_() hand instead of taken from the event, so
		// execute also works when called directly.
		ItemStack itemstack = player.m_21120_(player.m_7655_());
		String itemId = itemstack.m_41720_().toString();

		if (itemId.contains("adrenaline")) {
			int holdTime = HeldUse.ticks(lastClicksAdrenaline, player, holdTimesAdrenaline.getOrDefault(player, 0));
			holdTimesAdrenaline.put(player, holdTime);
			wasHoldingAdrenaline.put(player, true);

			if (holdTime % 20 == 0) {
				int seconds = holdTime / 20;
				player.m_5661_(Component.m_237113_("Вкалываю адреналин: " + seconds + "/3 сек."), true);
			}

			// The counter is set back to 0 in this block, so one injection happens for each 60
			// ticks held.
			if (holdTime >= 60) {
				player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 600, 0));
				player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 400, 0));
				player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 1000, 0));

				world.m_5594_(null, BlockPos.m_274561_(player.m_20185_(), player.m_20186_(), player.m_20189_()), SoundEvents.f_11736_, SoundSource.PLAYERS, 1, 1);

				// The stack shrinks by one unless f_35937_ is set.
				if (!player.m_150110_().f_35937_) {
					itemstack.m_41774_(1);
				}

				player.m_5661_(Component.m_237113_("Адреналин вколот!"), true);

				// Увеличиваем толерантность при использовании стимулятора
				TolerProcedure.increaseTolerance(player, 25);

				holdTimesAdrenaline.put(player, 0);
				wasHoldingAdrenaline.put(player, false);
			}
		} else {
			// Called from onRightClickItem, this branch is never reached, because that handler
			// already filtered on "adrenaline". It runs only when execute is called with another
			// item in that hand.
			if (wasHoldingAdrenaline.getOrDefault(player, false)) {
				holdTimesAdrenaline.put(player, 0);
				wasHoldingAdrenaline.put(player, false);
				player.m_5661_(Component.m_237113_("Прервано"), true);
			}
		}
	}

	/**
	 * Removing the entries on logout keeps departed Player objects out of the static maps.
	 */
	@SubscribeEvent
	public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
		holdTimesAdrenaline.remove(event.getEntity());
		wasHoldingAdrenaline.remove(event.getEntity());
		lastClicksAdrenaline.remove(event.getEntity());
	}
}
