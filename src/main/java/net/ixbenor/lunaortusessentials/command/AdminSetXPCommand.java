/*
 * Registers /adminsetxp. It takes a player target and a decimal level and passes both, together
 * with the caller, to AdminSetXPProcedure.
 */
package net.ixbenor.lunaortusessentials.command;

import com.mojang.brigadier.arguments.DoubleArgumentType;

import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.ixbenor.lunaortusessentials.procedures.AdminSetXPProcedure;

// Open to every player: the procedure checks permission level 4 itself.
@EventBusSubscriber
public class AdminSetXPCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.literal("adminsetxp").then(Commands.argument("target", EntityArgument.player()).then(Commands.argument("level", DoubleArgumentType.doubleArg()).executes(arguments -> {
			// getPlayerOrException makes the command fail when run from the console or a command
			// block. The result 0 is returned whatever the procedure did.
			AdminSetXPProcedure.execute(arguments.getSource().getPlayerOrException(), EntityArgument.getPlayer(arguments, "target"), DoubleArgumentType.getDouble(arguments, "level"));
			return 0;
		}))));
	}
}
