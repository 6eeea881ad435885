/*
 * On the client's mod event bus, attaches each flare particle type to its provider factory. The
 * loaded sprite set then reaches the provider, the particle and its sprite choice.
 */
package net.mcreator.personalequipment.init;

import net.mcreator.personalequipment.client.particle.Flareflare0Particle;
import net.mcreator.personalequipment.client.particle.Flareflare1Particle;
import net.mcreator.personalequipment.client.particle.Flareflare2Particle;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class PersonalEquipmentModParticles {
	@SubscribeEvent
	public static void registerParticles(RegisterParticleProvidersEvent event) {
		// Calling get here requires the particle types to be registered already. registerSpriteSet
		// loads the sprites for the type and then calls the provider method with them.
		event.registerSpriteSet(PersonalEquipmentModParticleTypes.FLAREFLARE_0.get(), Flareflare0Particle::provider);
		event.registerSpriteSet(PersonalEquipmentModParticleTypes.FLAREFLARE_1.get(), Flareflare1Particle::provider);
		event.registerSpriteSet(PersonalEquipmentModParticleTypes.FLAREFLARE_2.get(), Flareflare2Particle::provider);
	}
}
