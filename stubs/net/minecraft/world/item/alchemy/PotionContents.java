// Stand-in for Minecraft's potion contents component.
package net.minecraft.world.item.alchemy;

import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class PotionContents {
	public static ItemStack createItemStack(Item item, Holder<Potion> potion) {
		return createItemStack(item, potion.getRegisteredName());
	}

	/**
	 * Vanilla has no String overload; it takes a Holder<Potion>.
	 */
	public static ItemStack createItemStack(Item item, String potionId) {
		ItemStack stack = new ItemStack(item);
		CompoundTag contents = new CompoundTag();
		contents.putString("potion", potionId);
		stack.getComponents().put("minecraft:potion_contents", contents);
		return stack;
	}
}
