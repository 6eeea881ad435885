/*
 * Registers the mod's sounds, items, particle types and creative tabs on the mod event bus when
 * the loader builds the mod object, so later lookups of those entries work once registration runs.
 */
package net.mcreator.personalequipment;

import net.mcreator.personalequipment.init.PersonalEquipmentModItems;
import net.mcreator.personalequipment.init.PersonalEquipmentModParticleTypes;
import net.mcreator.personalequipment.init.PersonalEquipmentModSounds;
import net.mcreator.personalequipment.init.PersonalEquipmentModTabs;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("personal_equipment")
public class PersonalEquipmentMod {
	public PersonalEquipmentMod() {
		// All four deferred registers share this one bus.
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		PersonalEquipmentModSounds.REGISTRY.register(bus);
		PersonalEquipmentModItems.REGISTRY.register(bus);
		PersonalEquipmentModParticleTypes.REGISTRY.register(bus);
		PersonalEquipmentModTabs.REGISTRY.register(bus);
	}
}
