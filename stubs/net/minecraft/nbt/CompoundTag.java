// Stand-in for the host (Minecraft 1.20.1 + Forge 47), not its code: see README.md.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

/** A typed map; a missing key reads as 0, false or a fresh empty tag. */
public class CompoundTag implements Tag {
	private final Map<String, Object> values = new HashMap<>();

	private <T> T get(String key, Class<T> type, T absent) {
		Object value = values.get(key);
		// A number stored as one type and read as another gives 0 in this stub, unlike the game,
		// which converts between numeric tags.
		return type.isInstance(value) ? type.cast(value) : absent;
	}

	public boolean m_128441_(String key) {
		return values.containsKey(key);
	}

	public CompoundTag m_128469_(String key) {
		return get(key, CompoundTag.class, new CompoundTag());
	}

	public void m_128365_(String key, Tag tag) {
		values.put(key, tag);
	}

	public void m_128347_(String key, double value) {
		values.put(key, value);
	}

	public double m_128459_(String key) {
		return get(key, Double.class, 0.0);
	}

	public void m_128356_(String key, long value) {
		values.put(key, value);
	}

	public long m_128454_(String key) {
		return get(key, Long.class, 0L);
	}

	public void m_128405_(String key, int value) {
		values.put(key, value);
	}

	public int m_128451_(String key) {
		return get(key, Integer.class, 0);
	}

	public void m_128379_(String key, boolean value) {
		values.put(key, value);
	}

	public boolean m_128471_(String key) {
		return get(key, Boolean.class, false);
	}

	@Override
	public String toString() {
		return values.toString();
	}
}
