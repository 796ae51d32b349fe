/*
 * Deferred register of the mod's four blocks: the altar and three plain blocks that serve as
 * cauldron fill stages 1 to 3.
 */
package net.ixbenor.lunaortusessentials.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.ixbenor.lunaortusessentials.block.ImbuingAltarBlock;

// Registers the mod's blocks.
public class LunaortusEssentialsModBlocks {
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(Registries.BLOCK, "lunaortus_essentials");
	/**
	 * ImbuingAltarBlock::new takes no arguments, because its constructor chooses its own default
	 * properties.
	 */
	public static final DeferredHolder<Block, Block> IMBUING_ALTAR = REGISTRY.register("imbuing_altar", ImbuingAltarBlock::new);
	// The fill levels of a cauldron of obsidian tears; like the vanilla cauldron they do not occlude.
	public static final DeferredHolder<Block, Block> OBSIDIAN_CAULDRON_1 = REGISTRY.register("obsidian_cauldron_1", () -> new Block(Block.Properties.of().noOcclusion()));
	/**
	 * Each stage is a separate stateless block, so filling swaps the whole block.
	 * ObsidianCauldronLogProcedure matches these exact default states, so a stage block given
	 * properties would no longer be recognised.
	 */
	public static final DeferredHolder<Block, Block> OBSIDIAN_CAULDRON_2 = REGISTRY.register("obsidian_cauldron_2", () -> new Block(Block.Properties.of().noOcclusion()));
	public static final DeferredHolder<Block, Block> OBSIDIAN_CAULDRON_3 = REGISTRY.register("obsidian_cauldron_3", () -> new Block(Block.Properties.of().noOcclusion()));
}
