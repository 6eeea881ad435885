/*
 * Exercises the devices as a player would: each test logs in a fresh player, puts the item in
 * hand, off hand or on the head, then mixes use calls, held-use runs and ticks, and checks counts,
 * damage, NBT tags, effects and chat lines. Radiation tests set global state through
 * RadiationSystemProcedure's static setters, and timed tests set a tag near its end so a few ticks
 * reach the warning or the run-out.
 */
package net.mcreator.personalequipment;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import com.mojang.authlib.GameProfile;

import net.mcreator.personalequipment.init.PersonalEquipmentModItems;
import net.mcreator.personalequipment.procedures.RadiationSystemProcedure;
import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** The injector, the filter and battery, the thermal scanner and the detector. */
class DeviceRulesTest extends ModTest {
	@Test
	void injectorRefusesWithoutRadiationAndReloadsWhenEmpty() {
		Player player = login();
		ItemStack injector = hold(player, PersonalEquipmentModItems.NEEDLELESS_INJECTOR, 1);
		// Radiation has not been set, so the injector refuses and spends no charge: damage stays
		// 0.
		host.use(player);
		assertTrue(told(player, "нет радиации для лечения"));
		assertEquals(0, injector.m_41773_());
		// Damage 5 is the empty state, since one use takes damage to 1 and shows 4/5 left;
		// m_142158_ then gives 0 and m_142159_ gives red's colour.
		injector.m_41721_(5);
		assertEquals(0, injector.m_41720_().m_142158_(injector));
		assertEquals(ChatFormatting.RED.m_126665_(), injector.m_41720_().m_142159_(injector));
		assertTrue(host.tooltip(injector).contains("§cПуст! Нужно заправить 'Лазурь бриллиантовая'"));
		// Empty, with no refill drug anywhere, the use only tells the player what to find.
		host.use(player);
		assertTrue(told(player, "Найдите 'Лазурь бриллиантовая'"));
		ItemStack drugs = new ItemStack(PersonalEquipmentModItems.ANTI_RAD_DRUG.get(), 2);
		// The drugs sit in slot 7, not the hand, so the refill finds them in the inventory; it
		// takes one of two and resets damage to 0.
		player.m_150109_().setItem(7, drugs);
		host.use(player);
		assertEquals(0, injector.m_41773_());
		assertEquals(1, drugs.getCount());
		assertTrue(told(player, "Инъектор заправлен"));
	}

	@Test
	void injectorLastChargeEmptiesItAndCooldownBlocksTheNextUse() {
		RadiationSystemProcedure.setRadiationEnabled(true);
		Player player = login();
		player.setPos(0, 0, 0);
		ItemStack injector = hold(player, PersonalEquipmentModItems.NEEDLELESS_INJECTOR, 1);
		// Damage 4 leaves one charge, so this use spends the last one and reports the injector
		// empty.
		injector.m_41721_(4);
		RadiationSystemProcedure.setPlayerRadiationLevel(player, 30);
		host.use(player);
		assertTrue(told(player, "Инъектор пуст! Нужно заправить"));
		// Radiation and damage are reset, yet the next use straight away changes nothing because
		// the cooldown still holds; 20 ticks later it has lifted and radiation clears.
		RadiationSystemProcedure.setPlayerRadiationLevel(player, 30);
		injector.m_41721_(0);
		host.use(player);
		assertEquals(30.0, RadiationSystemProcedure.getPlayerRadiationLevel(player));
		host.tick(20);
		host.use(player);
		assertEquals(0.0, RadiationSystemProcedure.getPlayerRadiationLevel(player));
	}

	@Test
	void filterRefusedWithoutAMaskOrWithOneInAndKeptInCreative() {
		Player player = login();
		ItemStack filters = hold(player, PersonalEquipmentModItems.GAS_FILTER, 3);
		// Without a mask on the head the filter is refused and all three stay in hand.
		host.use(player);
		assertTrue(told(player, "Наденьте противогаз"));
		assertEquals(3, filters.getCount());
		host.wear(player, new ItemStack(PersonalEquipmentModItems.GASMASK_HELMET.get()));
		// With f_35937_ set the install succeeds but the stack stays at 3; the second use then
		// finds a filter already in.
		player.m_150110_().f_35937_ = true;
		host.use(player);
		assertEquals(3, filters.getCount());
		host.use(player);
		// 20:00 is the 24000 ticks a new filter holds, at 20 ticks a second: 1200 seconds.
		assertTrue(told(player, "уже установлен фильтр (20:00 осталось)"));
	}

