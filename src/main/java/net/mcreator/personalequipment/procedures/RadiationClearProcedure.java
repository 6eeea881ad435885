package net.mcreator.personalequipment.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class RadiationClearProcedure {

    public static void execute(Entity entity) {
        // Non-player entities are ignored.
        if (entity instanceof Player player) {
            // Очистка радиации игрока
            RadiationSystemProcedure.clearPlayerRadiation(player);
        }
    }

    // Перегрузка без аргументов ничего не делает
    public static void execute() {
    }
}
