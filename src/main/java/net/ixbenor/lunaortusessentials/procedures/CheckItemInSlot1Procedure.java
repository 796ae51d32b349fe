/*
 * Writes info log lines about a stack and returns nothing, so calling it has no effect on game
 * state.
 */
package net.ixbenor.lunaortusessentials.procedures;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.ixbenor.lunaortusessentials.LunaortusEssentialsMod;
import net.ixbenor.lunaortusessentials.init.LunaortusEssentialsModItems;
import net.ixbenor.lunaortusessentials.init.LunaortusEssentialsModPotions;

public class CheckItemInSlot1Procedure {
	public static void execute(ItemStack itemstack) {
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
		// The potion side compares item and components, so only the Concentrated Obsidian Tears potion matches.
		if (!(itemstack.getItem() == LunaortusEssentialsModItems.IMBUING_FLUX.get() || ItemStack.isSameItemSameComponents(itemstack, PotionContents.createItemStack(Items.POTION, LunaortusEssentialsModPotions.CONCENTRATED_OBSIDIAN_TEARS)))) {
			// Logged only when the stack is neither the imbuing flux item nor that exact potion.
			LunaortusEssentialsMod.LOGGER.info("=====[ i see crushed lapis and crushed ender pearl ] ======");
		}
		// Outside the if, so it is logged on every call, after the line above whenever that one
		// also runs.
		LunaortusEssentialsMod.LOGGER.info("=====[ i don't see crushed lapis and crushed ender pearl ] ======");
	}
}