	@Test
	void filterWarnsThenRunsOutThenReminds() {
		Player player = login();
		ItemStack mask = new ItemStack(PersonalEquipmentModItems.GASMASK_HELMET.get());
		mask.m_41784_().m_128379_("HasFilter", true);
		// 201 ticks: one tick brings it to 200, which is 10 seconds, the warning point; 200 more
		// run it out and clear HasFilter.
		mask.m_41784_().m_128405_("FilterTime", 201);
		host.wear(player, mask);
		host.tick();
		assertTrue(told(player, "Фильтр противогаза заканчивается: 10 сек"));
		host.tick(200);
		assertTrue(told(player, "Фильтр противогаза израсходован"));
		assertFalse(mask.m_41783_().m_128471_("HasFilter"));
		// With the filter spent, the mask no longer strips f_19614_, which JobsTest sees removed
		// on the first tick with a filter, and a reminder follows within 100 ticks.
		player.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 200, 0));
		host.tick(100);
		assertTrue(player.m_21023_(MobEffects.f_19614_));
		assertTrue(told(player, "Требуется фильтр для противогаза"));
	}

	@Test
	void batteryRefusedWithoutGogglesAndGogglesGoDarkWhenItRunsOut() {
		Player player = login();
		ItemStack batteries = hold(player, PersonalEquipmentModItems.BATTERY, 2);
		host.use(player);
		assertTrue(told(player, "Наденьте очки ночного зрения"));
		assertEquals(2, batteries.getCount());
		ItemStack goggles = new ItemStack(PersonalEquipmentModItems.NIGHT_VISION_HELMET.get());
		host.wear(player, goggles);
		// The first use installs one battery; the second finds one in and reports 10:00, the 12000
		// ticks a battery holds.
		host.use(player);
		host.use(player);
		assertTrue(told(player, "уже установлена батарейка (10:00 осталось)"));
		// At 2 ticks left the first tick still grants f_19611_; the second reaches 0, reports the
		// battery dead and takes the effect away.
		goggles.m_41783_().m_128405_("BatteryTime", 2);
		host.tick();
		assertTrue(player.m_21023_(MobEffects.f_19611_));
		host.tick();
		assertTrue(told(player, "Батарейка разрядилась"));
		assertFalse(player.m_21023_(MobEffects.f_19611_));
		host.tick(100);
		assertTrue(told(player, "Требуется батарейка"));
	}

	@Test
	void thermalScannerKindsAndDistanceBands() {
		Player player = login();
		ItemStack scanner = new ItemStack(PersonalEquipmentModItems.THERMAL_SCANNER.get());
		// Held in the off hand and switched on by tag, the scanner starts at battery 10 with no
		// use call.
		player.setItemInHand(InteractionHand.OFF_HAND, scanner);
		scanner.m_41784_().m_128379_("thermal_active", true);
		scanner.m_41784_().m_128405_("battery", 10);
		List<LivingEntity> marked = List.of(new Animal(new EntityType<>("cow"), host.level), new Mob(new EntityType<>("villager"), host.level),
				new LivingEntity(new EntityType<>("wolf"), host.level), new LivingEntity(new EntityType<>("skeleton"), host.level),
				new Monster(new EntityType<>("zombie"), host.level));
		List<SimpleParticleType> expected = List.of(ParticleTypes.f_175830_, ParticleTypes.f_123744_, ParticleTypes.f_123744_,
				ParticleTypes.f_123745_, ParticleTypes.f_123755_);
		for (int i = 0; i < marked.size(); i++) {
			// Index 4, the zombie, stands at x 27 instead of 3; JobsTest sees a zombie at 5 marked
			// with f_123745_, so f_123755_ here comes from the distance band.
			host.spawn(marked.get(i), i == 4 ? 27 : 3, 64, 0);
			host.tick();
			assertEquals(expected.get(i), host.level.particles.get(host.level.particles.size() - 1).type(), marked.get(i).m_6095_().toString());
			host.level.particles.clear();
			host.level.entities.remove(marked.get(i));
		}
		// Five rounds of one tick each took the battery from 10 to 5, one point per tick.
		assertEquals(5, scanner.m_41783_().m_128451_("battery"));
	}

	@Test
	void thermalScannerSwitchesOffAtEmptyAndRefillsOnTheNextToggle() {
		Player player = login();
		ItemStack scanner = hold(player, PersonalEquipmentModItems.THERMAL_SCANNER, 1);
		host.use(player);
		CompoundTag tag = scanner.m_41783_();
		// At battery 1 one tick switches the scanner off and reports it; by the next tick the
		// battery reads 0.
		tag.m_128405_("battery", 1);
		host.tick();
		assertFalse(tag.m_128471_("thermal_active"));
		assertTrue(told(player, "Батарея разряжена"));
		host.tick();
		assertEquals(0, tag.m_128451_("battery"));
		// Toggling on from empty refills to 1000; the following toggle switches it off.
		host.use(player);
		assertEquals(1000, tag.m_128451_("battery"));
		host.use(player);
		assertTrue(told(player, "Тепловизор отключен"));
	}

	@Test
	void detectorReportsNoneOrNearestFirstAndBreaksWhenWornOut() {
		Player player = login();
		ItemStack detector = hold(player, PersonalEquipmentModItems.DETECTOR, 1);
		holdUse(player, 60);
		assertTrue(told(player, "Сердцебиений не обнаружено"));
		// The creeper at 20 is spawned before the player at 4, so the report's order comes from
		// distance, not spawn order.
		host.spawn(new Monster(new EntityType<>("creeper"), host.level), 20, 64, 0);
		host.spawn(new Player(host.level, new GameProfile(UUID.randomUUID(), "Alex")), 4, 64, 0);
		player.messages.clear();
		// Damage 49 of the 50 the detector holds makes this run its last; afterwards the main hand
		// is empty.
		detector.m_41721_(49);
		holdUse(player, 60);
		List<String> said = player.messages.stream().map(Player.Message::text).toList();
		int header = said.indexOf("§6[Детектор] Обнаружены сердцебиения:");
		assertTrue(said.get(header + 1).contains("Человек") && said.get(header + 2).contains("Крипер"));
		assertTrue(player.m_6844_(EquipmentSlot.MAINHAND).m_41619_());
	}
}
