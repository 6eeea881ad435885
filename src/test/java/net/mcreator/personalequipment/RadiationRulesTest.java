/*
 * Drives the radiation procedure through the shared host. Each test switches the global system on,
 * logs in a player with a chosen level and height, then ticks, uses items or runs commands. It
 * then checks the level, effects, health and chat. Height sets the trend: at 300 the level grows,
 * and at 50 it falls. ModTest turns the switch off before every test and empties the world after,
 * so tests start alike.
 */
package net.mcreator.personalequipment;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import net.mcreator.personalequipment.init.PersonalEquipmentModItems;
import net.mcreator.personalequipment.procedures.RadiationSystemProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.util.FakePlayerFactory;

/** The radiation system: accumulation, tiers, decay, protection, treatment cooldown, switches, commands, Geiger bands. */
class RadiationRulesTest extends ModTest {
	private static double radiation(Player player) {
		return RadiationSystemProcedure.getPlayerRadiationLevel(player);
	}

	/**
	 * The system is switched on before the level is set, because setting a level while it is off
	 * only sends a notice and leaves zero, as offClearsThenNothingChanges shows.
	 */
	private Player exposed(double level, double y) {
		RadiationSystemProcedure.setRadiationEnabled(true);
		Player player = login();
		RadiationSystemProcedure.setPlayerRadiationLevel(player, level);
		player.setPos(0, y, 0);
		return player;
	}

	@Test
	void tiersFollowTheLevelUpAndDown() {
		Player player = exposed(55, 0);
		// At 55 the first four effects are on and the fifth is off. Reducing by 35 to 20 leaves
		// only the first, so each effect follows its own threshold both rising and falling.
		List<MobEffect> tiers = List.of(MobEffects.f_19613_, MobEffects.f_19612_, MobEffects.f_19604_, MobEffects.f_19614_, MobEffects.f_19615_);
		assertEquals(List.of(true, true, true, true, false), tiers.stream().map(player::m_21023_).toList());
		RadiationSystemProcedure.reducePlayerRadiation(player, 35);
		assertEquals(List.of(true, false, false, false, false), tiers.stream().map(player::m_21023_).toList());
		// The notice names the amount removed (35), not the new level (20).
		assertTrue(told(player, "снижен на 35"));
	}

	@Test
	void criticalLevelHurtsEveryEightyTicks() {
		Player player = exposed(90, 0);
		// Health reads 17 once the level is set to 90, then drops by 3 at tick 80 and by 3 again
		// on tick 81.
		assertEquals(17, player.m_21223_());
		assertTrue(told(player, "КРИТИЧЕСКИЙ УРОВЕНЬ"));
		host.tick(80);
		assertEquals(14, player.m_21223_());
		host.tick();
		assertEquals(11, player.m_21223_());
	}

	@Test
	void eachNoticeOnlyOnTheStepThatCrossesIt() {
		// Each start sits 0.01 below a threshold at height 300, where the level grows. Three ticks
		// carry it across, and the notice must appear exactly once, not again on the later ticks.
		Map<Double, String> notices = Map.of(29.99, "Тошнота и головокружение", 49.99, "ОРГАНИЗМ ОТРАВЛЕН", 69.99, "КРИТИЧЕСКОЕ СОСТОЯНИЕ");
		notices.forEach((below, notice) -> {
			Player player = exposed(below, 300);
			host.tick(3);
			assertEquals(1, player.messages.stream().filter(m -> m.text().contains(notice)).count(), notice);
		});
	}

	@Test
	void belowFiftyOrProtectedItIsShedSlowly() {
		Player low = exposed(0.001, 50);
		host.tick(2);
		// At height 50, 0.001 is gone within two ticks, and reaching zero sends the cleared
		// notice.
		assertEquals(0.0, radiation(low));
		assertTrue(told(low, "Организм очищен от радиации"));
		Player masked = exposed(10, 300);
		ItemStack mask = new ItemStack(PersonalEquipmentModItems.GASMASK_HELMET.get());
		mask.m_41784_().m_128379_("HasFilter", true);
		mask.m_41784_().m_128405_("FilterTime", 100);
		host.wear(masked, mask);
		host.tick(10);
		// A mask whose tag has HasFilter and FilterTime 100 turns growth at 300 into a loss of
		// 0.0008 per tick: 10 ticks give 10 - 0.008 = 9.992.
		assertEquals(10 - 10 * 0.0008, radiation(masked), 1e-9);
	}

