/*
 * Builds a coloured label for the "lvlReq" number in the persistent data of the block entity at
 * (x, y, z). The label is green (§2) when the entity's vanilla experience level meets it and red
 * (§c) otherwise. An entity that is not a player counts as level 0.
 */
package net.ixbenor.lunaortusessentials.procedures;

import java.text.DecimalFormat;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;

public class ReturnIntegerProcedure {
	public static String execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return "";
		double ourNumber2 = 0;
		String returnText = "";
		// Example: lvlReq 30 with a player at level 25 gives "§c30", and at level 30 gives "§230".
		if (getBlockNBTNumber(world, BlockPos.containing(x, y, z), "lvlReq") <= (entity instanceof Player _plr ? _plr.experienceLevel : 0)) {
			returnText = "§2" + new DecimalFormat("##").format(getBlockNBTNumber(world, BlockPos.containing(x, y, z), "lvlReq"));
		} else {
			returnText = "§c" + new DecimalFormat("##").format(getBlockNBTNumber(world, BlockPos.containing(x, y, z), "lvlReq"));
		}
		return returnText;
	}

	/**
	 * Returns -1 without a block entity, which is below any level, so the label is then green.
	 */
	private static double getBlockNBTNumber(LevelAccessor world, BlockPos pos, String tag) {
		BlockEntity blockEntity = world.getBlockEntity(pos);
		if (blockEntity != null)
			return blockEntity.getPersistentData().getDouble(tag);
		return -1;
	}
}
