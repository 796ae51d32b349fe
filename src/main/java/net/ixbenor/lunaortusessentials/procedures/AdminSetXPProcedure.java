package net.ixbenor.lunaortusessentials.procedures;

import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.ixbenor.lunaortusessentials.network.LunaortusEssentialsModVariables;

public class AdminSetXPProcedure {

    /**
     * Needs permission level 4; a lower sender gets a message and no value changes.
     */
    public static void execute(Player sender, Player target, double newLevel) {
        if (!sender.hasPermissions(Commands.LEVEL_OWNERS)) {
            sender.sendSystemMessage(Component.literal("You do not have permission to use this command."));
            return;
        }

        // Set Minecraft vanilla levels display
        target.experienceLevel = (int) newLevel;
        // The vanilla level is truncated, so 12.7 shows as 12 with an empty bar, while playerlvl
        // keeps 12.7.
        target.experienceProgress = 0;
        // Total experience follows, so the next tick keeps this level and sends it to the client.
        target.totalExperience = (int) ((int) newLevel * LunaortusEssentialsModVariables.xpperlvl);

        // Set your custom player variable
        LunaortusEssentialsModVariables.PlayerVariables vars =
                target.getData(LunaortusEssentialsModVariables.PLAYER_VARIABLES);

        vars.playerlvl = newLevel;
        // Pushes the new playerlvl to the target's client.
        vars.syncPlayerVariables(target);

        sender.sendSystemMessage(Component.literal(
                "Set " + target.getName().getString() + "'s XP to " + (int)newLevel + " levels."
        ));
    }
}