	@Test
	void treatmentHoldsOffAccumulationForASecond() throws InterruptedException {
		Player player = exposed(20, 300);
		RadiationSystemProcedure.clearPlayerRadiation(player);
		host.tick(5);
		// Five ticks at 300 after clearing still leave zero, so accumulation is held off after
		// treatment.
		assertEquals(0.0, radiation(player));
		// The hold-off is measured in wall-clock time, not ticks, so the test sleeps 1.1 s before
		// one tick shows growth again.
		Thread.sleep(1100);
		host.tick();
		assertTrue(radiation(player) > 0);
	}

	@Test
	void offClearsThenNothingChanges() {
		Player player = exposed(40, 300);
		RadiationSystemProcedure.setRadiationEnabled(false);
		host.tick(20);
		// Switching off brings the level to zero by the end of 20 ticks at height 300.
		assertEquals(0.0, radiation(player));
		RadiationSystemProcedure.setPlayerRadiationLevel(player, 10);
		assertTrue(told(player, "Система радиации выключена"));
		assertEquals(0.0, radiation(player));
	}

	@Test
	void deathClearsAndServerStartSwitchesOff() {
		Player player = exposed(60, 0);
		host.die(player);
		assertEquals(0.0, radiation(player));
		host.startServer();
		// Starting the server turns the switch off, even though this test had it on.
		assertFalse(RadiationSystemProcedure.isRadiationEnabled());
	}

	@Test
	void commandsNeedTheirOpLevel() {
		Player player = exposed(30, 0);
		// Without raised permission the command is refused as unknown, as the stub dispatcher does
		// for a failed requirement, and the switch stays on.
		host.command(player, "radiation");
		assertTrue(RadiationSystemProcedure.isRadiationEnabled());
		assertTrue(told(player, "Unknown or incomplete command"));
		player.permissionLevel = 2;
		host.command(player, "radiationclear");
		// Level 2 is not enough for radiationclear.
		assertEquals(30.0, radiation(player));
		host.console("radiationclear");
		// The console's run leaves this player at 30, and its reply goes to the level's fake
		// player.
		assertEquals(30.0, radiation(player));
		assertTrue(told(FakePlayerFactory.getMinecraft(host.level), "Вся радиация выведена"));
		host.command(player, "radiation");
		assertFalse(RadiationSystemProcedure.isRadiationEnabled());
	}

	@Test
	void geigerDangerBandsAndSymptoms() {
		// The player's level is zero here, so the band reported depends on height alone.
		Map<Double, String> bands = Map.of(60.0, "Низкий", 100.0, "Повышенный", 150.0, "Высокий", 300.0, "СМЕРТЕЛЬНО!");
		bands.forEach((y, band) -> {
			Player player = exposed(0, y);
			hold(player, PersonalEquipmentModItems.GEIGER_COUNTER, 1);
			host.use(player);
			assertTrue(told(player, band), band);
		});
		// With the system off, the counter reports safe whatever the height.
		RadiationSystemProcedure.setRadiationEnabled(false);
		Player safe = login();
		hold(safe, PersonalEquipmentModItems.GEIGER_COUNTER, 1);
		host.use(safe);
		assertTrue(told(safe, "Безопасно"));
		Player sick = exposed(55, 0);
		sick.setShiftKeyDown(true);
		hold(sick, PersonalEquipmentModItems.GEIGER_COUNTER, 1);
		host.use(sick);
		// A sneaking use lists symptoms, and at 55 it must name these three but not the fourth.
		assertTrue(told(sick, "Слабость") && told(sick, "Отравление") && told(sick, "СМЕРТЕЛЬНО!"));
		assertFalse(told(sick, "Увядание"));
	}
}
