/*
 * Runs battery-powered goggles whose charge lives in the tag of the item that execute fetches from
 * the player with m_6844_. execute checks that item by id, then either refreshes the f_19611_
 * effect and spends one unit of BatteryTime, or strips the effect and asks for a battery.
 * installBattery writes the HasBattery and BatteryTime keys that hasBattery, reduceBatteryTime and
 * getRemainingBatteryTime read, so those two keys are the state the methods share.
 */
package net.mcreator.personalequipment.procedures;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class NightVisionGogglesTickProcedure {

    private static final int BATTERY_DURATION = 12000; // 10 минут (12000 тиков)

    public static void execute(LivingEntity entity) {
        if (entity instanceof Player player) {
            ItemStack helmetStack = player.m_6844_(EquipmentSlot.HEAD);

            // ДЕБАГ - вывод информации о шлеме
            if (player.f_19797_ % 200 == 0) {
                System.out.println("DEBUG NightVision: Проверка шлема - " +
                        helmetStack.m_41720_() + ", isNightVision: " + isNightVision(helmetStack));
            }

            // Swapping the goggles for other headgear returns here without removing the effect, so
            // it lingers until its last 300-tick grant runs out.
            if (!isNightVision(helmetStack)) {
                return;
            }

            // Проверка наличия батарейки
            if (hasBattery(helmetStack)) {
                // Apply runs before the decrement, so on the call that drains the last unit,
                // reduceBatteryTime removes the effect that was just applied.
                applyNightVision(player);
                reduceBatteryTime(helmetStack, player);
            } else {
                removeNightVision(player);
                if (player.f_19797_ % 100 == 0) {
                    player.m_5661_(Component.m_237113_("§c⚠ Требуется батарейка для очков ночного зрения!"), true);
                }
            }
        }
    }

    public static boolean isNightVision(ItemStack stack) {
        if (stack.m_41619_()) {
            System.out.println("DEBUG: NightVision stack is empty");
            return false;
        }
        String itemId = stack.m_41720_().m_5524_().toLowerCase();
        // This is a substring test on the lowercased id, so "goggles_night_vision" and
        // "NightVisionHelmet" both pass, while "night-vision" does not.
        boolean result = itemId.contains("nightvision") || itemId.contains("night_vision");

        // ДЕБАГ - вывод ID предмета для отладки
        System.out.println("DEBUG NightVision: проверка " + stack.m_41720_() + " - " + itemId + " = " + result);
        return result;
    }

    public static boolean hasBattery(ItemStack helmetStack) {
        if (helmetStack.m_41619_()) return false;
        CompoundTag tag = helmetStack.m_41784_();
        // A set flag with BatteryTime at 0 counts as no battery, and so does time left over
        // without the flag.
        boolean result = tag.m_128471_("HasBattery") && tag.m_128451_("BatteryTime") > 0;
        System.out.println("DEBUG NightVision: hasBattery - " + result + " (time: " + tag.m_128451_("BatteryTime") + ")");
        return result;
    }

    private static void applyNightVision(Player player) {
        player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 300, 0, false, false));
    }

    private static void removeNightVision(Player player) {
        player.m_21195_(MobEffects.f_19611_);
    }

    private static void reduceBatteryTime(ItemStack helmetStack, Player player) {
        CompoundTag tag = helmetStack.m_41784_();
        int currentTime = tag.m_128451_("BatteryTime");

        if (currentTime > 0) {
            currentTime--;
            tag.m_128405_("BatteryTime", currentTime);

            // Предупреждения
            if (currentTime > 0 && currentTime <= 600 && currentTime % 200 == 0) {
                int secondsLeft = currentTime / 20;
                player.m_5661_(Component.m_237113_("§e⚠ Батарейка скоро сядет: " + secondsLeft + " сек"), true);
            }

            // Полная разрядка
            if (currentTime <= 0) {
                tag.m_128379_("HasBattery", false);
                player.m_5661_(Component.m_237113_("§c✖ Батарейка разрядилась!"), true);
                removeNightVision(player);
            }
        }
    }

    /**
     * Returns 0 unless HasBattery is set, even if BatteryTime still holds a value; a null tag from
     * m_41783_ also gives 0.
     */
    public static int getRemainingBatteryTime(ItemStack helmetStack) {
        if (helmetStack.m_41619_()) return 0;
        CompoundTag tag = helmetStack.m_41783_();
        if (tag != null && tag.m_128471_("HasBattery")) {
            return tag.m_128451_("BatteryTime");
        }
        return 0;
    }

    public static void installBattery(ItemStack helmetStack, ItemStack batteryStack, Player player) {
        System.out.println("DEBUG: installBattery вызвана для " + helmetStack.m_41720_());

        if (!isNightVision(helmetStack)) {
            player.m_5661_(Component.m_237113_("§cОшибка: это не очки ночного зрения!"), true);
            return;
        }

        // Installing overwrites any remaining charge, so goggles at 5000 units go to 12000, not
        // 17000; one battery is used up unless m_150110_().f_35937_ is set.
        CompoundTag tag = helmetStack.m_41784_();
        tag.m_128379_("HasBattery", true);
        tag.m_128405_("BatteryTime", BATTERY_DURATION);

        if (!player.m_150110_().f_35937_) {
            batteryStack.m_41774_(1);
        }

        player.m_5661_(Component.m_237113_("§a✔ Батарейка установлена в очки (10 мин)"), true);
        System.out.println("DEBUG: Батарейка успешно установлена");
    }
}
