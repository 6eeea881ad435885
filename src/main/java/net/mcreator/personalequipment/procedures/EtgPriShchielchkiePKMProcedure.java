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
public class EtgPriShchielchkiePKMProcedure {
	
	private static final Map<Player, Integer> holdTimesETGS = new HashMap<>();
    /**
     * Holds the same per-player counter and flag as the adrenaline procedure, reset after
     * activation or interruption.
     */
    private static final Map<Player, Boolean> wasHoldingETGS = new HashMap<>();
    private static final Map<Player, Integer> lastClicksETGS = new HashMap<>();
    
    @SubscribeEvent
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        // The used hand only, and on the server only: in single player the client fires the same
        // click on its own thread.
        if (event.getHand() != event.getEntity().m_7655_() || event.getLevel().m_5776_()) 
            return;

        ItemStack itemstack = event.getItemStack();
        String itemId = itemstack.m_41720_().toString();
        
        if (itemId.contains("etg")) {
            execute(event.getLevel(), event.getEntity());
        }
    }
    
    /**
     * The counter is the time in ticks that use has been held (see HeldUse). Ticks 20 and 40 show
     * progress, and tick 60 applies regeneration and resets the counter.
     */
    public static void execute(LevelAccessor world, Entity entity) {
        if (!(entity instanceof Player player)) 
            return;

        ItemStack itemstack = player.m_21120_(player.m_7655_());
        String itemId = itemstack.m_41720_().toString();
        
        // There is no tolerance check before use here; only the increase below touches tolerance.
        if (itemId.contains("etg")) {
            int holdTime = HeldUse.ticks(lastClicksETGS, player, holdTimesETGS.getOrDefault(player, 0));
            holdTimesETGS.put(player, holdTime);
            wasHoldingETGS.put(player, true);

            // Показываем прогресс каждую секунду
            if (holdTime % 20 == 0) {
                int seconds = holdTime / 20;
                player.m_5661_(Component.m_237113_("Использую ЭТГ-С: " + seconds + "/3 сек."), true);
            }

            // Применяем эффект через 3 секунды (60 тиков)
            if (holdTime >= 60) {
                // Эффект регенерации I на 2 минуты (2400 тиков)
                player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 2400, 0));
                
                // Звук активации
                world.m_5594_(null, 
                    BlockPos.m_274561_(player.m_20185_(), player.m_20186_(), player.m_20189_()), 
                    SoundEvents.f_11736_, SoundSource.PLAYERS, 1.0f, 1.0f);
                
                // Уменьшаем количество предметов (если не в креативе)
                if (!player.m_150110_().f_35937_) {
                    // The stack shrinks by one unless f_35937_ is set.
                    itemstack.m_41774_(1);
                }
                
                player.m_5661_(Component.m_237113_("ЭТГ-С активирован! Регенерация I на 2 минуты."), true);
                
                // Увеличиваем толерантность при использовании стимулятора
                TolerProcedure.increaseTolerance(player, 10);
                
                // The reset comes last, so a new activation needs another 60 ticks held.
                holdTimesETGS.put(player, 0);
                wasHoldingETGS.put(player, false);
            }
        } else {
            // The interruption message is sent once, only if an ETG use was in progress.
            if (wasHoldingETGS.getOrDefault(player, false)) {
                holdTimesETGS.put(player, 0);
                wasHoldingETGS.put(player, false);
                player.m_5661_(Component.m_237113_("Прервано"), true);
            }
        }
    }
    
    @SubscribeEvent
    public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        // The entries are removed on logout so the static maps do not keep departed players.
        holdTimesETGS.remove(event.getEntity());
        wasHoldingETGS.remove(event.getEntity());
        lastClicksETGS.remove(event.getEntity());
    }
}
