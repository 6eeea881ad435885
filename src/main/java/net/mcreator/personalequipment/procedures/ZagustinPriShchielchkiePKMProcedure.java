/*
 * Tracks how long a player holds right-click with an item whose registry name contains "zagustin".
 * Once the hold reaches 60 ticks, it applies a timed effect, plays a sound and uses up one item.
 * The server-side click handler passes each matching click to execute. Execute keeps each player's
 * progress in three static maps: the tick count, a holding flag and the data HeldUse needs. A
 * finished or broken hold resets the count, and logout removes all of the player's entries.
 */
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
public class ZagustinPriShchielchkiePKMProcedure {
    /**
     * Keyed by the Player object, so an entry stays until it is reset or the player logs out.
     */
    private static final Map<Player, Integer> holdTimesZagustin = new HashMap<>();
    private static final Map<Player, Boolean> wasHoldingZagustin = new HashMap<>();
    private static final Map<Player, Integer> lastClicksZagustin = new HashMap<>();

    @SubscribeEvent
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        // The used hand only, and on the server only: in single player the client fires the same
        // click on its own thread.
        if (event.getHand() != event.getEntity().m_7655_() || event.getLevel().m_5776_()) {
            return;
        }
        ItemStack itemstack = event.getItemStack();
        // The match is a substring test, so any item whose id contains "zagustin" counts.
        String itemId = itemstack.m_41720_().toString();
        if (itemId.contains("zagustin")) {
            execute(event.getLevel(), event.getEntity());
        }
    }

    public static void execute(LevelAccessor world, Entity entity) {
        if (!(entity instanceof Player player)) {
            return;
        }

        // Reads the stack from the hand in use again, since execute can be called without the
        // event's stack.
        ItemStack itemstack = player.m_21120_(player.m_7655_());
        String itemId = itemstack.m_41720_().toString();

        if (itemId.contains("zagustin")) {
            // HeldUse builds the new count from the previous count and the last-click record.
            int holdTime = HeldUse.ticks(lastClicksZagustin, player, holdTimesZagustin.getOrDefault(player, 0));
            holdTimesZagustin.put(player, holdTime);

            wasHoldingZagustin.put(player, true);

            // The counter is the time in ticks that use has been held (see HeldUse), so a message
            // shows every 20 ticks: 20 gives "1/3", 40 gives "2/3".
            if (holdTime % 20 == 0) {
                // At exactly 60 ticks this shows "3/3" before the activation block below runs.
                int seconds = holdTime / 20;
                player.m_5661_(Component.m_237113_("Использую Загустин: " + seconds + "/3 сек."), true);
            }

            // At 60 ticks the effect is applied, then both maps are reset so the next use starts
            // again from zero.
            if (holdTime >= 60) {

                // 900 ticks is 45 seconds, and amplifier 1 means effect level II.
                player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 900, 1));

                world.m_5594_(null, BlockPos.m_274561_(player.m_20185_(), player.m_20186_(), player.m_20189_()),
                        SoundEvents.f_11736_, SoundSource.PLAYERS, 1, 1);

                // The stack is not shrunk when the player's abilities flag is set.
                if (!player.m_150110_().f_35937_) {
                    itemstack.m_41774_(1);
                }

                player.m_5661_(Component.m_237113_("Загустин активирован! Регенерация II."), true);

                // ПОВЫШАЕМ ТОЛЕРАНТНОСТЬ
                TolerProcedure.increaseTolerance(player, 15);

                holdTimesZagustin.put(player, 0);
                wasHoldingZagustin.put(player, false);
            }
        } else {

            // Only an active hold is reset and reported, so later calls with another item show
            // nothing.
            if (wasHoldingZagustin.getOrDefault(player, false)) {
                holdTimesZagustin.put(player, 0);
                wasHoldingZagustin.put(player, false);
                player.m_5661_(Component.m_237113_("Прервано"), true);
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        // Without this, the static maps would keep the logged-out Player object as a key.
        holdTimesZagustin.remove(event.getEntity());
        wasHoldingZagustin.remove(event.getEntity());
        lastClicksZagustin.remove(event.getEntity());
    }
}
