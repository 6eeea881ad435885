package net.mcreator.personalequipment;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

import net.mcreator.personalequipment.procedures.RadiationSystemProcedure;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.RegistryObject;
import standin.Host;

/** The booted host, a fresh world for each test (no players, no mobs, radiation off) and what players do. */
abstract class ModTest {
	final Host host = Host.get();

	@BeforeEach
	void radiationOff() {
		RadiationSystemProcedure.setRadiationEnabled(false);
	}

	@AfterEach
	void emptyWorld() {
		List.copyOf(host.players).forEach(host::logout);
		host.level.entities.clear();
		host.level.particles.clear();
		host.clientLevel.liveParticles.clear();
	}

	Player login() {
		return host.login("Tester");
	}

	static ItemStack hold(Player player, RegistryObject<Item> item, int count) {
		ItemStack stack = new ItemStack(item.get(), count);
		player.setItemInHand(InteractionHand.MAIN_HAND, stack);
		return stack;
	}

	void use(Player player, int times) {
		for (int i = 0; i < times; i++)
			host.use(player);
	}

	static boolean told(Player player, String text) {
		return player.messages.stream().anyMatch(message -> message.text().contains(text));
	}
}
