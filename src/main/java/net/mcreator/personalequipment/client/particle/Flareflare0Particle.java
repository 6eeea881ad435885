/*
 * Client-only textured particle plus its provider. The provider keeps the sprite set it gets at
 * registration and passes it to each particle it builds. Each particle keeps that set so that its
 * tick override can pick a sprite from it once the inherited tick has run. The spawn position and
 * speeds pass through unchanged.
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
public class Flareflare0Particle extends TextureSheetParticle {
	private final SpriteSet spriteSet;

	/**
	 * Has the factory shape that registerSpriteSet in PersonalEquipmentModParticles expects, which
	 * is how the loaded sprite set arrives here.
	 */
	public static Flareflare0ParticleProvider provider(SpriteSet spriteSet) {
		return new Flareflare0ParticleProvider(spriteSet);
	}

	public static class Flareflare0ParticleProvider implements ParticleProvider<SimpleParticleType> {
		private final SpriteSet spriteSet;

		public Flareflare0ParticleProvider(SpriteSet spriteSet) {
			this.spriteSet = spriteSet;
		}

		public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
			return new Flareflare0Particle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
		}
	}

	protected Flareflare0Particle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
		super(world, x, y, z);
		this.spriteSet = spriteSet;
		// These inherited fields are set after super, so they replace whatever the base
		// constructor assigned. Multiplying by 1.0D leaves the spawn speeds as given.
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
		// This is skipped once f_107220_ is set. With an integer f_107224_ the index comes out the
		// same on each tick, for example 5 / 1 = 5, 5 % 1 = 0 and 0 + 1 = 1, so m_5819_ receives
		// (1, 1).
		if (!this.f_107220_) {
			this.m_108337_(this.spriteSet.m_5819_((this.f_107224_ / 1) % 1 + 1, 1));
		}
	}
}
