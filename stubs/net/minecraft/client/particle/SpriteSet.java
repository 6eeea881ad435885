// Stand-in for the host (Minecraft 1.20.1 + Forge 47), not its code: see README.md.
package net.minecraft.client.particle;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;

/** The sprites named by a particle's JSON file; a sprite is named by its texture id here. */
public interface SpriteSet {
	ResourceLocation m_5819_(int age, int lifetime);

	ResourceLocation m_213979_(RandomSource random);
}
