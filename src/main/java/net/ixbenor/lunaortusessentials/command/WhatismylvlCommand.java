/*
 * Registers /whatismylvl for sources with owner permission. It takes a player and a decimal value
 * and hands the whole parsed context to WhatismylvlProcedure.
 */
package net.ixbenor.lunaortusessentials.command;

import com.mojang.brigadier.arguments.DoubleArgumentType;

import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.ixbenor.lunaortusessentials.procedures.WhatismylvlProcedure;

@EventBusSubscriber
public class WhatismylvlCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// LEVEL_OWNERS is permission level 4. Sources below it can neither see nor run the
		// command.
		event.getDispatcher().register(Commands.literal("whatismylvl").requires(s -> s.hasPermission(Commands.LEVEL_OWNERS))
				.then(Commands.argument("playername", EntityArgument.player()).then(Commands.argument("resetxpto", DoubleArgumentType.doubleArg()).executes(arguments -> {
					// The context is passed as is, so the procedure has to read the arguments
					// under the names playername and resetxpto used above.
					WhatismylvlProcedure.execute(arguments.getSource().getLevel(), arguments);
					return 0;
				}))));
	}
}
