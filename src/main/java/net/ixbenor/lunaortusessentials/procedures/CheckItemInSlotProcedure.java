/*
 * Decides whether a stack is outside the set of items the mod's menu accepts, and returns true
 * only when it is. The set covers armor, axes, bows, crossbows, hoes, pickaxes, shields, shovels,
 * swords, tridents, plain and enchanted books, and the mod's crushed ender pearl and crushed lapis
 * lazuli. The last part of the test also looks at the player's open menu, and requires that menu
 * slot 2 not hold the obsidian tears potion.
 */
package net.ixbenor.lunaortusessentials.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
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
import net.minecraft.world.item.alchemy.PotionContents;
import net.ixbenor.lunaortusessentials.init.LunaortusEssentialsModItems;
import net.ixbenor.lunaortusessentials.init.LunaortusEssentialsModMenus;
import net.ixbenor.lunaortusessentials.init.LunaortusEssentialsModPotions;

public class CheckItemInSlotProcedure {
	public static boolean execute(Entity entity, ItemStack itemstack) {
		// A null entity gives false, so it is treated as if the stack were accepted.
		if (entity == null)
			return false;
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
		// Each branch must fail for the method to return true, so one accepted category is enough
		// to give false. The class tests use instanceof, so subclasses of these item types also
		// count as accepted. The final clause ignores the given stack and reads slot 2 of the
		// player's menu instead. For a non-player, or for a menu that is not a MenuAccessor, that
		// lookup yields ItemStack.EMPTY, which never equals the potion, so the clause passes.
		// Example: a stick, with no potion in slot 2, gives true.
		if (!((itemstack.getItem()) instanceof ArmorItem) && !((itemstack.getItem()) instanceof AxeItem)
				&& !((itemstack.getItem()) instanceof BowItem) && !((itemstack.getItem()) instanceof CrossbowItem)
				&& !((itemstack.getItem()) instanceof HoeItem) && !((itemstack.getItem()) instanceof PickaxeItem)
				&& !((itemstack.getItem()) instanceof ShieldItem) && !((itemstack.getItem()) instanceof ShovelItem)
				&& !((itemstack.getItem()) instanceof SwordItem) && !((itemstack.getItem()) instanceof TridentItem)
				&& !(itemstack.getItem() == Items.ENCHANTED_BOOK) && !(itemstack.getItem() == Items.BOOK)
				&& !(itemstack.getItem() == LunaortusEssentialsModItems.CRUSHED_ENDER_PEARL.get())
				&& !(itemstack.getItem() == LunaortusEssentialsModItems.CRUSHED_LAPIS_LAZULI.get())
				&& !(ItemStack.isSameItemSameComponents((entity instanceof Player _plrCldCheck1
						&& _plrCldCheck1.containerMenu instanceof LunaortusEssentialsModMenus.MenuAccessor _menuCldCheck1 ? _menuCldCheck1.getSlots().get(2).getItem() : ItemStack.EMPTY),
										PotionContents
												.createItemStack(Items.POTION,
														LunaortusEssentialsModPotions.CONCENTRATED_OBSIDIAN_TEARS)))) {
			// Reached only when the stack is in none of the categories and slot 2 lacks the
			// potion.
			return true;
		}
		return false;
	}
}
