/*
 * Runs each feature end to end: registrations and tabs, radiation commands and devices, filters
 * and batteries, the scanner, GPS and compass, the detector and medkit, stimulants and tolerance,
 * ally healing, flares, model layers and plain items. Tests act through host calls and helpers
 * such as hold, holdUse and holdInteract, then check chat, tags, effects, counts and damage. Many
 * tests repeat the action with clientPlayer() and expect no messages or changes, showing the work
 * is done only for the server-side player.
 */
package net.mcreator.personalequipment;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import net.mcreator.personalequipment.client.model.ModelNightVision;
import net.mcreator.personalequipment.client.model.ModelREG;
import net.mcreator.personalequipment.client.model.Modelarmor;
import net.mcreator.personalequipment.client.particle.Flareflare0Particle;
import net.mcreator.personalequipment.client.particle.Flareflare1Particle;
import net.mcreator.personalequipment.client.particle.Flareflare2Particle;
import net.mcreator.personalequipment.init.PersonalEquipmentModItems;
import net.mcreator.personalequipment.init.PersonalEquipmentModParticleTypes;
import net.mcreator.personalequipment.procedures.RadiationSystemProcedure;
import net.mcreator.personalequipment.procedures.TolerProcedure;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegistryObject;

/** One test for each job of the mod, driven through the host as a player would. */
class JobsTest extends ModTest {
	/**
	 * Counts registry ids in the personal_equipment namespace, so entries from other namespaces
	 * are ignored.
	 */
	private static long ours(IForgeRegistry<?> registry) {
		return registry.getEntries().keySet().stream().filter(id -> id.namespace().equals("personal_equipment")).count();
	}

	@Test
	void load_registersItemsSoundParticlesAndTabs() {
		// The mod's namespace holds 28 items, 3 particle types and 3 tabs.
		assertEquals(28, ours(ForgeRegistries.ITEMS));
		// The sound registry is compared whole, not through ours, so it must hold gas_breathing
		// and nothing else.
		assertEquals(List.of(ResourceLocation.fromNamespaceAndPath("personal_equipment", "gas_breathing")),
				List.copyOf(ForgeRegistries.SOUND_EVENTS.getEntries().keySet()));
		assertEquals(3, ours(ForgeRegistries.PARTICLE_TYPES));
		assertEquals(3, ours(Registries.f_279569_));
	}

	@Test
	void creativeTabs_inOrderWithTitlesAndItems() {
		assertEquals(List.of("Personal Equipment", "Personal Equipment: Resources", "Personal Equipment: Devices"),
				host.tabs.stream().map(tab -> tab.title.getString()).toList());
		// 18 + 7 + 3 is 28, the registered item count.
		assertEquals(List.of(18, 7, 3), host.tabs.stream().map(tab -> tab.buildContents().size()).toList());
		assertEquals("[1 igla, 1 kor, 1 gas_filter, 1 battery, 1 rezina, 1 radiation_activator, 1 anti_rad_drug]",
				host.tabs.get(1).buildContents().toString());
		assertEquals("[1 bandit_helmet, 1 night_vision_helmet, 1 gasmask_helmet]", host.tabs.get(2).buildContents().toString());
	}

	@Test
	void radiationCommand_flipsTheSystemForEveryone() {
		Player player = login();
		// Level 1 suffices for radiation; radiationclear below runs at 3.
		player.permissionLevel = 1;
		host.command(player, "radiation");
		assertTrue(RadiationSystemProcedure.isRadiationEnabled());
		assertTrue(told(player, "ВКЛЮЧЕНА") && told(player, "текущий уровень"));
		RadiationSystemProcedure.setPlayerRadiationLevel(player, 40);
		// The console flips it back off, and the player's next flip finds the stored 40 gone: the
		// level reads 0.
		host.console("radiation");
		assertFalse(RadiationSystemProcedure.isRadiationEnabled());
		host.command(player, "radiation");
		assertEquals(0.0, RadiationSystemProcedure.getPlayerRadiationLevel(player));
	}

