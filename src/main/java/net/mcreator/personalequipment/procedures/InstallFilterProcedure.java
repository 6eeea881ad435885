package net.mcreator.personalequipment.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Handles right-clicks with a filter item while a gas mask is worn. Only a successful install
 * cancels the event, so the early exits leave the item's normal use alone.
 */
@Mod.EventBusSubscriber
public class InstallFilterProcedure {

    @SubscribeEvent
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        // Проверяем, что вызов был от основной руки (только MAIN_HAND), на сервере
        if (event.getHand() != InteractionHand.MAIN_HAND || event.getLevel().m_5776_()) {
            return;
        }

        Player player = event.getEntity();
        ItemStack heldItem = event.getItemStack();

        // Отладочное сообщение
        System.out.println("DEBUG: RightClickItem - heldItem: " + heldItem.m_41720_());

        // Проверяем, что предмет в руке - противогазный фильтр
        if (!isGasFilter(heldItem)) {
            return;
        }

        ItemStack helmet = player.m_6844_(EquipmentSlot.HEAD);
        System.out.println("DEBUG: Проверка шлема - helmet: " + helmet.m_41720_() + ", isEmpty: " + helmet.m_41619_());

        if (!GasMaskTickProcedure.isGasMask(helmet)) {
            System.out.println("DEBUG: isGasMask вернул false");
            player.m_5661_(Component.m_237113_("§cНаденьте противогаз для установки фильтра"), true);
            return;
        }

        System.out.println("DEBUG: Противогаз найден, проверка фильтра...");

        // Проверяем, установлен ли уже фильтр
        if (GasMaskTickProcedure.hasFilter(helmet)) {
            // Remaining time is in ticks at 20 per second. For example, 2530 ticks is 2 minutes
            // and 130 ticks, shown as "2:06".
            int remainingTime = GasMaskTickProcedure.getRemainingFilterTime(helmet);
            int minutes = remainingTime / (60 * 20);
            int seconds = (remainingTime % (60 * 20)) / 20;
            player.m_5661_(Component.m_237113_("§eВ противогазе уже установлен фильтр (" + minutes + ":" + String.format("%02d", seconds) + " осталось)"), true);
            return;
        }

        System.out.println("DEBUG: Устанавливаем фильтр...");

        // Устанавливаем фильтр
        GasMaskTickProcedure.installFilter(helmet, heldItem, player);

        // Отменяем событие, чтобы предмет не использовался как обычный предмет
        event.setCanceled(true);
    }

    /**
     * Проверяет, является ли предмет противогазным фильтром (по идентификатору предмета)
     */
    private static boolean isGasFilter(ItemStack stack) {
        if (stack.m_41619_()) {
            return false;
        }

        // Matching is a substring test on the lowercased string form of the item. Any item
        // containing "filter" or "фильтр" counts, and an empty stack never does.
        String itemId = stack.m_41720_().toString().toLowerCase();
        boolean result = itemId.contains("filter") || itemId.contains("фильтр");

        System.out.println("DEBUG: isGasFilter - itemId: " + itemId + ", result: " + result);
        return result;
    }

    /**
     * Основная логика установки фильтра
     */
    public static void execute(Player player, ItemStack filterStack) {
        // Entry point for callers without an event. It runs the same checks as the handler, with
        // the same early exit when m_5776_ reports true, and has nothing to cancel.
        if (player.m_9236_().m_5776_()) {
            return;
        }

        ItemStack helmet = player.m_6844_(EquipmentSlot.HEAD);

        if (!GasMaskTickProcedure.isGasMask(helmet)) {
            player.m_5661_(Component.m_237113_("§cНаденьте противогаз для установки фильтра"), true);
            return;
        }

        // Проверяем, установлен ли уже фильтр
        if (GasMaskTickProcedure.hasFilter(helmet)) {
            int remainingTime = GasMaskTickProcedure.getRemainingFilterTime(helmet);
            int minutes = remainingTime / (60 * 20);
            int seconds = (remainingTime % (60 * 20)) / 20;
            player.m_5661_(Component.m_237113_("§eВ противогазе уже установлен фильтр (" + minutes + ":" + String.format("%02d", seconds) + " осталось)"), true);
            return;
        }

        // Устанавливаем фильтр
        GasMaskTickProcedure.installFilter(helmet, filterStack, player);
    }
}
