/*
 * Deferred register of the mod's items: plain items, three built from their own classes, and the
 * altar's block item. Each supplier runs when the mod bus registers items. Blocks are registered
 * before items, so the block lookup inside the altar item's supplier finds the block.
 */
package net.ixbenor.lunaortusessentials.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.ixbenor.lunaortusessentials.item.BottleOfObsidianTearsItem;
import net.ixbenor.lunaortusessentials.item.CrushedEnderPearlItem;
import net.ixbenor.lunaortusessentials.item.CrushedLapisLazuliItem;

// Registers the mod's items, the altar's block item among them.
public class LunaortusEssentialsModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(Registries.ITEM, "lunaortus_essentials");
	/**
	 * Stacks to one, like vanilla buckets. As a plain Item it has no use action of its own.
	 */
	public static final DeferredHolder<Item, Item> OBSIDIAN_TEARS_BUCKET = REGISTRY.register("obsidian_tears_bucket", () -> new Item(new Item.Properties().stacksTo(1)));
	public static final DeferredHolder<Item, Item> CRUSHED_ENDER_PEARL = REGISTRY.register("crushed_ender_pearl", CrushedEnderPearlItem::new);
	public static final DeferredHolder<Item, Item> CRUSHED_LAPIS_LAZULI = REGISTRY.register("crushed_lapis_lazuli", CrushedLapisLazuliItem::new);
	/**
	 * A plain item; the role it has in the altar comes from the altar's slot checks and
	 * procedures, as the tests show.
	 */
	public static final DeferredHolder<Item, Item> IMBUING_FLUX = REGISTRY.register("imbuing_flux", () -> new Item(new Item.Properties()));
	public static final DeferredHolder<Item, Item> BOTTLE_OF_OBSIDIAN_TEARS = REGISTRY.register("bottle_of_obsidian_tears", BottleOfObsidianTearsItem::new);
	/**
	 * Shares the block's registry name, so one id covers both the held item and the placed block.
	 */
	public static final DeferredHolder<Item, Item> IMBUING_ALTAR = REGISTRY.register("imbuing_altar", () -> new BlockItem(LunaortusEssentialsModBlocks.IMBUING_ALTAR.get(), new Item.Properties()));
}
