// Stand-in for Minecraft's particle sprites: named by their particle type.
package net.minecraft.client.particle;

import net.minecraft.resources.ResourceLocation;

public record SpriteSet(ResourceLocation location) {
	@Override
	public String toString() {
		return location.toString();
	}
}
