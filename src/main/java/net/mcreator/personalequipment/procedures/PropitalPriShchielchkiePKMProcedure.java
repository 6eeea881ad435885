/*
 * Turns a held right-click on an item whose toString contains "propital" into a timed dose.
 * onRightClickItem admits only server-side clicks from the m_7655_ hand, and execute steps a
 * per-player counter through HeldUse.ticks. When the counter reaches 60, it grants f_19605_ and
 * f_19607_, plays a sound, consumes one item and raises tolerance by 18. The counter, a holding
 * flag and the value given to HeldUse live in three static maps keyed by Player, and all three are
 * cleared on logout.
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
public class PropitalPriShchielchkiePKMProcedure {
    private static final Map<Player, Integer> holdTimesPropital = new HashMap<>();
    private static final Map<Player, Boolean> wasHoldingPropital = new HashMap<>();
    private static final Map<Player, Integer> lastClicksPropital = new HashMap<>();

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

        // Because this is a substring test on toString, any item whose string contains "propital"
        // starts a dose.
        if (itemId.contains("propital")) {
            execute(event.getLevel(), event.getEntity());
        }
    }

    /**
     * The counter is the time in ticks that use has been held (see HeldUse). Progress is shown
     * every 20 ticks as n/3, and the effect fires at 60.
     */
    public static void execute(LevelAccessor world, Entity entity) {
        if (entity instanceof Player player) {
            // The item is fetched again from the m_7655_ hand rather than from the event, so
            // callers passing only a world and an entity get the same check.
            ItemStack itemstack = player.m_21120_(player.m_7655_());
            String itemId = itemstack.m_41720_().toString();

            if (itemId.contains("propital")) {
                int holdTime = HeldUse.ticks(lastClicksPropital, player, holdTimesPropital.getOrDefault(player, 0));
                holdTimesPropital.put(player, holdTime);
                wasHoldingPropital.put(player, true);

                // For example, a counter of 20 shows "1/3", and counts between multiples of 20
                // stay silent.
                if (holdTime % 20 == 0) {
                    int seconds = holdTime / 20;
                    player.m_5661_(Component.m_237113_("Использую Propital: " + seconds + "/3 сек."), true);
                }

                // Using >= instead of == still triggers if the counter skips past 60. The effects
                // run 400 and 600 ticks, with amplifiers 1 and 0.
                if (holdTime >= 60) {
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 400, 1));
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 600, 0));
                    world.m_5594_(null, BlockPos.m_274561_(player.m_20185_(), player.m_20186_(), player.m_20189_()),
                            SoundEvents.f_11736_, SoundSource.PLAYERS, 1, 1);

                    if (!player.m_150110_().f_35937_) {
                        itemstack.m_41774_(1);
                    }

                    player.m_5661_(Component.m_237113_("Propital активирован! Регенерация II + Огнестойкость."), true);
                    TolerProcedure.increaseTolerance(player, 18);

                    // Setting the counter back to 0 means another dose takes the full 60 again.
                    holdTimesPropital.put(player, 0);
                    wasHoldingPropital.put(player, false);
                }
            } else {
                // This runs only when execute is called while the m_7655_ hand holds a different
                // item; clearing the flag sends the message just once.
                if (wasHoldingPropital.getOrDefault(player, false)) {
                    holdTimesPropital.put(player, 0);
                    wasHoldingPropital.put(player, false);
                    player.m_5661_(Component.m_237113_("Прервано"), true);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        // Removing the entries stops the maps from keeping players who have left, and a returning
        // player starts from zero.
        holdTimesPropital.remove(event.getEntity());
        wasHoldingPropital.remove(event.getEntity());
        lastClicksPropital.remove(event.getEntity());
    }
}
