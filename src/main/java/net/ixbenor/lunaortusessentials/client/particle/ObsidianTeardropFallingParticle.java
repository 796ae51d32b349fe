/*
 * Teardrop particle that differs from its base only by setting gravity to 1, so it falls.
 */
package net.ixbenor.lunaortusessentials.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.SimpleParticleType;

public class ObsidianTeardropFallingParticle extends ObsidianTeardropParticle {
	public static ParticleProvider<SimpleParticleType> provider(SpriteSet spriteSet) {
		return (type, level, x, y, z, xSpeed, ySpeed, zSpeed) -> new ObsidianTeardropFallingParticle(level, x, y, z, spriteSet);
	}

	protected ObsidianTeardropFallingParticle(ClientLevel level, double x, double y, double z, SpriteSet spriteSet) {
		super(level, x, y, z, spriteSet);
		// The other teardrop particles keep the inherited gravity. This is the one line that makes
		// this particle drop.
		this.gravity = 1;
	}
}
