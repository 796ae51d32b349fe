/*
 * Defines a single-stack, uncommon-rarity item that plays the drinking animation while used and is
 * drawn with the enchantment glint.
 */
package net.ixbenor.lunaortusessentials.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.UseAnim;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

// Drinkable bottle item that always shows the enchantment glint.
public class BottleOfObsidianTearsItem extends Item {
	public BottleOfObsidianTearsItem() {
		super(new Item.Properties().stacksTo(1).rarity(Rarity.UNCOMMON));
	}

	/**
	 * Only sets the animation; use duration and the effect of finishing come from Item's defaults,
	 * since this class does not override them.
	 */
	@Override
	public UseAnim getUseAnimation(ItemStack itemstack) {
		return UseAnim.DRINK;
	}

	/**
	 * The stack is ignored, so every stack glints.
	 */
	@OnlyIn(Dist.CLIENT)
	@Override
	public boolean isFoil(ItemStack itemstack) {
		return true;
	}
}
