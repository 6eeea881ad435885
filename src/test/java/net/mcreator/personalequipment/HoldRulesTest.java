/*
 * Checks how held-use procedures count, break off and finish, and how tolerance and ally healing
 * respond. Tests either click through host helpers or call a procedure's execute directly, then
 * read chat lines, stack counts, damage and effects; tolerance is driven through TolerProcedure's
 * static methods.
 */
package net.mcreator.personalequipment;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.personalequipment.init.PersonalEquipmentModItems;
import net.mcreator.personalequipment.procedures.AdrenalinePriShchielchkiePKMProcedure;
import net.mcreator.personalequipment.procedures.DetectorPriShchielchkiePKMProcedure;
import net.mcreator.personalequipment.procedures.EtgPriShchielchkiePKMProcedure;
import net.mcreator.personalequipment.procedures.GreendragonPriShchielchkiePKMProcedure;
import net.mcreator.personalequipment.procedures.MedkitPriShchielchkiePKMProcedure;
import net.mcreator.personalequipment.procedures.NorephrinPriShchielchkiePKMProcedure;
import net.mcreator.personalequipment.procedures.PropitalPriShchielchkiePKMProcedure;
import net.mcreator.personalequipment.procedures.TolerProcedure;
import net.mcreator.personalequipment.procedures.ZagustinPriShchielchkiePKMProcedure;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.RegistryObject;

/** The hold counters and their interruption, tolerance, the medkit's modes and ally healing. */
class HoldRulesTest extends ModTest {
	/**
	 * Lets each procedure's static execute sit in one list as a method reference.
	 */
	private interface Hold {
		void execute(LevelAccessor world, Player player);
	}

	@Test
	void holdsShowProgressStopWhenTheItemChangesAndRestartWhenUseIsLetGo() {
		List<RegistryObject<Item>> items = List.of(PersonalEquipmentModItems.ADRENALINE, PersonalEquipmentModItems.ZAGUSTIN,
				PersonalEquipmentModItems.ETG, PersonalEquipmentModItems.NOREPHRIN, PersonalEquipmentModItems.PROPITAL,
				PersonalEquipmentModItems.GREENDRAGON, PersonalEquipmentModItems.DETECTOR, PersonalEquipmentModItems.MEDKIT);
		List<Hold> holds = List.of(AdrenalinePriShchielchkiePKMProcedure::execute, ZagustinPriShchielchkiePKMProcedure::execute,
				EtgPriShchielchkiePKMProcedure::execute, NorephrinPriShchielchkiePKMProcedure::execute, PropitalPriShchielchkiePKMProcedure::execute,
				GreendragonPriShchielchkiePKMProcedure::execute, DetectorPriShchielchkiePKMProcedure::execute, MedkitPriShchielchkiePKMProcedure::execute);
		for (int i = 0; i < items.size(); i++) {
			Player player = login();
			ItemStack stack = hold(player, items.get(i), 1);
			// 40 held ticks are two seconds, so progress shows 2/.
			holdUse(player, 40);
			assertTrue(told(player, "2/"), items.get(i).getId().toString());
			// Swapping to KOR and calling the procedure directly must break off the hold; the
			// fragment matches the message whatever the case of its first letter.
			hold(player, PersonalEquipmentModItems.KOR, 1);
			holds.get(i).execute(host.level, player);
			assertTrue(told(player, "рервано"), items.get(i).getId().toString());
			player.setItemInHand(InteractionHand.MAIN_HAND, stack);
			// After 56 ticks held, clicks come 10 ticks apart; HeldUse treats any gap over 8 as a
			// release and restarts at 4, so no hold ever completes and the stack keeps count 1 and
			// damage 0.
			holdUse(player, 56);
			for (int click = 0; click < 300; click++) {
				host.tick(10);
				host.use(player);
			}
			assertEquals(1, stack.getCount(), items.get(i).getId().toString());
			assertEquals(0, stack.m_41773_());
		}
	}

	@Test
	void creativeUseKeepsTheItem() {
		Player player = login();
		// With f_35937_ set, a completed hold still applies f_19605_ but the stack stays at 1.
		player.m_150110_().f_35937_ = true;
		ItemStack stack = hold(player, PersonalEquipmentModItems.ZAGUSTIN, 1);
		holdUse(player, 60);
		assertTrue(player.m_21023_(MobEffects.f_19605_));
		assertEquals(1, stack.getCount());
	}

