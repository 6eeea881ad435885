/*
 * Checks resources against the live registries. Each creative tab title and each item in this
 * mod's namespace must have an en_us.json entry. Each registered particle type needs a JSON file,
 * and every texture it names must exist as a PNG.
 */
package net.mcreator.personalequipment;

import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.registries.ForgeRegistries;

/** What the mod's code names in its resources and layers is there. */
class ResourcesTest extends ModTest {
	/**
	 * A missing resource fails the assertion with its path as the message, before parsing can
	 * throw.
	 */
	private static JsonObject json(String path) {
		var in = ResourcesTest.class.getResourceAsStream(path);
		assertNotNull(in, path);
		return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
	}

	@Test
	void langNamesEveryTabTitleAndItem() {
		JsonObject lang = json("/assets/personal_equipment/lang/en_us.json");
		for (CreativeModeTab tab : host.tabs)
			assertNotEquals(tab.title.getString(), lang.get(tab.title.getString()));
		ForgeRegistries.ITEMS.getEntries().forEach((id, item) -> {
			// Items from other namespaces are skipped, and each item's key is looked up and
			// reported on failure.
			if (id.namespace().equals("personal_equipment"))
				assertNotNull(lang.get(item.m_5524_()), item.m_5524_());
		});
	}

	@Test
	void everyParticleTypeHasItsJsonAndTextures() {
		ForgeRegistries.PARTICLE_TYPES.getEntries().keySet().forEach(id -> json("/assets/" + id.namespace() + "/particles/" + id.path() + ".json")
				.getAsJsonArray("textures").forEach(texture -> {
					// Each texture is read as namespace:path. The namespace picks the assets
					// folder, and the path names a PNG under textures/particle.
					String[] parts = texture.getAsString().split(":");
					assertNotNull(getClass().getResource("/assets/" + parts[0] + "/textures/particle/" + parts[1] + ".png"), texture.getAsString());
				}));
	}
}
