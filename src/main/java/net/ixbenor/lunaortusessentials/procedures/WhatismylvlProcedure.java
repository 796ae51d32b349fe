/*
 * Command handler that sets a target player's vanilla level to the resetxpto argument, total
 * experience to that level times xpperlvl, and the experience bar to empty. It then stores the
 * same level in the playerlvl attachment and syncs it. Because WhatismylvlTEST2Procedure raises
 * the level to playerlvl on each tick, writing playerlvl here is what lets a lower level stay. For
 * example, resetxpto 5 with xpperlvl 100 gives level 5 and totalExperience 500.
 */
package net.ixbenor.lunaortusessentials.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.protocol.game.ClientboundSetExperiencePacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.ixbenor.lunaortusessentials.LunaortusEssentialsMod;
import net.ixbenor.lunaortusessentials.network.LunaortusEssentialsModVariables;

public class WhatismylvlProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments) {
		Entity playername = commandParameterEntity(arguments, "playername");
		if (playername == null)
			return;
		// The argument is read before queuing, and the lambda captures both it and the entity; the
		// (int) cast below truncates, so 5.9 becomes level 5.
		double resetxp = DoubleArgumentType.getDouble(arguments, "resetxpto");

		// 1 tick wait
		LunaortusEssentialsMod.queueServerWork(1, () -> {
			if (playername instanceof Player player) {
				int resetxpInt = (int) resetxp;
				// Get player variables
				LunaortusEssentialsModVariables.PlayerVariables vars = player.getData(LunaortusEssentialsModVariables.PLAYER_VARIABLES);
				// XP per level
				double XPPerLVL = LunaortusEssentialsModVariables.xpperlvl;
				// Target total experience
				int totalXP = (int) (resetxpInt * XPPerLVL);
				// Progress within current level
				float progress = 0f;
				// Set level, total XP and progress directly on the player object
				player.experienceLevel = resetxpInt;
				// The product is truncated to an int, so level 3 at an xpperlvl of 33.5 gives 100.
				player.totalExperience = totalXP;
				player.experienceProgress = progress;
				// Send packet to client
				if (player instanceof ServerPlayer sp) {
					// Sends the new bar, total and level to the player's client directly after the
					// fields are set.
					sp.connection.send(new ClientboundSetExperiencePacket(progress, totalXP, resetxpInt));
				}
				// Update custom variable and sync
				vars.playerlvl = resetxpInt;
				// Stores the level as playerlvl, which the tick handler in
				// WhatismylvlTEST2Procedure uses as the lowest level the player can have.
				vars.syncPlayerVariables(player);
			}
		});
	}

	/**
	 * Returns null after printing the stack trace when the argument does not resolve to exactly
	 * one entity, and execute then returns without queuing any work.
	 */
	private static Entity commandParameterEntity(CommandContext<CommandSourceStack> arguments, String parameter) {
		try {
			return EntityArgument.getEntity(arguments, parameter);
		} catch (CommandSyntaxException e) {
			e.printStackTrace();
		}
		return null;
	}
}
