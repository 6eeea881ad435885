/*
 * Registers the single gas_breathing sound event in the personal_equipment namespace through a
 * deferred register, with the ID passed to m_262824_ matching the register name.
 */
package net.mcreator.personalequipment.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class PersonalEquipmentModSounds {
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "personal_equipment");
	/**
	 * The register name and the location passed to m_262824_ use the same path, so the handle and
	 * the event's location name the same sound.
	 */
	public static final RegistryObject<SoundEvent> GAS_BREATHING = REGISTRY.register("gas_breathing", () -> SoundEvent.m_262824_(ResourceLocation.fromNamespaceAndPath("personal_equipment", "gas_breathing")));
}
