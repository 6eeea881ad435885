// Stand-in for the host (Minecraft 1.20.1 + Forge 47), not its code: see README.md.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.particle.Particle;
import net.minecraft.world.level.Level;

/** The client's level: it holds the particles the client made, which tick until removed. */
public class ClientLevel extends Level {
	public final List<Particle> liveParticles = new ArrayList<>();

	public ClientLevel() {
		super(true);
	}
}
