/*
 * Declares the three flare particle types in the personal_equipment namespace.
 * PersonalEquipmentModParticles reads them back through get to attach their client providers, so
 * the IDs here must line up with the particle classes they are paired with there.
 */
package net.mcreator.personalequipment.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class PersonalEquipmentModParticleTypes {
	public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "personal_equipment");
	/**
	 * Each type is built with false as its constructor argument. The IDs flareflare_0 to
	 * flareflare_2 name the resources that supply each type's sprites.
	 */
	public static final RegistryObject<SimpleParticleType> FLAREFLARE_0 = REGISTRY.register("flareflare_0", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> FLAREFLARE_1 = REGISTRY.register("flareflare_1", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> FLAREFLARE_2 = REGISTRY.register("flareflare_2", () -> new SimpleParticleType(false));
}
