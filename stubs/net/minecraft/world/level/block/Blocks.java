// Stand-in for Minecraft's vanilla blocks: the few the mod and its jobs touch.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;

/**
 * Every entry is a plain Block here, unlike Minecraft, where water, pointed dripstone and cauldron
 * have their own classes.
 */
public class Blocks {
	public static final Block AIR = register("air", Block.Properties.of().noOcclusion());
	public static final Block STONE = register("stone", Block.Properties.of());
	public static final Block CRYING_OBSIDIAN = register("crying_obsidian", Block.Properties.of());
	public static final Block WATER = register("water", Block.Properties.of().noOcclusion());
	public static final Block POINTED_DRIPSTONE = register("pointed_dripstone", Block.Properties.of().noOcclusion());
	public static final Block CAULDRON = register("cauldron", Block.Properties.of().noOcclusion());

	private static Block register(String name, Block.Properties properties) {
		return Registry.of(Registries.BLOCK).register(ResourceLocation.withDefaultNamespace(name), new Block(properties));
	}
}
