/*
 * Registers /showourlvl with no arguments and no permission check. It passes the source's level
 * and entity to ShowourlvlProcedure.
 */
package net.ixbenor.lunaortusessentials.command;

import net.minecraft.commands.Commands;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.ixbenor.lunaortusessentials.procedures.ShowourlvlProcedure;

@EventBusSubscriber
public class ShowourlvlCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.literal("showourlvl").executes(arguments -> {
			// getEntity gives null when the console or a command block runs this, and that null is
			// passed on to the procedure.
			ShowourlvlProcedure.execute(arguments.getSource().getLevel(), arguments.getSource().getEntity());
			return 0;
		}));
	}
}