	@Test
	void radiationClearCommand_clearsTheCaller() {
		RadiationSystemProcedure.setRadiationEnabled(true);
		Player player = login();
		RadiationSystemProcedure.setPlayerRadiationLevel(player, 40);
		player.permissionLevel = 3;
		// radiationclear resets the caller's level to 0 at permission 3.
		host.command(player, "radiationclear");
		assertEquals(0.0, RadiationSystemProcedure.getPlayerRadiationLevel(player));
	}

	@Test
	void radiationOverTime_accumulatesWithEffectsAndNotices() {
		RadiationSystemProcedure.setRadiationEnabled(true);
		Player player = login();
		// At y 300, 45 ticks raise the level past 15 and bring f_19613_ with its notice.
		player.setPos(0, 300, 0);
		host.tick(45);
		assertTrue(RadiationSystemProcedure.getPlayerRadiationLevel(player) > 15);
		assertTrue(player.m_21023_(MobEffects.f_19613_));
		assertTrue(told(player, "Появилась мышечная слабость"));
	}

	@Test
	void geigerCounter_airReportAndBodyReportWhenSneaking() {
		Player player = login();
		hold(player, PersonalEquipmentModItems.GEIGER_COUNTER, 1);
		host.use(player);
		assertTrue(told(player, "РАДИАЦИЯ В ВОЗДУХЕ"));
		// Sneaking turns the air reading into a body reading.
		player.setShiftKeyDown(true);
		host.use(player);
		assertTrue(told(player, "РАДИАЦИЯ В ОРГАНИЗМЕ"));
	}

	@Test
	void radiationActivator_flipsAndReports() {
		Player player = login();
		hold(player, PersonalEquipmentModItems.RADIATION_ACTIVATOR, 1);
		// One use turns the global switch on and names its state.
		host.use(player);
		assertTrue(RadiationSystemProcedure.isRadiationEnabled());
		assertTrue(told(player, "[Активатор Радиации] §fСистема §aВКЛЮЧЕНА"));
	}

	@Test
	void injector_clearsRadiationAndSpendsACharge() {
		RadiationSystemProcedure.setRadiationEnabled(true);
		Player player = login();
		RadiationSystemProcedure.setPlayerRadiationLevel(player, 30);
		ItemStack injector = hold(player, PersonalEquipmentModItems.NEEDLELESS_INJECTOR, 1);
		host.use(player);
		assertEquals(0.0, RadiationSystemProcedure.getPlayerRadiationLevel(player));
		assertEquals(1, injector.m_41773_());
		// m_41519_ on m_36335_ reports the item under cooldown, and the tooltip shows 4/5 after
		// one charge.
		assertTrue(player.m_36335_().m_41519_(injector.m_41720_()));
		assertTrue(host.tooltip(injector).contains("§aОсталось использований: 4/5"));
	}