	@Test
	void fullToleranceOverdosesAndRefusesAdrenaline() {
		Player player = login();
		// 90 plus 30 is capped at 100, which triggers the overdose message and both effects.
		TolerProcedure.increaseTolerance(player, 90);
		TolerProcedure.increaseTolerance(player, 30);
		assertEquals(100, TolerProcedure.getToleranceLevel(player));
		assertTrue(told(player, "ПЕРЕДОЗИРОВКА!"));
		assertTrue(player.m_21023_(MobEffects.f_19597_) && player.m_21023_(MobEffects.f_19610_));
		ItemStack adrenaline = hold(player, PersonalEquipmentModItems.ADRENALINE, 1);
		use(player, 60);
		assertTrue(told(player, "Толерантность 100%! Нельзя использовать стимуляторы!"));
		assertEquals(1, adrenaline.getCount());
		TolerProcedure.showDetailedTolerance(player);
		assertTrue(told(player, "Состояние: ШТРАФ"));
		// Decay runs one point per 100 ticks, as JobsTest sees 30 fall to 29; 1201 ticks take 12
		// points, leaving 88 and a lower state.
		host.tick(1201);
		assertTrue(told(player, "Организм очищен"));
		assertEquals(88, TolerProcedure.getToleranceLevel(player));
		TolerProcedure.showDetailedTolerance(player);
		assertTrue(told(player, "Состояние: Высокий риск"));
	}

	@Test
	void medkitModeSwitchRestartsAndSneakingHealsTheNearestOther() {
		Player player = login();
		hold(player, PersonalEquipmentModItems.MEDKIT, 1);
		// 48 ticks into a self heal, sneaking switches the medkit to healing others, so the hold
		// restarts.
		holdUse(player, 48);
		player.setShiftKeyDown(true);
		// The wolf at 2 is nearer than the cow at 4; only it is healed to 20 and loses f_19620_,
		// and its raw translation key shows in the message.
		TamableAnimal near = host.spawn(new TamableAnimal(new EntityType<>("wolf"), host.level), 2, 64, 0);
		Animal far = host.spawn(new Animal(new EntityType<>("cow"), host.level), 4, 64, 0);
		near.m_21153_(4);
		far.m_21153_(4);
		near.m_7292_(new MobEffectInstance(MobEffects.f_19620_, 200, 0));
		holdUse(player, 100);
		assertTrue(told(player, "Режим лечения изменен! Начинаем заново."));
		assertEquals(20, near.m_21223_());
		assertEquals(4, far.m_21223_());
		assertFalse(near.m_21023_(MobEffects.f_19620_));
		assertTrue(told(player, "entity.minecraft.wolf вылечен!"));
	}

	@Test
	void allyHealingNeedsRangeSneakingAndTheItem() {
		Player player = login();
		ItemStack ipp = hold(player, PersonalEquipmentModItems.IPP, 1);
		Animal far = host.spawn(new Animal(new EntityType<>("cow"), host.level), 4, 64, 0);
		// Without sneaking the interaction is not handled; with it, the cow at 4 is too far.
		assertFalse(host.interact(player, far));
		player.setShiftKeyDown(true);
		assertTrue(host.interact(player, far));
		assertTrue(told(player, "Прервано: слишком далеко"));
		Animal near = host.spawn(new Animal(new EntityType<>("cow"), host.level), 2, 64, 0);
		host.interact(player, near);
		// Letting go of sneak, or changing the held item, breaks off a running ally heal on the
		// next tick.
		player.setShiftKeyDown(false);
		host.tick();
		assertTrue(told(player, "Лечение прервано"));
		player.setShiftKeyDown(true);
		player.messages.clear();
		host.interact(player, near);
		hold(player, PersonalEquipmentModItems.KOR, 1);
		host.tick();
		assertTrue(told(player, "Лечение прервано"));
		player.setItemInHand(InteractionHand.MAIN_HAND, ipp);
		near.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 100, 0));
		// A full hold gives the cow f_19605_, clears f_19614_ and spends the only IPP.
		holdInteract(player, near, 60);
		assertTrue(near.m_21023_(MobEffects.f_19605_) && !near.m_21023_(MobEffects.f_19614_));
		assertTrue(ipp.m_41619_());
	}
}
