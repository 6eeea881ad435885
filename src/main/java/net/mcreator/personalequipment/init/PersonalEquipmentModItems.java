/*
 * Declares every item of the personal_equipment namespace through one deferred register. Each
 * field is a lazy handle whose supplier builds the item only when the register fires during item
 * registration, so each item instance is created there and not when this class loads. Calling get
 * on a handle before that point throws. The entries take effect only once REGISTRY is attached to
 * a mod event bus.
 */
package net.mcreator.personalequipment.init;

import net.mcreator.personalequipment.item.AdrenalineItem;
import net.mcreator.personalequipment.item.AntiRadDrugItem;
import net.mcreator.personalequipment.item.BanditItem;
import net.mcreator.personalequipment.item.BatteryItem;
import net.mcreator.personalequipment.item.CompasslItem;
import net.mcreator.personalequipment.item.DetectorItem;
import net.mcreator.personalequipment.item.EtgItem;
import net.mcreator.personalequipment.item.GPSItem;
import net.mcreator.personalequipment.item.GasFilterItem;
import net.mcreator.personalequipment.item.GasmaskItem;
import net.mcreator.personalequipment.item.GeigerCounterItem;
import net.mcreator.personalequipment.item.GreendragonItem;
import net.mcreator.personalequipment.item.IPPItem;
import net.mcreator.personalequipment.item.IRPItem;
import net.mcreator.personalequipment.item.IglaItem;
import net.mcreator.personalequipment.item.KonservItem;
import net.mcreator.personalequipment.item.KorItem;
import net.mcreator.personalequipment.item.MedkitItem;
import net.mcreator.personalequipment.item.NeedlelessInjectorItem;
import net.mcreator.personalequipment.item.NightVisionItem;
import net.mcreator.personalequipment.item.NorephrinItem;
import net.mcreator.personalequipment.item.PropitalItem;
import net.mcreator.personalequipment.item.RadiationActivatorItem;
import net.mcreator.personalequipment.item.RezinaItem;
import net.mcreator.personalequipment.item.Signalflaregun1Item;
import net.mcreator.personalequipment.item.ThermalScannerItem;
import net.mcreator.personalequipment.item.TurneketItem;
import net.mcreator.personalequipment.item.ZagustinItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class PersonalEquipmentModItems {
	/**
	 * The namespace given here prefixes every ID below, so "turneket" becomes
	 * personal_equipment:turneket. Each path must be lowercase and use only letters, digits,
	 * underscores, dots, slashes or hyphens, as ResourceLocation requires.
	 */
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "personal_equipment");
	/**
	 * Each ID may appear only once in this register, since a duplicate name makes register throw.
	 * Renaming an ID changes the key that models, textures, recipes and saved item stacks look up.
	 */
	public static final RegistryObject<Item> TURNEKET = REGISTRY.register("turneket", () -> new TurneketItem());
	public static final RegistryObject<Item> IRP = REGISTRY.register("irp", () -> new IRPItem());
	public static final RegistryObject<Item> KONSERV = REGISTRY.register("konserv", () -> new KonservItem());
	public static final RegistryObject<Item> IPP = REGISTRY.register("ipp", () -> new IPPItem());
	public static final RegistryObject<Item> ADRENALINE = REGISTRY.register("adrenaline", () -> new AdrenalineItem());
	public static final RegistryObject<Item> ZAGUSTIN = REGISTRY.register("zagustin", () -> new ZagustinItem());
	public static final RegistryObject<Item> ETG = REGISTRY.register("etg", () -> new EtgItem());
	public static final RegistryObject<Item> NOREPHRIN = REGISTRY.register("norephrin", () -> new NorephrinItem());
	public static final RegistryObject<Item> PROPITAL = REGISTRY.register("propital", () -> new PropitalItem());
	public static final RegistryObject<Item> GREENDRAGON = REGISTRY.register("greendragon", () -> new GreendragonItem());
	public static final RegistryObject<Item> IGLA = REGISTRY.register("igla", () -> new IglaItem());
	public static final RegistryObject<Item> KOR = REGISTRY.register("kor", () -> new KorItem());
	public static final RegistryObject<Item> DETECTOR = REGISTRY.register("detector", () -> new DetectorItem());
	/**
	 * The field name and the ID can differ in form, as here where SIGNALFLAREGUN_1 maps to
	 * "signalflaregun_1". Code elsewhere refers to the field, while resources refer to the ID.
	 */
	public static final RegistryObject<Item> SIGNALFLAREGUN_1 = REGISTRY.register("signalflaregun_1", () -> new Signalflaregun1Item());
	public static final RegistryObject<Item> MEDKIT = REGISTRY.register("medkit", () -> new MedkitItem());
	public static final RegistryObject<Item> COMPASSL = REGISTRY.register("compassl", () -> new CompasslItem());
	/**
	 * The armour entries build the nested Helmet type of their item class, and their IDs carry a
	 * _helmet suffix.
	 */
	public static final RegistryObject<Item> BANDIT_HELMET = REGISTRY.register("bandit_helmet", () -> new BanditItem.Helmet());
	public static final RegistryObject<Item> THERMAL_SCANNER = REGISTRY.register("thermal_scanner", () -> new ThermalScannerItem());
	public static final RegistryObject<Item> GPS = REGISTRY.register("gps", () -> new GPSItem());
	public static final RegistryObject<Item> GAS_FILTER = REGISTRY.register("gas_filter", () -> new GasFilterItem());
	/**
	 * The night vision and gasmask entries follow the same Helmet pattern, each with a _helmet ID.
	 */
	public static final RegistryObject<Item> NIGHT_VISION_HELMET = REGISTRY.register("night_vision_helmet", () -> new NightVisionItem.Helmet());
	public static final RegistryObject<Item> BATTERY = REGISTRY.register("battery", () -> new BatteryItem());
	public static final RegistryObject<Item> GASMASK_HELMET = REGISTRY.register("gasmask_helmet", () -> new GasmaskItem.Helmet());
	public static final RegistryObject<Item> REZINA = REGISTRY.register("rezina", () -> new RezinaItem());
	public static final RegistryObject<Item> GEIGER_COUNTER = REGISTRY.register("geiger_counter", () -> new GeigerCounterItem());
	public static final RegistryObject<Item> RADIATION_ACTIVATOR = REGISTRY.register("radiation_activator", () -> new RadiationActivatorItem());
	public static final RegistryObject<Item> NEEDLELESS_INJECTOR = REGISTRY.register("needleless_injector", () -> new NeedlelessInjectorItem());
	/**
	 * Suppliers run in declaration order when the register fires. Each one returns a new instance,
	 * so get always yields the single registered object.
	 */
	public static final RegistryObject<Item> ANTI_RAD_DRUG = REGISTRY.register("anti_rad_drug", () -> new AntiRadDrugItem());
}
