/*
 * Plain item with default properties, so it stacks to 64 and has common rarity.
 */
package net.ixbenor.lunaortusessentials.item;

import net.minecraft.world.item.Item;

// Generic crafting ingredient item.
public class CrushedEnderPearlItem extends Item {
	public CrushedEnderPearlItem() {
		super(new Item.Properties());
	}
}
