package net.mcreator.personalequipment.procedures;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class RadiationSystemProcedure {

    // Статическое поле для контроля включения/выключения радиации
    // По умолчанию - false (выключено)
    private static boolean radiationEnabled = false;

    // Карта для хранения накопленной радиации каждого игрока
    private static final Map<String, Double> playerRadiationAccumulated = new HashMap<>();

    // Карта для хранения времени последнего лечения (в миллисекундах)
    private static final Map<String, Long> playerLastTreatmentTime = new HashMap<>();

    // Максимальный уровень радиации
    private static final double MAX_RADIATION = 100.0;

    // Время защиты от лечения (1 секунда = 1000 мс)
    private static final long TREATMENT_COOLDOWN = 1000;

    // Флаг для отслеживания первой загрузки системы
    private static boolean systemInitialized = false;

    // Событие при логине игрока - убеждаемся что радиация выключена по умолчанию
    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        // Если это первая инициализация системы, убеждаемся что радиация выключена
        if (!systemInitialized) {
            // systemInitialized is never reset, so only the first login after the class loads
            // forces radiation off; later logins leave an enabled state alone.
            radiationEnabled = false;
            systemInitialized = true;
            System.out.println("RADIATION SYSTEM: Initialized with DEFAULT STATE - DISABLED");
        }
    }

    // Обработчик смерти игрока для полной очистки радиации
    @SubscribeEvent
    public static void onPlayerDeath(LivingDeathEvent event) {
        // LivingDeathEvent fires for every living entity, and only players carry radiation state
        // here.
        if (event.getEntity() instanceof Player player) {
            System.out.println("PLAYER DEATH DETECTED: " + player.m_36316_().getName());
            clearPlayerRadiation(player);
        }
    }
    
    /**
     * This runs on each server start, so the enabled state never outlasts a restart, even though
     * levels are written to the players' persistent data.
     */
    @SubscribeEvent
    public static void onServerStart(ServerStartingEvent event) {
        // При запуске сервера убеждаемся что радиация выключена
        radiationEnabled = false;
        System.out.println("RADIATION SYSTEM: Server started - radiation DISABLED by default");
    }
    
    public static void execute(Entity entity) {
        // Если радиация выключена, выходим сразу
        if (!radiationEnabled) {
            // While the system is disabled nothing is read or written, so levels neither grow nor
            // decay.
            return;
        }
        
        // Если entity - игрок
        if (entity instanceof Player player) {
            double playerY = player.m_20186_();
            boolean hasProtection = hasRadiationProtection(player);
            // This level is read before this call adds or removes anything, so the effects applied
            // below and the Current value in the debug line trail the stored level by one call.
            double accumulatedRadiation = getPlayerRadiationLevel(player);
            // When above 50, unprotected and within the treatment cooldown, neither the accumulate
            // branch nor the remove branch below runs, so the level holds still until the cooldown
            // ends.
            boolean recentlyTreated = isRecentlyTreated(player);
            
            // ВСЕГДА применяем эффекты если есть накопленная радиация
            if (accumulatedRadiation > 0) {
                applyRadiationEffects(player, accumulatedRadiation);
            } else {
                // Убеждаемся что все эффекты радиации удалены
                removeAllRadiationEffects(player);
            }
            
            // Если игрок в опасной зоне И не защищен И не недавно лечился
            if (playerY > 50 && !hasProtection && !recentlyTreated) {
                // Вычисляем радиацию на текущей позиции
                double environmentRadiation = calculateEnvironmentRadiation(playerY);
                
                // Накапливаем радиацию
                accumulateRadiation(player, environmentRadiation);
                
                // Вывод в консоль каждые 30 секунд для отладки
                if (player.f_19797_ % 600 == 0) {
                    System.out.println("RADIATION ACCUMULATING: Env=" + environmentRadiation + ", NewLevel=" + getPlayerRadiationLevel(player));
                }
            } 
            else if (hasProtection || playerY <= 50) {
                // В безопасной зоне или с защитой - медленно выводим радиацию
                slowlyRemoveRadiation(player);
            }
            
            // Вывод в консоль для отладки каждые 30 секунд
            if (player.f_19797_ % 600 == 0) {
                System.out.println("RADIATION DEBUG: " + player.m_36316_().getName() 
                    + " | Y: " + playerY + " | Protection: " + hasProtection 
                    + " | RecentlyTreated: " + recentlyTreated 
                    + " | Current: " + accumulatedRadiation);
            }
        }
    }
    
    // Применяем эффекты в зависимости от уровня накопленной радиации
    private static void applyRadiationEffects(Player player, double radiationLevel) {
        // Если радиация 0 - убеждаемся что все эффекты удалены
        if (radiationLevel <= 0) {
            removeAllRadiationEffects(player);
            return;
        }
        
        int effectDuration = 100;
        
        // Легкие эффекты (15%)
        if (radiationLevel >= 15) {
            // Every tier either adds its effect or removes it, so a level that falls below a
            // threshold loses that tier on the next call. The duration of 100 is renewed on each
            // call while the level holds.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19613_, effectDuration, 2, false, true, true));
        } else {
            player.m_21195_(MobEffects.f_19613_);
        }
        
        // Умеренные эффекты (30%)
        if (radiationLevel >= 30) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19612_, effectDuration, 1, false, true, true));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, effectDuration, 0, false, true, true));
        } else {
            player.m_21195_(MobEffects.f_19612_);
            player.m_21195_(MobEffects.f_19604_);
        }
        
        // Тяжелые эффекты (50%)
        if (radiationLevel >= 50) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19614_, effectDuration, 1, false, true, true));
        } else {
            player.m_21195_(MobEffects.f_19614_);
        }
        
        // Опасные эффекты (70%)
        if (radiationLevel >= 70) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19615_, effectDuration, 1, false, true, true));
        } else {
            player.m_21195_(MobEffects.f_19615_);
        }
        
        // Критические эффекты (85%)
        if (radiationLevel >= 85) {
            // Наносим урон каждые 4 секунды (80 тиков)
            if (player.f_19797_ % 80 == 0) {
                // Damage of 3.0 comes on every 80th value of f_19797_ and the message on every
                // 160th; since 160 is a multiple of 80, every message call also takes damage.
                player.m_6469_(player.m_269291_().m_269425_(), 3.0F); // Умеренный урон
                
                // Показываем критическое состояние игроку каждые 8 секунд
                if (player.f_19797_ % 160 == 0) {
                    player.m_5661_(Component.m_237113_("§4☢ КРИТИЧЕСКИЙ УРОВЕНЬ РАДИАЦИИ!"), true);
                }
            }
        }
    }
    
    // Метод для гарантированного удаления всех эффектов радиации
    public static void removeAllRadiationEffects(Player player) {
        // This lists the same five effects that the tiers in applyRadiationEffects manage, so a
        // new tier must be added to both.
        player.m_21195_(MobEffects.f_19613_);
        player.m_21195_(MobEffects.f_19612_);
        player.m_21195_(MobEffects.f_19604_);
        player.m_21195_(MobEffects.f_19614_);
        player.m_21195_(MobEffects.f_19615_);
    }
    
    // Вычисляем уровень радиации в окружающей среде на основе высоты
    private static double calculateEnvironmentRadiation(double playerY) {
        // Only getRadiationLevelAtPosition reaches this branch, since execute calls this method
        // only above 50.
        if (playerY <= 50) {
            return 0.1; // Минимальная базовая радиация на уровне земли
        }
        
        // Линейное увеличение радиации с высотой
        double heightFactor = (playerY - 50) * 0.3;
        // For Y=100 this gives (100-50)*0.3 = 15, plus 0.1 = 15.1. The jitter that follows moves
        // it by at most 0.25 either way, and the floor keeps it at 0.1 or more.
        double radiation = 0.1 + heightFactor;
        
        // Добавляем случайный разброс для естественности
        radiation += (Math.random() - 0.5) * 0.5;
        
        // Ограничиваем минимум
        return Math.max(0.1, radiation);
    }
    
    // Накапливаем радиацию игроку
    private static void accumulateRadiation(Player player, double environmentRadiation) {
        // Если игрок недавно лечился - не накапливаем радиацию
        if (isRecentlyTreated(player)) {
            return;
        }
        
        String playerId = player.m_20149_();
        
        // Получаем текущий уровень радиации
        double current = getPlayerRadiationLevel(player);
        
        // Накапливаем радиацию (environmentRadiation * коэффициент)
        double accumulation = environmentRadiation * 0.0053; // Коэффициент накопления
        // At 15.1 from the environment the step is 15.1 * 0.0053 ≈ 0.080, so going from 0 to the
        // 100 cap takes about 1,250 calls.
        double newLevel = current + accumulation;
        
        // Ограничиваем максимум
        if (newLevel > MAX_RADIATION) newLevel = MAX_RADIATION;
        
        // Сохраняем в карту только если значение изменилось
        if (Math.abs(newLevel - current) > 0.001) {
            // Steps of 0.001 or less are dropped, not stored. With the 0.0053 factor that is any
            // environment value up to about 0.19, and at the 100 cap newLevel equals current, so
            // nothing is written.
            playerRadiationAccumulated.put(playerId, newLevel);
            
            // Сохраняем в NBT
            CompoundTag persistentData = player.getPersistentData();
            // Both the map and the stored tag must be written. getPlayerRadiationLevel reads the
            // map first and falls back to the tag only on a miss, so a tag-only write is ignored
            // while the map has an entry.
            CompoundTag data = persistentData.m_128469_("PlayerPersistent");
            data.m_128347_("radiation_accumulated", newLevel);
            persistentData.m_128365_("PlayerPersistent", data);
        }
        
        // Уведомления о достижении важных уровней радиации
        if (newLevel >= 15 && current < 15) {
            // Each notice fires only on the call that crosses its threshold upward, compared
            // against the level before the step. The thresholds match the effect tiers 15, 30, 50
            // and 70; there is no notice at 85.
            player.m_5661_(Component.m_237113_("§c⚠ Появилась мышечная слабость"), true);
        }
        if (newLevel >= 30 && current < 30) {
            player.m_5661_(Component.m_237113_("§c⚠ Тошнота и головокружение"), true);
        }
        if (newLevel >= 50 && current < 50) {
            player.m_5661_(Component.m_237113_("§4⚠ ОРГАНИЗМ ОТРАВЛЕН!"), true);
        }
        if (newLevel >= 70 && current < 70) {
            player.m_5661_(Component.m_237113_("§4⚠ КРИТИЧЕСКОЕ СОСТОЯНИЕ!"), true);
        }
        
        // Вывод скорости накопления в консоль каждые 45 секунд
        if (player.f_19797_ % 900 == 0 && accumulation > 0) {
            System.out.println("RADIATION ACCUMULATION: +" + String.format("%.5f", accumulation) + 
                              " | Total: " + String.format("%.2f", newLevel));
        }
    }
    
    // Медленно выводим радиацию когда игрок в безопасности
    private static void slowlyRemoveRadiation(Player player) {
        String playerId = player.m_20149_();
        
        double current = getPlayerRadiationLevel(player);
        if (current > 0) {
            // Количество радиации, выводимое за один тик
            double removePerTick = 0.0008;
            // At 0.0008 per call, clearing a full 100 takes 125,000 calls, about 100 times slower
            // than accumulating at Y=100.
            double newLevel = Math.max(0, current - removePerTick);
            
            // Сохраняем новое значение
            playerRadiationAccumulated.put(playerId, newLevel);
            
            // Сохраняем в NBT
            CompoundTag persistentData = player.getPersistentData();
            CompoundTag data = persistentData.m_128469_("PlayerPersistent");
            data.m_128347_("radiation_accumulated", newLevel);
            persistentData.m_128365_("PlayerPersistent", data);
            
            // Если радиация полностью ушла
            if (newLevel <= 0 && current > 0) {
                player.m_5661_(Component.m_237113_("§a✓ Организм очищен от радиации"), true);
                // Удаляем все эффекты
                removeAllRadiationEffects(player);
            }
        }
    }
    
    // Полная очистка радиации игрока
    public static void clearPlayerRadiation(Player player) {
        // Storing 0.0 rather than removing the key makes the next read hit the map instead of the
        // tag. The treatment time set below then blocks accumulation for 1000 ms, so a player
        // cleared in a high zone does not pick radiation up again at once.
        String playerId = player.m_20149_();
        
        // Сбрасываем накопленную радиацию
        playerRadiationAccumulated.put(playerId, 0.0);
        
        // Сохраняем в NBT
        CompoundTag persistentData = player.getPersistentData();
        CompoundTag data = persistentData.m_128469_("PlayerPersistent");
        data.m_128347_("radiation_accumulated", 0.0);
        persistentData.m_128365_("PlayerPersistent", data);
        
        // Устанавливаем время последнего лечения
        setLastTreatmentTime(player);
        
        // Удаляем все эффекты радиации сразу
        removeAllRadiationEffects(player);
        
        // Уведомление игроку, если он жив
        if (player.m_6084_()) {
            player.m_5661_(Component.m_237113_("§a✓ Вся радиация выведена из организма"), true);
        }
        
        // Лог для отладки
        System.out.println("RADIATION CLEARED for " + player.m_36316_().getName());
    }
    
    // Уменьшение радиации игрока на заданную величину
    public static void reducePlayerRadiation(Player player, double amount) {
        // Zero or negative amounts are ignored with no message and no cooldown.
        if (amount <= 0) {
            return;
        }
        
        String playerId = player.m_20149_();
        double current = getPlayerRadiationLevel(player);
        
        // Если у игрока нет радиации, сообщаем об этом и ничего не меняем
        if (current <= 0) {
            // Показываем сообщение только самому игроку ТОЛЬКО если игрок жив
            if (player.m_6084_()) {
                player.m_5661_(Component.m_237113_("§7У вас нет радиации для лечения"), true);
            }
            return;
        }
        
        // With current 40, an amount of 25 gives 15; an amount of 50 is clamped to 0, and the else
        // branch strips all effects.
        double newLevel = Math.max(0, current - amount);
        
        // Сохраняем новое значение
        playerRadiationAccumulated.put(playerId, newLevel);
        
        // Сохраняем в NBT
        CompoundTag persistentData = player.getPersistentData();
        CompoundTag data = persistentData.m_128469_("PlayerPersistent");
        data.m_128347_("radiation_accumulated", newLevel);
        persistentData.m_128365_("PlayerPersistent", data);
        
        // Устанавливаем время последнего лечения (защита 1 сек)
        setLastTreatmentTime(player);
        
        // Применяем эффекты в зависимости от нового уровня
        if (newLevel > 0) {
            // Effects are reapplied at once, so tiers above the new level go now rather than on
            // the next execute call.
            applyRadiationEffects(player, newLevel);
            
            // Уведомление о снижении радиации ТОЛЬКО если игрок жив
            if (player.m_6084_()) {
                // This is the actual drop, not amount: with current 10 and amount 25 it shows
                // 10.0.
                double removed = current - newLevel;
                player.m_5661_(
                    Component.m_237113_("§a✓ Уровень радиации снижен на " + 
                    String.format("%.1f", removed) + " единиц"), 
                    true
                );
                
                // Отображаем текущий уровень радиации
                player.m_5661_(
                    Component.m_237113_("§7Текущий уровень: " + String.format("%.1f", newLevel) + " единиц"),
                    false
                );
            }
        } else {
            // Если радиация полностью удалена
            removeAllRadiationEffects(player);
            
            // Уведомление о полном выведении ТОЛЬКО если игрок жив
            if (player.m_6084_()) {
                player.m_5661_(Component.m_237113_("§a✓ Радиация полностью выведена из организма"), true);
            }
        }
        
        // Лог для отладки
        System.out.println("RADIATION REDUCED: " + current + " -> " + newLevel + " (removed: " + (current - newLevel) + ") for " + player.m_36316_().getName());
    }
    
    // Метод для установки времени последнего лечения
    private static void setLastTreatmentTime(Player player) {
        String playerId = player.m_20149_();
        long currentTime = System.currentTimeMillis();
        
        // Сохраняем в память
        playerLastTreatmentTime.put(playerId, currentTime);
        
        // Сохраняем в NBT для постоянства
        CompoundTag persistentData = player.getPersistentData();
        CompoundTag data = persistentData.m_128469_("PlayerPersistent");
        data.m_128356_("last_treatment_time", currentTime);
        persistentData.m_128365_("PlayerPersistent", data);
        
        System.out.println("TREATMENT TIME SET for " + player.m_36316_().getName());
    }
    
    // Метод для проверки, недавно ли игрок лечился (в пределах 1 секунды)
    private static boolean isRecentlyTreated(Player player) {
        String playerId = player.m_20149_();
        
        // Проверяем в памяти
        if (playerLastTreatmentTime.containsKey(playerId)) {
            long lastTreatment = playerLastTreatmentTime.get(playerId);
            // This compares wall-clock milliseconds, not ticks. The time is also kept in the tag,
            // so the window carries across a relog.
            return (System.currentTimeMillis() - lastTreatment) < TREATMENT_COOLDOWN;
        }
        
        // Если нет в памяти, проверяем NBT
        CompoundTag persistentData = player.getPersistentData();
        CompoundTag data = persistentData.m_128469_("PlayerPersistent");
        if (data.m_128441_("last_treatment_time")) {
            long lastTreatment = data.m_128454_("last_treatment_time");
            // A miss in memory loads the tag value once; after that only the map is consulted.
            playerLastTreatmentTime.put(playerId, lastTreatment); // Кэшируем в память
            return (System.currentTimeMillis() - lastTreatment) < TREATMENT_COOLDOWN;
        }
        
        // No record in memory or in the tag means the player was never treated.
        return false;
    }
    
    // Включить радиацию
    public static void enableRadiation() {
        radiationEnabled = true;
        System.out.println("RADIATION SYSTEM: ENABLED by command");
    }
    
    // Выключить радиацию
    public static void disableRadiation() {
        radiationEnabled = false;
        System.out.println("RADIATION SYSTEM: DISABLED by command");
        
        // Очищаем всю накопленную радиацию при выключении
        // Zeros, not removal: a missing entry would be read back from the player's stored tag.
        playerRadiationAccumulated.replaceAll((id, level) -> 0.0);
        System.out.println("RADIATION SYSTEM: All player radiation data cleared");
    }
    
    // Переключить состояние радиации (включить/выключить)
    public static void toggleRadiation() {
        radiationEnabled = !radiationEnabled;
        System.out.println("RADIATION SYSTEM: " + (radiationEnabled ? "ENABLED" : "DISABLED") + " by toggle");
        
        // Если выключаем - очищаем радиацию
        if (!radiationEnabled) {
            // Zeros, not removal: a missing entry would be read back from the player's stored tag.
            playerRadiationAccumulated.replaceAll((id, level) -> 0.0);
            System.out.println("RADIATION SYSTEM: All player radiation data cleared");
        }
    }
    
    // Публичный метод для получения уровня радиации на позиции игрока
    public static double getRadiationLevelAtPosition(Player player) {
        // Если радиация выключена, возвращаем минимальное значение
        if (!radiationEnabled) {
            // 0.1 is also the floor of calculateEnvironmentRadiation, so callers cannot tell a
            // disabled system, a protected player and a low position apart. The accumulated level
            // is not part of this value.
            return 0.1;
        }
        
        double playerY = player.m_20186_();
        
        // Если игрок защищён, возвращаем минимальное значение
        if (hasRadiationProtection(player)) {
            return 0.1;
        }
        
        // The result includes the random jitter, so two calls at the same height can differ by up
        // to 0.5.
        return calculateEnvironmentRadiation(playerY);
    }
    
    // Проверка защиты от радиации
    private static boolean hasRadiationProtection(Player player) {
        try {
            // Protection needs both a mask and a filter in the head slot, and any exception while
            // checking counts as no protection.
            boolean hasMask = GasMaskTickProcedure.isGasMask(player.m_6844_(EquipmentSlot.HEAD));
            boolean hasFilter = GasMaskTickProcedure.hasFilter(player.m_6844_(EquipmentSlot.HEAD));
            return hasMask && hasFilter;
        } catch (Exception e) {
            return false;
        }
    }
    
    // Получение накопленного уровня радиации игрока
    public static double getPlayerRadiationLevel(Player player) {
        String playerId = player.m_20149_();
        
        if (playerRadiationAccumulated.containsKey(playerId)) {
            // The map is checked first; the tag is read only on a miss and then cached, so from
            // then on the map entry is the value that counts.
            return playerRadiationAccumulated.get(playerId);
        }
        
        // Проверяем в NBT
        CompoundTag persistentData = player.getPersistentData();
        CompoundTag data = persistentData.m_128469_("PlayerPersistent");
        if (data.m_128441_("radiation_accumulated")) {
            double saved = data.m_128459_("radiation_accumulated");
            playerRadiationAccumulated.put(playerId, saved);
            return saved;
        }
        
        // A player with no record starts at 0.
        return 0.0;
    }
    
    // Метод для ручной установки уровня радиации
    public static void setPlayerRadiationLevel(Player player, double level) {
        // Если радиация выключена, не позволяем устанавливать
        if (!radiationEnabled) {
            // Показываем сообщение только живым игрокам
            if (player.m_6084_()) {
                player.m_5661_(Component.m_237113_("§7Система радиации выключена"), true);
            }
            return;
        }
        
        String playerId = player.m_20149_();
        
        // Ограничиваем уровень максимумом
        double clampedLevel = Math.max(0, Math.min(level, MAX_RADIATION));
        
        // Сохраняем в память
        playerRadiationAccumulated.put(playerId, clampedLevel);
        
        // Сохраняем в NBT
        CompoundTag persistentData = player.getPersistentData();
        CompoundTag data = persistentData.m_128469_("PlayerPersistent");
        data.m_128347_("radiation_accumulated", clampedLevel);
        persistentData.m_128365_("PlayerPersistent", data);
        
        // Сразу применяем эффекты, если радиация > 0
        if (clampedLevel > 0) {
            applyRadiationEffects(player, clampedLevel);
        } else {
            // Удаляем все эффекты радиации
            removeAllRadiationEffects(player);
        }
        
        System.out.println("RADIATION SET: " + clampedLevel + " for " + player.m_36316_().getName());
    }

    public static void setRadiationEnabled(boolean enabled) {
        radiationEnabled = enabled;
        System.out.println("RADIATION SYSTEM: " + (enabled ? "ENABLED" : "DISABLED"));
        
        // Если выключаем - очищаем радиацию
        if (!enabled) {
            // Zeros, not removal: a missing entry would be read back from the player's stored tag.
            playerRadiationAccumulated.replaceAll((id, level) -> 0.0);
            System.out.println("RADIATION SYSTEM: All player radiation data cleared");
        }
    }
    
    public static boolean isRadiationEnabled() {
        return radiationEnabled;
    }

    public static void execute() {}
}
