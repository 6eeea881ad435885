/*
 * Passes the player of each player tick, in its end phase, to RadiationSystemProcedure.execute.
 */
package net.mcreator.personalequipment.procedures;

import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class PlayerTickRadiationProcedure {

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // PlayerTickEvent fires in both START and END phases, so filtering on END keeps the
        // radiation update to one run per tick.
        if (event.phase == TickEvent.Phase.END) {
            // Обработка радиации для игрока
            RadiationSystemProcedure.execute(event.player);
        }
    }
}
