// Stand-in for the host (Minecraft 1.20.1 + Forge 47), not its code: see README.md.
package net.minecraft.core.particles;

/** The stand-in has no particle limiter, so a type's overrideLimiter flag is not kept. */
public abstract class ParticleType<T extends ParticleOptions> {
}
