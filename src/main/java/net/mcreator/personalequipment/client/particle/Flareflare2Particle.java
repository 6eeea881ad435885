/*
 * Client-only textured particle plus its provider, wired like the other two flare particles. Here
 * the sprite set goes to m_108335_ in the constructor rather than m_108339_. The tick override
 * adds nothing to the inherited tick, so no sprite is reselected per tick. The set is still stored
 * on the particle.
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
public class Flareflare2Particle extends TextureSheetParticle {
	private final SpriteSet spriteSet;

	/**
	 * Passed as the factory for flareflare_2 in PersonalEquipmentModParticles, which supplies the
	 * sprite set loaded for that type.
	 */
	public static Flareflare2ParticleProvider provider(SpriteSet spriteSet) {
		return new Flareflare2ParticleProvider(spriteSet);
	}

	public static class Flareflare2ParticleProvider implements ParticleProvider<SimpleParticleType> {
		private final SpriteSet spriteSet;

		public Flareflare2ParticleProvider(SpriteSet spriteSet) {
			this.spriteSet = spriteSet;
		}

		public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
			return new Flareflare2Particle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
		}
	}

	protected Flareflare2Particle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
		super(world, x, y, z);
		this.spriteSet = spriteSet;
		// Inherited fields are set after super so these values win over the base defaults. The
		// speeds pass through unchanged because each is multiplied by 1.0D.
		this.m_107250_(0.2f, 0.2f);
		this.f_107225_ = 7;
		this.f_107226_ = 0.0F;
		this.f_107219_ = true;
		this.f_107215_ = vx * 1.0D;
		this.f_107216_ = vy * 1.0D;
		this.f_107217_ = vz * 1.0D;
		this.m_108335_(spriteSet);
	}

	public ParticleRenderType m_7556_() {
		return ParticleRenderType.f_107430_;
	}

	public void m_5989_() {
		super.m_5989_();
	}
}
