/*
 * Base teardrop particle. It picks a random sprite from the given set once, at creation, and draws
 * on the opaque particle sheet.
 */
package net.ixbenor.lunaortusessentials.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

// A plain particle that shows its sprite; the other teardrop particles build on it.
public class ObsidianTeardropParticle extends TextureSheetParticle {
	public static ParticleProvider<SimpleParticleType> provider(SpriteSet spriteSet) {
		// The speed arguments are dropped, so the particle is built from position and sprite set
		// only.
		return (type, level, x, y, z, xSpeed, ySpeed, zSpeed) -> new ObsidianTeardropParticle(level, x, y, z, spriteSet);
	}

	protected ObsidianTeardropParticle(ClientLevel level, double x, double y, double z, SpriteSet spriteSet) {
		super(level, x, y, z);
		// The sprite is chosen once here and never changes over the particle's life.
		this.pickSprite(spriteSet);
	}

	@Override
	public ParticleRenderType getRenderType() {
		// The opaque sheet draws without blending.
		return ParticleRenderType.PARTICLE_SHEET_OPAQUE;
	}
}
