/*
 * Builds a coloured label for the "lapisReq" number stored in the persistent data of the block
 * entity at (x, y, z). The label is green (§2) when the item count in slot 2 of the player's open
 * mod menu is at least that number, and red (§c) otherwise. With no block entity the requirement
 * reads as -1, which any count meets; a block entity without the key reads as 0.
 */
package net.ixbenor.lunaortusessentials.procedures;

import java.text.DecimalFormat;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.ixbenor.lunaortusessentials.init.LunaortusEssentialsModMenus;

public class ReturnInteger2aProcedure {
	public static String execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return "";
		double ourNumber2 = 0;
		String returnText = "";
		if (getBlockNBTNumber(world, BlockPos.containing(x, y, z), "lapisReq") <= getAmountInGUISlot(entity, 2)) {
			// DecimalFormat("##") prints no fraction digits and rounds half-even, so 2.5 prints
			// "2", 3.5 prints "4", and -1 prints "-1".
			returnText = "§2" + new DecimalFormat("##").format(getBlockNBTNumber(world, BlockPos.containing(x, y, z), "lapisReq"));
		} else {
			returnText = "§c" + new DecimalFormat("##").format(getBlockNBTNumber(world, BlockPos.containing(x, y, z), "lapisReq"));
		}
		return returnText;
	}

	private static double getBlockNBTNumber(LevelAccessor world, BlockPos pos, String tag) {
		BlockEntity blockEntity = world.getBlockEntity(pos);
		if (blockEntity != null)
			return blockEntity.getPersistentData().getDouble(tag);
		return -1;
	}

	/**
	 * Returns 0 unless the entity is a player whose open menu implements MenuAccessor; otherwise
	 * it returns the stack count of the given slot index.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof LunaortusEssentialsModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
