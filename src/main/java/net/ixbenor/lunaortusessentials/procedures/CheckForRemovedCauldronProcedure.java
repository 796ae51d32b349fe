/*
 * When a player breaks a block, removes from obsidiantearscollection the entry for the position
 * one block above it. The method returns false only for a null entity and true otherwise, whether
 * or not anything was removed.
 */
package net.ixbenor.lunaortusessentials.procedures;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.ixbenor.lunaortusessentials.network.LunaortusEssentialsModVariables;

@EventBusSubscriber
public class CheckForRemovedCauldronProcedure {
	@SubscribeEvent
	public static void onBlockBreak(BlockEvent.BreakEvent event) {
		execute(event, event.getPos().getX(), event.getPos().getY(), event.getPos().getZ(), event.getPlayer());
	}

	public static boolean execute(double x, double y, double z, Entity entity) {
		return execute(null, x, y, z, entity);
	}

	private static boolean execute(@Nullable Event event, double x, double y, double z, Entity entity) {
		if (entity == null)
			return false;
		double arrayloc = 0;
		// Tests the list's text first and only scans when the key appears somewhere in it. The key
		// uses rounded coordinates with y plus one, so breaking at (10, 64, -3) looks for
		// "10,65,-3".
		if (entity instanceof Player && ("" + LunaortusEssentialsModVariables.obsidiantearscollection).contains(Math.round(x) + "," + (Math.round(y) + 1) + "," + Math.round(z))) {
			arrayloc = 0;
			for (int index0 = 0; index0 < LunaortusEssentialsModVariables.obsidiantearscollection.size(); index0++) {
				if (LunaortusEssentialsModVariables.obsidiantearscollection.get((int) arrayloc).equals(Math.round(x) + "," + (Math.round(y) + 1) + "," + Math.round(z))) {
					LunaortusEssentialsModVariables.obsidiantearscollection.remove((int) arrayloc);
				}
				arrayloc = arrayloc + 1;
			}
		}
		return true;
	}
}
