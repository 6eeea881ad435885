package net.mcreator.personalequipment.procedures;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class LensaticCompassProcedure {

    /**
     * Keyed by Player and cleared only on logout, so entries last for the whole session.
     */
    private static final Map<Player, Long> lastUseTime = new HashMap<>();
    private static final long COOLDOWN = 1000; // 1 секунда задержка между использованиями

    @SubscribeEvent
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        // Обрабатываем только руку, которой игрок использует предмет
        if (event.getHand() != event.getEntity().m_7655_()) {
            return;
        }

        Entity entity = event.getEntity();
        ItemStack itemstack = event.getItemStack();

        // Проверяем, является ли предмет линзатическим компасом
        String itemId = itemstack.m_41720_().toString();
        // Substring match on the item's string form. Both names lead to the same readout, and the
        // event is canceled only for these items, on both sides; the readout comes from the server
        // alone, as in single player the client fires the same click on its own thread.
        if (itemId.contains("lensatic_compass") || itemId.contains("compassl")) {
            if (!event.getLevel().m_5776_())
                execute(event.getLevel(), entity);
            event.setCanceled(true); // Отменяем стандартное действие предмета
        }
    }

    public static void execute(LevelAccessor world, Entity entity) {
        if (!(entity instanceof Player player)) return;

        // Re-reads the stack from the hand so the method also works when called without the event.
        ItemStack itemstack = player.m_21120_(player.m_7655_());
        String itemId = itemstack.m_41720_().toString();

        // Дополнительная проверка предмета
        if (!itemId.contains("lensatic_compass") && !itemId.contains("compassl")) {
            return;
        }

        // Проверяем задержку
        long currentTime = System.currentTimeMillis();
        // A missing player defaults to 0, so the first use always passes. The cooldown uses
        // wall-clock milliseconds, not game ticks.
        long lastUse = lastUseTime.getOrDefault(player, 0L);
        if (currentTime - lastUse < COOLDOWN) {
            return; // Слишком быстро повторили
        }
        lastUseTime.put(player, currentTime);

        // Выводим показания компаса
        displayCompassInfo(player);

        // Создаем эффект поломки (5% шанс потратить прочность)
        if (!player.m_150110_().f_35937_ && world.m_213780_().m_188503_(100) < 5) {
            // Runs for 5 of every 100 rolls, and never when f_35937_ is true.
            itemstack.m_41622_(1, player, (p) -> {
                p.m_21190_(p.m_7655_());
            });
        }
    }

    private static void displayCompassInfo(Player player) {
        // Получаем поворот игрока. The game's yaw 0 faces south; adding 180 makes it a bearing
        // from north, which the azimuth and the direction table below take.
        float yaw = player.m_146908_() + 180;

        // Переводим отрицательный угол в диапазон 0-360
        if (yaw < 0) {
            // A single +360 only normalizes game yaws from -540 upwards.
            yaw += 360;
        }

        // Определяем направление по компасу
        String direction = getCardinalDirection(yaw);

        // Рассчитываем магнитное склонение (упрощенная формула)
        // В реальности склонение зависит от места на Земле
        double magneticDeclination = calculateMagneticDeclination(player);

        // Рассчитываем азимут с учетом склонения
        int magneticAzimuth = (int)(yaw + magneticDeclination) % 360;
        // The cast truncates before the modulo. Yaw 350 plus 14.7 gives 364, shown as 4. Yaw 5
        // minus 12 gives -7, corrected to 353.
        if (magneticAzimuth < 0) magneticAzimuth += 360;

        // Отображаем информацию игроку
        player.m_213846_(Component.m_237113_("§7🧲 Магнитный азимут: §e" + magneticAzimuth + "°"));
        player.m_213846_(Component.m_237113_("§7🧭 Направление: §e" + direction));
    }

    private static String getCardinalDirection(float yaw) {
        // Восемь сторон света, по 45° на каждую
        String[] directions = {"С", "СВ", "В", "ЮВ", "Ю", "ЮЗ", "З", "СЗ"};
        // Rounding centers each 45° sector on its direction. Yaw 22 gives index 0 and yaw 23 gives
        // 1, while yaw 350 rounds to 8 and wraps to 0.
        int index = Math.round(yaw / 45) % 8;
        if (index < 0) index += 8;
        return directions[index];
    }

    /**
     * The sine term spans -15 to 15 and drifts with world time. The UUID remainder keeps its sign,
     * so it spans -4 to 4 and stays fixed per player. The total lies between -21 and 17.
     */
    private static double calculateMagneticDeclination(Player player) {
        // Упрощенная формула магнитного склонения
        // В реальном мире это зависит от геомагнитных координат

        // Используем время мира и UUID игрока для создания консистентного, но уникального значения
        long worldTime = player.m_9236_().m_46467_();

        // Генерируем псевдослучайное, но консистентное значение на основе времени и UUID
        return Math.sin(worldTime * 0.001) * 15.0 + (player.m_20148_().getLeastSignificantBits() % 5) - 2.0;
    }

    // Очистка данных при выходе игрока
    @SubscribeEvent
    public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        lastUseTime.remove(event.getEntity());
    }
}
