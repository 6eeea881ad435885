/*
 * Registers three creative-mode tabs in the "personal_equipment" namespace through one
 * DeferredRegister and fills each with mod items. Each tab is built by a supplier, so the
 * PersonalEquipmentModItems lookups inside it run only when the tab is created, after the items
 * exist. The tabs are chained by withTabsBefore: the resources tab sits after the main tab, and
 * the device tab after the resources tab.
 */
package net.mcreator.personalequipment.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class PersonalEquipmentModTabs {
	/**
	 * Shared deferred register for all three tabs; none of their suppliers runs until this
	 * register fires during registry creation, which needs it attached to an event bus.
	 */
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "personal_equipment");
	/**
	 * Main equipment tab; its title is a translation key resolved from the language files, and its
	 * icon stack is built lazily from a vanilla item.
	 */
	public static final RegistryObject<CreativeModeTab> PERSONALEQIPMENT = REGISTRY.register("personaleqipment",
			() -> CreativeModeTab.builder().m_257941_(Component.m_237115_("item_group.personal_equipment.personaleqipment")).m_257737_(() -> new ItemStack(Items.f_279545_))
					.m_257501_((parameters, tabData) -> {
						// Items appear in the tab in the order they are accepted here, so moving a
						// line moves the item in the tab.
						tabData.m_246326_(PersonalEquipmentModItems.TURNEKET.get());

						tabData.m_246326_(PersonalEquipmentModItems.IRP.get());
						tabData.m_246326_(PersonalEquipmentModItems.KONSERV.get());
						tabData.m_246326_(PersonalEquipmentModItems.IPP.get());
						tabData.m_246326_(PersonalEquipmentModItems.ADRENALINE.get());
						tabData.m_246326_(PersonalEquipmentModItems.ZAGUSTIN.get());
						tabData.m_246326_(PersonalEquipmentModItems.ETG.get());
						tabData.m_246326_(PersonalEquipmentModItems.NOREPHRIN.get());
						tabData.m_246326_(PersonalEquipmentModItems.PROPITAL.get());
						tabData.m_246326_(PersonalEquipmentModItems.GREENDRAGON.get());
						tabData.m_246326_(PersonalEquipmentModItems.DETECTOR.get());
						tabData.m_246326_(PersonalEquipmentModItems.SIGNALFLAREGUN_1.get());
						tabData.m_246326_(PersonalEquipmentModItems.MEDKIT.get());
						tabData.m_246326_(PersonalEquipmentModItems.COMPASSL.get());

						tabData.m_246326_(PersonalEquipmentModItems.THERMAL_SCANNER.get());

						tabData.m_246326_(PersonalEquipmentModItems.GPS.get());
						tabData.m_246326_(PersonalEquipmentModItems.GEIGER_COUNTER.get());
						tabData.m_246326_(PersonalEquipmentModItems.NEEDLELESS_INJECTOR.get());

					}).m_257652_());
	/**
	 * Resources tab, with the battery item it also lists as its icon; getId is usable before the
	 * main tab object exists, which lets withTabsBefore place this tab after it.
	 */
	public static final RegistryObject<CreativeModeTab> RESOURCES_PERSONALEQIPMENT = REGISTRY.register("resources_personaleqipment",
			() -> CreativeModeTab.builder().m_257941_(Component.m_237115_("item_group.personal_equipment.resources_personaleqipment"))
					.m_257737_(() -> new ItemStack(PersonalEquipmentModItems.BATTERY.get())).m_257501_((parameters, tabData) -> {
						tabData.m_246326_(PersonalEquipmentModItems.IGLA.get());
						tabData.m_246326_(PersonalEquipmentModItems.KOR.get());
						tabData.m_246326_(PersonalEquipmentModItems.GAS_FILTER.get());
						tabData.m_246326_(PersonalEquipmentModItems.BATTERY.get());
						tabData.m_246326_(PersonalEquipmentModItems.REZINA.get());
						tabData.m_246326_(PersonalEquipmentModItems.RADIATION_ACTIVATOR.get());
						tabData.m_246326_(PersonalEquipmentModItems.ANTI_RAD_DRUG.get());
					}).withTabsBefore(PERSONALEQIPMENT.getId()).m_257652_());
	/**
	 * Device tab for the three helmets, placed after the resources tab so the three tabs keep a
	 * fixed order.
	 */
	public static final RegistryObject<CreativeModeTab> DEVICE_PERSONALEQIPMENT = REGISTRY.register("device_personaleqipment",
			() -> CreativeModeTab.builder().m_257941_(Component.m_237115_("item_group.personal_equipment.device_personaleqipment"))
					.m_257737_(() -> new ItemStack(PersonalEquipmentModItems.BANDIT_HELMET.get())).m_257501_((parameters, tabData) -> {
						tabData.m_246326_(PersonalEquipmentModItems.BANDIT_HELMET.get());
						tabData.m_246326_(PersonalEquipmentModItems.NIGHT_VISION_HELMET.get());
						tabData.m_246326_(PersonalEquipmentModItems.GASMASK_HELMET.get());
					}).withTabsBefore(RESOURCES_PERSONALEQIPMENT.getId()).m_257652_());
}
