/*
 * Fills menu slot 3 with a result item when slots 0 and 1 both hold something. On a server it then
 * merges the stored enchantments of the slot 0 item into that result. If slot 1 holds anything
 * other than a book or an enchanted book, slot 3 gets a single copy of it, and the enchantments
 * are merged into its regular enchantments component. If slot 1 holds a book or an enchanted book,
 * slot 3 gets a new enchanted book, and the enchantments are merged into its stored enchantments.
 * The merge runs as a data command at the block's position, so it works on that block's saved
 * Items list rather than on the menu objects.
 */
package net.ixbenor.lunaortusessentials.procedures;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.ixbenor.lunaortusessentials.init.LunaortusEssentialsModMenus;

public class EnchantExtractor2Procedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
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
		String slot1bstring = "";
		String enchantedList = "";
		String altarSlots = "";
		// Both slots must be non-empty; a non-player or a foreign menu counts 0 and does nothing.
		if (getAmountInGUISlot(entity, 0) > 0 && getAmountInGUISlot(entity, 1) > 0) {
			// True when slot 1 is neither a plain book nor an enchanted book, for example a sword.
			if (!(((((entity instanceof Player _plrCldCheck11
					&& _plrCldCheck11.containerMenu instanceof LunaortusEssentialsModMenus.MenuAccessor _menuCldCheck11 ? _menuCldCheck11.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem()) == Items.BOOK)
					|| ((((entity instanceof Player _plrCldCheck17
							&& _plrCldCheck17.containerMenu instanceof LunaortusEssentialsModMenus.MenuAccessor _menuCldCheck17
									? _menuCldCheck17.getSlots().get(1).getItem()
									: ItemStack.EMPTY).getItem()) == Items.ENCHANTED_BOOK))))) {
				{
					// Copying leaves the slot 1 stack untouched. Example: with 16 sticks in slot
					// 1, slot 3 receives 1 stick and slot 1 keeps 16.
					ItemStack _setstack = ((entity instanceof Player _plrCldCheck21
							&& _plrCldCheck21.containerMenu instanceof LunaortusEssentialsModMenus.MenuAccessor _menuCldCheck21
									? _menuCldCheck21.getSlots().get(1).getItem()
									: ItemStack.EMPTY)).copy();
					_setstack.setCount(1);
					if (entity instanceof Player _player && _player.containerMenu instanceof LunaortusEssentialsModMenus.MenuAccessor _menu3)
						_menu3.getSlots().get(3).set(_setstack);
					// Sends the changed slot contents to the client viewing the menu.
					if (entity instanceof Player _player) {
						_player.containerMenu.broadcastChanges();
					}
				}
				// On a client level no command runs, so slot 3 keeps the plain copy without
				// enchantments. The command source sits at (x, y, z), so "~ ~ ~" resolves to that
				// block. It runs at owner permission level with output suppressed, so a path that
				// matches nothing fails silently.
				if (world instanceof ServerLevel _level) {
					_level.getServer().getCommands()
							.performPrefixedCommand(
									new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, Commands.LEVEL_OWNERS,
											"", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
									"data modify block ~ ~ ~ Items[{Slot:3b}].components.\"minecraft:enchantments\" merge from block ~ ~ ~ Items[{Slot:0b}].components.\"minecraft:stored_enchantments\"");
				}
			} else {
				{
					// A fresh enchanted book gives slot 3 a clean target whether slot 1 held a
					// plain or an enchanted book.
					ItemStack _setstack = new ItemStack(Items.ENCHANTED_BOOK).copy();
					_setstack.setCount(1);
					if (entity instanceof Player _player && _player.containerMenu instanceof LunaortusEssentialsModMenus.MenuAccessor _menu3)
						_menu3.getSlots().get(3).set(_setstack);
					if (entity instanceof Player _player) {
						_player.containerMenu.broadcastChanges();
					}
				}
				// Targets stored_enchantments because a book keeps its enchantments there instead
				// of in the regular enchantments component.
				if (world instanceof ServerLevel _level) {
					_level.getServer().getCommands()
							.performPrefixedCommand(
									new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, Commands.LEVEL_OWNERS,
											"", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
									"data modify block ~ ~ ~ Items[{Slot:3b}].components.\"minecraft:stored_enchantments\" merge from block ~ ~ ~ Items[{Slot:0b}].components.\"minecraft:stored_enchantments\"");
				}
			}
		}
	}

	/**
	 * Returns the item count in the given slot of the player's open MenuAccessor menu, or 0 for an
	 * empty slot, a non-player, or any other menu.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof LunaortusEssentialsModMenus.MenuAccessor _slotMenu) {
			ItemStack _stktoTest = _slotMenu.getSlots().get(sltid).getItem();
			if (_stktoTest != null)
				return _stktoTest.getCount();
		}
		return 0;
	}
}