	@Test
	void gasMaskAndFilter_installThenProtectAndDrain() {
		Player player = login();
		host.wear(player, new ItemStack(PersonalEquipmentModItems.GASMASK_HELMET.get()));
		ItemStack filters = hold(player, PersonalEquipmentModItems.GAS_FILTER, 2);
		host.use(player);
		ItemStack mask = player.m_6844_(EquipmentSlot.HEAD);
		assertEquals(1, filters.getCount());
		// A new filter holds 24000 ticks; one worn tick takes it to 23999 and strips f_19614_.
		assertEquals(24000, mask.m_41783_().m_128451_("FilterTime"));
		player.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 200, 0));
		host.tick();
		assertFalse(player.m_21023_(MobEffects.f_19614_));
		assertEquals(23999, mask.m_41783_().m_128451_("FilterTime"));
	}

	@Test
	void nightVisionGogglesAndBattery_installThenSeeAndDrain() {
		Player player = login();
		host.wear(player, new ItemStack(PersonalEquipmentModItems.NIGHT_VISION_HELMET.get()));
		ItemStack batteries = hold(player, PersonalEquipmentModItems.BATTERY, 2);
		host.use(player);
		assertEquals(1, batteries.getCount());
		host.tick();
		assertTrue(player.m_21023_(MobEffects.f_19611_));
		// A battery holds 12000 ticks, and one worn tick takes it to 11999.
		assertEquals(11999, player.m_6844_(EquipmentSlot.HEAD).m_41783_().m_128451_("BatteryTime"));
	}

	@Test
	void thermalScanner_marksLivingThingsWhileActive() {
		Player player = login();
		ItemStack scanner = hold(player, PersonalEquipmentModItems.THERMAL_SCANNER, 1);
		host.use(player);
		assertTrue(scanner.m_41783_().m_128471_("thermal_active"));
		host.spawn(new Monster(new EntityType<>("zombie"), host.level), 5, 64, 0);
		host.tick();
		// One tick against one zombie at 5 gives five f_123745_ particles and spends one battery
		// point, 1000 to 999.
		assertEquals(5, host.level.particles.stream().filter(p -> p.type() == ParticleTypes.f_123745_).count());
		assertEquals(999, scanner.m_41783_().m_128451_("battery"));
	}

	@Test
	void gps_showsPositionAndTime() {
		Player player = login();
		player.setPos(10.5, 70, -3.2);
		host.level.dayTime = 13500;
		hold(player, PersonalEquipmentModItems.GPS, 1);
		host.use(player);
		// Coordinates round down, not toward zero: 10.5 shows 10 and -3.2 shows -4.
		assertTrue(told(player, "X: §f10 ") && told(player, "Y: §f70 ") && told(player, "Z: §f-4 "));
		// 19:30 agrees with 1000 ticks an hour counted from 06:00: 13500 / 1000 + 6 = 19.5.
		assertTrue(told(player, "19:30"));
	}

	@Test
	void compass_showsAzimuthAndDirectionOncePerSecond() {
		Player player = login();
		// Yaw 90 is expected to show З.
		player.setYRot(90);
		hold(player, PersonalEquipmentModItems.COMPASSL, 1);
		host.use(player);
		assertTrue(told(player, "Магнитный азимут") && told(player, "Направление: §eЗ"));
		int said = player.messages.size();
		// An immediate second use adds no lines, since reports come at most once a second.
		host.use(player);
		assertEquals(said, player.messages.size());
		Player client = clientPlayer();
		hold(client, PersonalEquipmentModItems.COMPASSL, 1);
		host.use(client);
		// The client copy of the compass prints nothing.
		assertTrue(client.messages.isEmpty());
	}

	@Test
	void detector_listsHeartbeatsAfterThreeSecondsHeld() {
		Player player = login();
		ItemStack detector = hold(player, PersonalEquipmentModItems.DETECTOR, 1);
		host.spawn(new Monster(new EntityType<>("zombie"), host.level), 5, 64, 0);
		// 56 held ticks are short of three seconds; one more click crosses it, reports the zombie
		// and spends one durability.
		holdUse(player, 56);
		assertFalse(told(player, "Обнаружены сердцебиения"));
		host.use(player);
		assertTrue(told(player, "Обнаружены сердцебиения") && told(player, "Зомби"));
		assertEquals(1, detector.m_41773_());
		Player client = clientPlayer();
		hold(client, PersonalEquipmentModItems.DETECTOR, 1);
		holdUse(client, 60);
		assertTrue(client.messages.isEmpty());
	}

	@Test
	void medkit_healsSelfAfterFifteenSecondsHeld() {
		Player player = login();
		player.m_21153_(5);
		player.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 400, 0));
		ItemStack medkit = hold(player, PersonalEquipmentModItems.MEDKIT, 1);
		// 300 ticks are 15 seconds at 20 a second, the full self heal: health 5 goes to 20,
		// f_19614_ gives way to f_19605_, and damage rises by 1.
		holdUse(player, 300);
		assertTrue(told(player, "Лечим себя: 15/15 сек."));
		assertEquals(20, player.m_21223_());
		assertFalse(player.m_21023_(MobEffects.f_19614_));
		assertTrue(player.m_21023_(MobEffects.f_19605_));
		assertEquals(1, medkit.m_41773_());
		Player client = clientPlayer();
		client.m_21153_(5);
		hold(client, PersonalEquipmentModItems.MEDKIT, 1);
		holdUse(client, 300);
		// The client medkit heals nothing: health stays 5.
		assertEquals(5, client.m_21223_());
	}

	@Test
	void stimulants_applyEffectsUseOneAndRaiseTolerance() {
		Map<RegistryObject<Item>, MobEffect> effects = Map.of(PersonalEquipmentModItems.ADRENALINE, MobEffects.f_19600_,
				PersonalEquipmentModItems.ZAGUSTIN, MobEffects.f_19605_, PersonalEquipmentModItems.ETG, MobEffects.f_19605_,
				PersonalEquipmentModItems.NOREPHRIN, MobEffects.f_19603_, PersonalEquipmentModItems.PROPITAL, MobEffects.f_19607_,
				PersonalEquipmentModItems.GREENDRAGON, MobEffects.f_19603_);
		// Each first dose from zero tolerance must leave exactly this value.
		Map<RegistryObject<Item>, Integer> tolerance = Map.of(PersonalEquipmentModItems.ADRENALINE, 25, PersonalEquipmentModItems.ZAGUSTIN, 15,
				PersonalEquipmentModItems.ETG, 10, PersonalEquipmentModItems.NOREPHRIN, 20, PersonalEquipmentModItems.PROPITAL, 18,
				PersonalEquipmentModItems.GREENDRAGON, 30);
		effects.forEach((item, effect) -> {
			Player player = login();
			ItemStack stack = hold(player, item, 16);
			holdUse(player, 60);
			assertTrue(player.m_21023_(effect), item.getId().toString());
			assertEquals(15, stack.getCount());
			assertEquals(tolerance.get(item), TolerProcedure.getToleranceLevel(player));
			Player client = clientPlayer();
			ItemStack copy = hold(client, item, 16);
			// The client copy of each stimulant stays at 16 with no effect and no message.
			holdUse(client, 60);
			assertEquals(16, copy.getCount(), item.getId().toString());
			assertTrue(client.messages.isEmpty() && !client.m_21023_(effect));
		});
	}

	@Test
	void tolerance_shownDecaysAndReported() {
		Player player = login();
		TolerProcedure.increaseTolerance(player, 30);
		// The new level goes to the action bar; 100 ticks later it has dropped by one, 30 to 29.
		assertTrue(player.messages.get(player.messages.size() - 1).actionBar() && told(player, "30%"));
		host.tick(100);
		assertEquals(29, TolerProcedure.getToleranceLevel(player));
		TolerProcedure.showDetailedTolerance(player);
		assertTrue(told(player, "Текущий уровень: 29%"));
	}

	@Test
	void allyHealing_tourniquetOnASneakingInteraction() {
		Player player = login();
		player.setShiftKeyDown(true);
		ItemStack tourniquets = hold(player, PersonalEquipmentModItems.TURNEKET, 2);
		Animal wolf = host.spawn(new Animal(new EntityType<>("wolf"), host.level), 2, 64, 0);
		assertTrue(host.interact(player, wolf));
		// An interaction, 4 ticks and 56 held ticks complete the heal: one of two tourniquets is
		// spent, and the wolf gets f_19605_ and f_19617_.
		host.tick(4);
		holdInteract(player, wolf, 56);
		assertTrue(wolf.m_21023_(MobEffects.f_19605_) && wolf.m_21023_(MobEffects.f_19617_));
		assertEquals(1, tourniquets.getCount());
		Player client = clientPlayer();
		client.setShiftKeyDown(true);
		ItemStack copies = hold(client, PersonalEquipmentModItems.TURNEKET, 2);
		Animal cow = host.spawn(new Animal(new EntityType<>("cow"), host.level), 2, 64, 0);
		assertTrue(host.interact(client, cow));
		holdInteract(client, cow, 60);
		// The client tourniquet neither heals the cow nor spends an item.
		assertFalse(cow.m_21023_(MobEffects.f_19605_));
		assertEquals(2, copies.getCount());
	}

	@Test
	void flareGun_sendsUpThreeFlaresThatExpire() {
		Player player = login();
		hold(player, PersonalEquipmentModItems.SIGNALFLAREGUN_1, 1);
		host.use(player);
		assertEquals(List.of(PersonalEquipmentModParticleTypes.FLAREFLARE_0.get(), PersonalEquipmentModParticleTypes.FLAREFLARE_1.get(),
				PersonalEquipmentModParticleTypes.FLAREFLARE_2.get()), host.level.particles.stream().map(p -> p.type()).toList());
		assertEquals(List.of(Flareflare0Particle.class, Flareflare1Particle.class, Flareflare2Particle.class),
				host.clientLevel.liveParticles.stream().map(Object::getClass).toList());
		// Starting 1.5 above with speed 0.8, the first flare is above the player's height plus 2
		// after 7 ticks; all three are gone after 8.
		host.tick(7);
		assertTrue(host.clientLevel.liveParticles.get(0).y > player.m_20186_() + 2);
		host.tick();
		assertTrue(host.clientLevel.liveParticles.isEmpty());
	}

	@Test
	void modelLayers_bakeAndEachModelFindsItsParts() {
		assertEquals(3, host.layers.size());
		// Building the armour model from its baked layer is checked only for not failing.
		new Modelarmor<>(host.layers.get(Modelarmor.LAYER_LOCATION));
		ModelNightVision<Player> goggles = new ModelNightVision<>(host.layers.get(ModelNightVision.LAYER_LOCATION));
		// A yaw of 90 degrees becomes π/2 on Head, while the NightVision part stays unrotated.
		goggles.m_6973_(null, 0, 0, 0, 90, 0);
		assertEquals((float) Math.PI / 2, goggles.Head.f_104204_, 1e-6);
		assertEquals(0, goggles.NightVision.f_104204_);
		ModelREG<Player> reg = new ModelREG<>(host.layers.get(ModelREG.LAYER_LOCATION));
		// The REG model's reg part carries 21 cubes.
		assertEquals(21, reg.reg.cubes.size());
	}

	@Test
	void helmetsAreWornFoodIsEatenPlainItemsPass() {
		Player player = login();
		for (RegistryObject<Item> helmet : List.of(PersonalEquipmentModItems.BANDIT_HELMET, PersonalEquipmentModItems.NIGHT_VISION_HELMET,
				PersonalEquipmentModItems.GASMASK_HELMET)) {
			ItemStack worn = hold(player, helmet, 1);
			host.use(player);
			// Using a helmet from the hand puts that same stack on the head.
			assertSame(worn, player.m_6844_(EquipmentSlot.HEAD));
		}
		player.foodLevel = 10;
		ItemStack rations = hold(player, PersonalEquipmentModItems.IRP, 2);
		host.use(player);
		// One IRP takes food from 10 to 20 and leaves one of two; Konserv takes 10 to 16.
		assertEquals(20, player.foodLevel);
		assertEquals(1, rations.getCount());
		player.foodLevel = 10;
		hold(player, PersonalEquipmentModItems.KONSERV, 1);
		host.use(player);
		assertEquals(16, player.foodLevel);
		for (RegistryObject<Item> plain : List.of(PersonalEquipmentModItems.IGLA, PersonalEquipmentModItems.KOR, PersonalEquipmentModItems.REZINA,
				PersonalEquipmentModItems.ANTI_RAD_DRUG)) {
			ItemStack stack = hold(player, plain, 3);
			// Plain items return PASS on use and keep their count.
			assertEquals(InteractionResult.PASS, host.use(player).result());
			assertEquals(3, stack.getCount());
		}
	}
}
