/*
 * Client-only textured particle plus its provider, built the same way as the flare 0 particle. The
 * provider stores the sprite set it gets at registration and hands it to every particle it
 * creates. Each particle keeps that set so that its tick override can reselect a sprite after the
 * inherited tick. Spawn speeds are copied as given.
 */
package net.mcreator.personalequipment.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class Flareflare1Particle extends TextureSheetParticle {
	private final SpriteSet spriteSet;

	/**
	 * Used as the sprite-set factory in PersonalEquipmentModParticles, so the set passed in is the
	 * one loaded for the flareflare_1 type.
	 */
	public static Flareflare1ParticleProvider provider(SpriteSet spriteSet) {
		return new Flareflare1ParticleProvider(spriteSet);
	}

	public static class Flareflare1ParticleProvider implements ParticleProvider<SimpleParticleType> {
		private final SpriteSet spriteSet;

		public Flareflare1ParticleProvider(SpriteSet spriteSet) {
			this.spriteSet = spriteSet;
		}

		public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
			return new Flareflare1Particle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
		}
	}

	protected Flareflare1Particle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
		super(world, x, y, z);
		this.spriteSet = spriteSet;
		// These inherited fields are assigned after super, so they override the base constructor's
		// values. Each speed times 1.0D equals the argument.
		this.m_107250_(0.2f, 0.2f);
		this.f_107225_ = 7;
		this.f_107226_ = 0.0F;
		this.f_107219_ = true;
		this.f_107215_ = vx * 1.0D;
		this.f_107216_ = vy * 1.0D;
		this.f_107217_ = vz * 1.0D;
		this.m_108339_(spriteSet);
	}

	public ParticleRenderType m_7556_() {
		return ParticleRenderType.f_107430_;
	}

	public void m_5989_() {
		super.m_5989_();
		// This runs only while f_107220_ is false. For an integer f_107224_, (n / 1) % 1 + 1 is 1
		// for every n, for example 7 gives 7, then 0, then 1, so the same (1, 1) pair goes to
		// m_5819_.
		if (!this.f_107220_) {
			this.m_108337_(this.spriteSet.m_5819_((this.f_107224_ / 1) % 1 + 1, 1));
		}
	}
}
