/*
 * Decides whether a stack is allowed in slot 0. It returns false for armor, axes, bows, crossbows,
 * hoes, pickaxes, shields, shovels, swords, tridents, enchanted books and plain books, and true
 * for anything else. Before checking, it calls CheckItemInSlot1Procedure.execute, which only
 * writes log lines and has no effect on the result.
 */
package net.ixbenor.lunaortusessentials.procedures;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TridentItem;

public class CheckItemInSlot0Procedure {
	public static boolean execute(ItemStack itemstack) {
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
		// Its result is discarded; the call's only effect is its logging.
		CheckItemInSlot1Procedure.execute(itemstack);
		// The instanceof tests also match subclasses, so modded tools, weapons or armor built on
		// these classes are rejected too; the two books are matched by exact item.
		if (itemstack.getItem() instanceof ArmorItem || itemstack.getItem() instanceof AxeItem || itemstack.getItem() instanceof BowItem || itemstack.getItem() instanceof CrossbowItem || itemstack.getItem() instanceof HoeItem || itemstack.getItem() instanceof PickaxeItem || itemstack.getItem() instanceof ShieldItem
				|| itemstack.getItem() instanceof ShovelItem || itemstack.getItem() instanceof SwordItem || itemstack.getItem() instanceof TridentItem || itemstack.getItem() == Items.ENCHANTED_BOOK || itemstack.getItem() == Items.BOOK) {
			return false;
		}
		return true;
	}
}
