/*
 * Deferred register of block entity types. The altar type is bound to the altar block, so that
 * block is the one valid host for it.
 */
package net.ixbenor.lunaortusessentials.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.ixbenor.lunaortusessentials.block.entity.ImbuingAltarBlockEntity;

// Registers the mod's block entity types.
public class LunaortusEssentialsModBlockEntities {
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "lunaortus_essentials");
	/**
	 * The block holder is resolved inside the supplier, after blocks have been registered.
	 * build(null) passes no data-fixer type.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ImbuingAltarBlockEntity>> IMBUING_ALTAR = REGISTRY.register("imbuing_altar",
			() -> BlockEntityType.Builder.of(ImbuingAltarBlockEntity::new, LunaortusEssentialsModBlocks.IMBUING_ALTAR.get()).build(null));
}
