// Stand-in for the host (Minecraft 1.20.1 + Forge 47), not its code: see README.md.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/** A level: its entities, its clock, a seedable random, and the sounds and particles made in it. */
public class Level implements LevelAccessor {
	private final boolean clientSide;
	private final RandomSource random = new RandomSource(0);
	public long gameTime, dayTime;
	public final List<Entity> entities = new ArrayList<>();
	public final List<SoundEvent> sounds = new ArrayList<>();
	public final List<AddedParticle> particles = new ArrayList<>();

	public record AddedParticle(ParticleOptions type, Vec3 position, Vec3 speed) {
	}

	protected Level(boolean clientSide) {
		this.clientSide = clientSide;
	}

	public boolean m_5776_() {
		return clientSide;
	}

	public long m_46467_() {
		return gameTime;
	}

	@Override
	public LevelData m_6106_() {
		return () -> dayTime;
	}

	@Override
	public RandomSource m_213780_() {
		return random;
	}

	public <T extends Entity> T addFreshEntity(T entity) {
		entities.add(entity);
		return entity;
	}

	@Override
	public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
		// Keeps spectators, unlike the game, whose default for this call leaves them out.
		return m_6443_(type, box, entity -> true);
	}

	@Override
	public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
		List<T> found = new ArrayList<>();
		// Tests only the entity's position, with the box's upper faces excluded, where the game
		// tests each entity's bounding box against the box.
		for (Entity entity : entities)
			if (type.isInstance(entity) && box.contains(entity.m_20182_()) && filter.test(type.cast(entity)))
				found.add(type.cast(entity));
		return found;
	}

	public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
		sounds.add(sound);
	}

	@Override
	public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		sounds.add(sound);
	}

	/** Kept here; the host's client makes it too when its type has a provider. */
	@Override
	public void m_7106_(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
		particles.add(new AddedParticle(particle, new Vec3(x, y, z), new Vec3(xSpeed, ySpeed, zSpeed)));
		standin.Host.addClientParticle(particle, x, y, z, xSpeed, ySpeed, zSpeed);
	}
}
