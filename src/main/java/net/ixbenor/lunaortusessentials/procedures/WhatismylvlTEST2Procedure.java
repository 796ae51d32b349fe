/*
 * After each player tick, recomputes the vanilla level from totalExperience on a linear scale of
 * xpperlvl points per level, with the remainder as bar progress. The result is capped at maxlvl
 * and then raised to the stored playerlvl, so the stored value wins when it exceeds the cap.
 * Level, progress and total are written back on every tick, and playerlvl is updated and synced
 * only when the level rises above it.
 */
package net.ixbenor.lunaortusessentials.procedures;

import net.minecraft.network.protocol.game.ClientboundSetExperiencePacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.ixbenor.lunaortusessentials.network.LunaortusEssentialsModVariables;

/**
 * PlayerTickEvent.Post is handled on the default game bus for every player; the ServerPlayer check
 * below limits the packet to server-side players.
 */
@EventBusSubscriber
public class WhatismylvlTEST2Procedure {
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		execute(event.getEntity().level(), event.getEntity());
	}

	public static void execute(LevelAccessor world, Entity entity) {
		if (entity instanceof Player player) {
			LunaortusEssentialsModVariables.PlayerVariables vars = entity.getData(LunaortusEssentialsModVariables.PLAYER_VARIABLES);
			double storedLvl = vars.playerlvl;
			double maxLvl = LunaortusEssentialsModVariables.maxlvl;
			double XPPerLVL = LunaortusEssentialsModVariables.xpperlvl;
			// Example: xpperlvl 100 and totalExperience 250 give level 2 with progress 0.5.
			int totalXP = player.totalExperience;
			// Calculate level from total XP
			int newLevel = (int) (totalXP / XPPerLVL);
			// Remaining XP inside current level (XP bar progress)
			float progress = (float) ((totalXP % XPPerLVL) / XPPerLVL);
			// Clamp level if needed
			if (newLevel > maxLvl) {
				// Example: maxlvl 50, xpperlvl 100 and totalExperience 6000 give 60, which is cut
				// to 50, with the total reset to 5000 and an empty bar.
				newLevel = (int) maxLvl;
				// adjust XP to match the max level (no overflow)
				totalXP = (int) (newLevel * XPPerLVL);
				progress = 0;
			}
			if (newLevel < storedLvl) {
				// This raise runs after the cap, so a stored level above maxlvl overrides maxlvl.
				newLevel = (int) storedLvl;
				// adjust XP to match the stored level
				totalXP = (int) (newLevel * XPPerLVL);
				progress = 0;
			}
			// Sync to player
			player.experienceLevel = newLevel;
			player.experienceProgress = progress;
			player.totalExperience = totalXP;
			if (player instanceof ServerPlayer sp) {
				// The packet is sent on every tick, even when no value changed.
				sp.connection.send(new ClientboundSetExperiencePacket(progress, totalXP, newLevel));
			}
			// update variable
			if (newLevel > storedLvl) {
				// Only increases are stored, so this handler never lowers playerlvl, and the sync
				// happens only on a change.
				vars.playerlvl = newLevel;
				vars.syncPlayerVariables(entity);
			}
		}
	}
}
