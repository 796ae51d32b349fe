/*
 * Spawns one falling obsidian teardrop particle at a fixed offset from (x, y, z), queued through
 * LunaortusEssentialsMod.queueServerWork with a delay of 25. It only spawns when the world is a
 * ServerLevel.
 */
package net.ixbenor.lunaortusessentials.procedures;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.LevelAccessor;
import net.ixbenor.lunaortusessentials.LunaortusEssentialsMod;
import net.ixbenor.lunaortusessentials.init.LunaortusEssentialsModParticleTypes;

public class ObsidianTearFallingProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		double currentY = 0;
		LunaortusEssentialsMod.queueServerWork(25, () -> {
			if (world instanceof ServerLevel _level) {
				// The particle uses count 1, zero spread and speed 1, and the fractional offsets
				// place it inside the block at (x, y, z).
				_level.sendParticles(LunaortusEssentialsModParticleTypes.OBSIDIAN_TEARDROP_FALLING.get(), x + 0.485, y + 0.285, z + 0.585, 1, 0, 0, 0, 1);
			}
		});
	}
}
