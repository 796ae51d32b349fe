// Stand-in for Minecraft's sprite particle: it takes the first sprite of its set.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceLocation;

public abstract class TextureSheetParticle extends Particle {
	private ResourceLocation sprite;

	protected TextureSheetParticle(ClientLevel level, double x, double y, double z) {
		super(level, x, y, z);
	}

	public void pickSprite(SpriteSet sprites) {
		if (sprites.sprites().isEmpty())
			throw new IllegalStateException("No sprites for particle " + sprites.particle());
		// Always takes the first sprite of the set, unlike Minecraft, which picks one at random.
		this.sprite = sprites.sprites().get(0);
	}

	@Override
	public String toString() {
		return super.toString() + ", sprite " + sprite;
	}
}
