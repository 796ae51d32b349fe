/*
 * Sends a player a system chat line with their name, the playerlvl value from their attachment,
 * and their vanilla experience level. Entities that are not players are ignored, and only
 * ServerPlayer instances are sent the message.
 */
package net.ixbenor.lunaortusessentials.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.ixbenor.lunaortusessentials.network.LunaortusEssentialsModVariables;

public class ShowourlvlProcedure {
	public static void execute(Level world, Entity entity) {
		if (entity instanceof Player player) {
			// playerlvl is a double, so the message shows it as "12.0" while the vanilla level
			// shows as "12".
			double customXp = player.getData(LunaortusEssentialsModVariables.PLAYER_VARIABLES).playerlvl;
			int vanillaXp = player.experienceLevel;
			if (player instanceof ServerPlayer serverPlayer) {
				serverPlayer.sendSystemMessage(Component.literal("§b[XP Info]§r Player: §e" + player.getName().getString() + " §7| Custom XP: §a" + customXp + " §7| Level: §a" + vanillaXp));
			}
		}
	}
}
