// Stand-in for the host (Minecraft 1.20.1 + Forge 47), not its code: see README.md.
package net.minecraft.network.chat;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import net.minecraft.ChatFormatting;

/** Literal text, or a key looked up in assets/<namespace>/lang/en_us.json on the classpath. */
public class MutableComponent implements Component {
	private static final Map<String, Map<String, String>> LANGUAGES = new HashMap<>();
	private final String text, key;
	private final List<Component> siblings = new ArrayList<>();
	public ChatFormatting style;

	MutableComponent(String text, String key) {
		this.text = text;
		this.key = key;
	}

	public MutableComponent m_130940_(ChatFormatting style) {
		this.style = style;
		return this;
	}

	public MutableComponent m_7220_(Component sibling) {
		siblings.add(sibling);
		return this;
	}

	@Override
	public String getString() {
		StringBuilder out = new StringBuilder(text != null ? text : translate(key));
		siblings.forEach(sibling -> out.append(sibling.getString()));
		return out.toString();
	}

	private static synchronized String translate(String key) {
		String[] parts = key.split("\\.");
		// Only the lang file named by the key's second dot segment is read in this stub, unlike
		// the game, which merges every namespace's file.
		String namespace = parts.length > 1 ? parts[1] : "minecraft";
		return LANGUAGES.computeIfAbsent(namespace, ns -> {
			var in = MutableComponent.class.getResourceAsStream("/assets/" + ns + "/lang/en_us.json");
			if (in == null)
				return Map.of();
			return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), new TypeToken<Map<String, String>>() {}.getType());
		}).getOrDefault(key, key);
	}

	@Override
	public String toString() {
		return getString();
	}
}
