/*
 * Plain item with default properties, so it stacks to 64 and has common rarity.
 */
package net.ixbenor.lunaortusessentials.item;

import net.minecraft.world.item.Item;

// Generic crafting ingredient item.
public class CrushedLapisLazuliItem extends Item {
	public CrushedLapisLazuliItem() {
		super(new Item.Properties());
	}
}
