package net.mcreator.personalequipment;

import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

import com.mojang.authlib.GameProfile;

import net.mcreator.personalequipment.procedures.RadiationSystemProcedure;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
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

	/** The client's own player: in single player the game fires its clicks and ticks on the client too. */
	Player clientPlayer() {
		Player player = new Player(host.clientLevel, new GameProfile(UUID.randomUUID(), "Tester"));
		player.setPos(0, 64, 0);
		host.players.add(player);
		return player;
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

	/** Holds use for this many ticks: as in the game, the click repeats every 4 ticks. */
	void holdUse(Player player, int ticks) {
		for (int tick = 0; tick < ticks; tick += 4) {
			host.use(player);
			host.tick(4);
		}
	}

	/** Holds use on the target for this many ticks, the click repeating every 4 ticks. */
	void holdInteract(Player player, Entity target, int ticks) {
		for (int tick = 0; tick < ticks; tick += 4) {
			host.interact(player, target);
			host.tick(4);
		}
	}

	static boolean told(Player player, String text) {
		return player.messages.stream().anyMatch(message -> message.text().contains(text));
	}
}
