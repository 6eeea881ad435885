/*
 * Turns holding use with an item whose id contains "detector" into a timed scan. Each server-side
 * right click goes into execute, which advances a tick counter for the player with HeldUse.ticks.
 * At 60 it lists every other living entity near the player in chat, nearest first, and damages the
 * stack by 1. Switching to another item while a count is running resets the count and reports the
 * interruption. Three maps keyed by Player hold the counter, a was-holding flag and the last
 * click; they are cleared on logout, respawn and dimension change.
 */
package net.mcreator.personalequipment.procedures;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class DetectorPriShchielchkiePKMProcedure {
    
    // Мапы для отслеживания прогресса сканирования
    private static final Map<Player, Integer> scanProgress = new HashMap<>();
    /**
     * wasHolding makes the interruption message appear once: it is set on each detector click and
     * cleared by both a finished scan and an interruption.
     */
    private static final Map<Player, Boolean> wasHolding = new HashMap<>();
    private static final Map<Player, Integer> lastClicks = new HashMap<>();
    
    @SubscribeEvent
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        // Обрабатываем только используемую руку
        // Only the server counts: in single player the client fires the same click on its thread.
        if (event.getHand() != event.getEntity().m_7655_() || event.getLevel().m_5776_()) 
            return;

        ItemStack itemstack = event.getItemStack();
        String itemId = itemstack.m_41720_().toString();
        
        if (itemId.contains("detector")) {
            execute(event.getLevel(), event.getEntity());
        }
    }
    
    /**
     * scan_time is the time in ticks that use has been held (see HeldUse). At 20 and 40 progress is
     * shown, and at 60 the scan runs and the count goes back to 0.
     */
    public static void execute(LevelAccessor world, Entity entity) {
        if (!(entity instanceof Player player)) 
            return;

        // The stack is read again from the used hand rather than taken from the event, so execute
        // works when called with only a world and an entity.
        ItemStack itemstack = player.m_21120_(player.m_7655_());
        String itemId = itemstack.m_41720_().toString();
        
        if (itemId.contains("detector")) {
            int scan_time = HeldUse.ticks(lastClicks, player, scanProgress.getOrDefault(player, 0));
            scanProgress.put(player, scan_time);
            wasHolding.put(player, true);

            // Показываем прогресс каждую секунду
            if (scan_time % 20 == 0) {
                int seconds = scan_time / 20;
                player.m_5661_(Component.m_237113_("Сканирование: " + seconds + "/3 сек."), true);
            }

            // Активируем детектор через 3 секунды (60 тиков)
            if (scan_time >= 60) {
                detectEntities(player, world);
                
                // Звук активации
                world.m_5594_(null, 
                    BlockPos.m_274561_(player.m_20185_(), player.m_20186_(), player.m_20189_()), 
                    SoundEvents.f_11736_, SoundSource.PLAYERS, 0.5f, 1.0f);
                
                // Тратим прочность (если не в креативе)
                if (!player.m_150110_().f_35937_) {
                    // The callback runs on the player when the stack breaks and is passed the used
                    // hand.
                    itemstack.m_41622_(1, player, p -> p.m_21190_(p.m_7655_()));
                }
                
                // Setting the counter to 0 rather than removing the entry means the next scan
                // needs another 60 ticks of hold.
                scanProgress.put(player, 0);
                wasHolding.put(player, false);
            }
        } else {
            // Если перестали держать детектор - сбрасываем прогресс
            if (wasHolding.getOrDefault(player, false)) {
                scanProgress.put(player, 0);
                wasHolding.put(player, false);
                player.m_5661_(Component.m_237113_("Сканирование прервано"), true);
            }
        }
    }
    
    private static void detectEntities(Player player, LevelAccessor world) {
        double radius = 30.0; // Радиус 30 блоков
        
        // The area is a cube of side 60 centred on the player, not a sphere. An entity near a
        // corner can therefore be listed at up to about 52 blocks (30 × √3 ≈ 51.96).
        AABB scanArea = new AABB(
            player.m_20185_() - radius, player.m_20186_() - radius, player.m_20189_() - radius,
            player.m_20185_() + radius, player.m_20186_() + radius, player.m_20189_() + radius
        );
        
        List<LivingEntity> entities = world.m_45976_(LivingEntity.class, scanArea);
        // The scanning player lies inside its own box and is removed by identity. If nobody else
        // is left, the empty-result line is sent and this method plays no sound.
        entities.removeIf(entity -> entity == player);
        
        if (entities.isEmpty()) {
            player.m_5661_(Component.m_237113_("§7[Детектор] Сердцебиений не обнаружено"), false);
            return;
        }
        
        // Сортируем по расстоянию
        entities.sort((e1, e2) -> {
            double dist1 = player.m_20270_(e1);
            double dist2 = player.m_20270_(e2);
            return Double.compare(dist1, dist2);
        });
        
        player.m_5661_(Component.m_237113_("§6[Детектор] Обнаружены сердцебиения:"), false);
        
        for (LivingEntity entity : entities) {
            double distance = player.m_20270_(entity);
            String entityName = getEntityDisplayName(entity);
            // %.1f rounds to one decimal, so 12.34 prints as 12.3, using the decimal separator of
            // the default locale.
            String message = String.format("§a%s §7- §f%.1fм", entityName, distance);
            
            player.m_5661_(Component.m_237113_(message), false);
            
            // Звук сердцебиения для близких целей
            if (distance < 15.0) {
                world.m_5594_(null, 
                    BlockPos.m_274561_(player.m_20185_(), player.m_20186_(), player.m_20189_()), 
                    SoundEvents.f_12209_.m_203334_(), SoundSource.PLAYERS, 0.3f, 0.8f + (float)(distance/60));
            }
        }
        
        // Общий звук активации
        world.m_5594_(null, 
            BlockPos.m_274561_(player.m_20185_(), player.m_20186_(), player.m_20189_()), 
            SoundEvents.f_12216_.m_203334_(), SoundSource.PLAYERS, 0.7f, 1.5f);
    }
    
    private static String getEntityDisplayName(LivingEntity entity) {
        if (entity instanceof Player) {
            return "Человек";
        }
        
        // Упрощенные названия для любых мобов
        String entityType = entity.m_6095_().toString().toLowerCase();
        if (entityType.contains("zombie")) return "Зомби";
        if (entityType.contains("skeleton")) return "Скелет";
        if (entityType.contains("creeper")) return "Крипер";
        if (entityType.contains("spider")) return "Паук";
        if (entityType.contains("enderman")) return "Эндермен";
        if (entityType.contains("witch")) return "Ведьма";
        if (entityType.contains("villager")) return "Житель";
        if (entityType.contains("animal")) return "Животное";
        
        return "Существо";
    }
    
    // Очистка мап при выходе игрока
    @SubscribeEvent
    public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        scanProgress.remove(event.getEntity());
        wasHolding.remove(event.getEntity());
        lastClicks.remove(event.getEntity());
    }
    
    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        // Progress is also cleared on respawn and on dimension change, so a scan never carries
        // over between them. Respawn brings a new Player object, so the dead one's entries are
        // found by UUID.
        UUID id = event.getEntity().m_20148_();
        scanProgress.keySet().removeIf(player -> player.m_20148_().equals(id));
        wasHolding.keySet().removeIf(player -> player.m_20148_().equals(id));
        lastClicks.keySet().removeIf(player -> player.m_20148_().equals(id));
    }
    
    @SubscribeEvent
    public static void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        // Unlike logout and respawn, this leaves lastClicks in place.
        scanProgress.remove(event.getEntity());
        wasHolding.remove(event.getEntity());
    }
}
