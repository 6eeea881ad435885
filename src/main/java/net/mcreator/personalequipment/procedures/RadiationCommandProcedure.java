/*
 * Given a player, flips the radiation switch held by RadiationSystemProcedure, then reports the
 * new state and the radiation level at the player's position.
 */
package net.mcreator.personalequipment.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class RadiationCommandProcedure {

    public static void execute(Entity entity) {
        if (entity instanceof Player player) {
            // Переключаем состояние системы радиации
            boolean currentState = RadiationSystemProcedure.isRadiationEnabled();
            RadiationSystemProcedure.setRadiationEnabled(!currentState);

            // currentState is the value before the flip, so !currentState is the new state:
            // "ВКЛЮЧЕНА" when radiation was off.
            String state = !currentState ? "§aВКЛЮЧЕНА" : "§cВЫКЛЮЧЕНА";
            player.m_5661_(Component.m_237113_("§6[Радиация] §fСистема " + state), true);

            // Тестовое сообщение для отладки
            double testLevel = RadiationSystemProcedure.getRadiationLevelAtPosition(player);
            // The level is formatted to one decimal, so 12.34 shows as "12.3", or "12,3" under a
            // locale that uses a comma.
            player.m_5661_(Component.m_237113_("§eТест: текущий уровень " +
                    String.format("%.1f", testLevel) + " мкЗв/ч"), false);
        }
    }

    // Перегрузка без аргументов ничего не делает
    public static void execute() {
    }
}
