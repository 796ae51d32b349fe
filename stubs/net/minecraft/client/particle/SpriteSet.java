// Stand-in for Minecraft's particle sprites: the texture ids the particle type's description lists.
package net.minecraft.client.particle;

import java.util.List;

import net.minecraft.resources.ResourceLocation;

public record SpriteSet(ResourceLocation particle, List<ResourceLocation> sprites) {
}
