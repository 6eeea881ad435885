/*
 * Turns a held right-click on an item whose toString contains "norephrin" into a timed dose.
 * onRightClickItem lets through only server-side clicks from the m_7655_ hand. execute then
 * advances a per-player counter through HeldUse.ticks. When the counter reaches 60, it grants
 * f_19596_ and f_19603_, plays a sound, uses up one item and raises tolerance by 20. Three static
 * maps keyed by Player hold the counter, a holding flag and the value handed to HeldUse, and
 * logout clears all three.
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
public class NorephrinPriShchielchkiePKMProcedure {
    private static final Map<Player, Integer> holdTimesNorephrin = new HashMap<>();
    private static final Map<Player, Boolean> wasHoldingNorephrin = new HashMap<>();
    private static final Map<Player, Integer> lastClicksNorephrin = new HashMap<>();

    @SubscribeEvent
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        // Only the hand reported by m_7655_ counts, so the other hand cannot advance the counter;
        // and only on the server, as in single player the client fires the same click on its own
        // thread.
        if (event.getHand() != event.getEntity().m_7655_() || event.getLevel().m_5776_()) {
            return;
        }

        ItemStack itemstack = event.getItemStack();
        String itemId = itemstack.m_41720_().toString();

        // Because this is a substring test on toString, any item whose string contains "norephrin"
        // starts a dose.
        if (itemId.contains("norephrin")) {
            execute(event.getLevel(), event.getEntity());
        }
    }

    /**
     * The counter is the time in ticks that use has been held (see HeldUse). Progress is shown
     * every 20 ticks as n/3, and the effect fires at 60.
     */
    public static void execute(LevelAccessor world, Entity entity) {
        if (entity instanceof Player player) {
            // The item is read again from the m_7655_ hand instead of being taken from the event,
            // so callers that pass only a world and an entity get the same check.
            ItemStack itemstack = player.m_21120_(player.m_7655_());
            String itemId = itemstack.m_41720_().toString();

            if (itemId.contains("norephrin")) {
                int holdTime = HeldUse.ticks(lastClicksNorephrin, player, holdTimesNorephrin.getOrDefault(player, 0));
                holdTimesNorephrin.put(player, holdTime);
                wasHoldingNorephrin.put(player, true);

                // For example, a counter of 40 shows "2/3", and values that are not multiples of
                // 20 send no progress message.
                if (holdTime % 20 == 0) {
                    int seconds = holdTime / 20;
                    player.m_5661_(Component.m_237113_("Использую Норэфрин: " + seconds + "/3 сек."), true);
                }

                // Using >= rather than == still fires if the counter steps past 60. The effects
                // last 600 and 400 ticks, with amplifiers 1 and 0.
                if (holdTime >= 60) {
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 600, 1));
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 400, 0));
                    world.m_5594_(null, BlockPos.m_274561_(player.m_20185_(), player.m_20186_(), player.m_20189_()),
                            SoundEvents.f_11736_, SoundSource.PLAYERS, 1, 1);

                    if (!player.m_150110_().f_35937_) {
                        itemstack.m_41774_(1);
                    }

                    player.m_5661_(Component.m_237113_("Норэфрин активирован! Скорость II + Прыжок I."), true);
                    TolerProcedure.increaseTolerance(player, 20);

                    // Resetting to 0 means the next dose needs a full 60 again.
                    holdTimesNorephrin.put(player, 0);
                    wasHoldingNorephrin.put(player, false);
                }
            } else {
                // This is reached only when execute runs while the m_7655_ hand holds another
                // item; clearing the flag keeps the message to a single send.
                if (wasHoldingNorephrin.getOrDefault(player, false)) {
                    holdTimesNorephrin.put(player, 0);
                    wasHoldingNorephrin.put(player, false);
                    player.m_5661_(Component.m_237113_("Прервано"), true);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        // Dropping the entries keeps the maps from holding on to players who have left, and gives
        // a returning player a fresh counter.
        holdTimesNorephrin.remove(event.getEntity());
        wasHoldingNorephrin.remove(event.getEntity());
        lastClicksNorephrin.remove(event.getEntity());
    }
}
