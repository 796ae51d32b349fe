// Stand-in for Minecraft's sprite particle.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

public abstract class TextureSheetParticle extends Particle {
	private SpriteSet sprite;

	protected TextureSheetParticle(ClientLevel level, double x, double y, double z) {
		super(level, x, y, z);
	}

	public void pickSprite(SpriteSet sprite) {
		this.sprite = sprite;
	}

	@Override
	public String toString() {
		return super.toString() + ", sprite " + sprite;
	}
}
