/*
 * Decides whether a stack counts as something other than the two accepted inputs, the mod's
 * IMBUING_FLUX item and a concentrated obsidian tears potion. It returns true for anything else
 * and false for either of those two.
 */
package net.ixbenor.lunaortusessentials.procedures;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.ixbenor.lunaortusessentials.init.LunaortusEssentialsModItems;
import net.ixbenor.lunaortusessentials.init.LunaortusEssentialsModPotions;

public class CheckItemInSlot2Procedure {
	public static boolean execute(ItemStack itemstack) {
		// None of the string locals declared here is read by the check below, so the result
		// depends only on the stack's item and components.
		String itemString = "";
		String altarBegin = "";
		String altarEnd = "";
		String altarSlot0Begin = "";
		String altarSlot0End = "";
		String altarSlot1Begin = "";
		String altarSlot1End = "";
		String slot0Enchants = "";
		String slot1Enchants = "";
		String slot0string = "";
		String slot1string = "";
		String slot3string = "";
		String altarSlot3Begin = "";
		String altarSlot3End = "";
		String slot3Enchants = "";
		String enchantedList = "";
		String altarSlots = "";
		String altarSlot2Begin = "";
		String altarSlot2End = "";
		String slot2Lapis = "";
		String slot2string = "";
		// The potion is matched by item and components, so a stack renamed to the potion's name
		// does not count as the potion.
		if (!(itemstack.getItem() == LunaortusEssentialsModItems.IMBUING_FLUX.get())
				&& !(ItemStack.isSameItemSameComponents(itemstack, PotionContents
								.createItemStack(Items.POTION,
										LunaortusEssentialsModPotions.CONCENTRATED_OBSIDIAN_TEARS)))) {
			// An empty stack reaches here: its item is air, which matches neither the flux nor the
			// potion, so empty input yields true.
			return true;
		}
		// Reached for the flux item in any quantity, or for a potion stack whose item and
		// components both equal the freshly built obsidian tears potion.
		return false;
	}
}
