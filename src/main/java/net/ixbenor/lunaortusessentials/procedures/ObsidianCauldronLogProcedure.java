/*
 * Tracks cauldrons in a shared string set and fills them when a drop lands above. A call at a
 * cauldron in any of its four stages records its rounded coordinates. Any other call looks
 * straight down for a recorded cauldron and moves it up one stage. Both paths use
 * LunaortusEssentialsModVariables.obsidiantearscollection, so a cauldron fills only after it has
 * been logged once.
 */
package net.ixbenor.lunaortusessentials.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.ixbenor.lunaortusessentials.init.LunaortusEssentialsModBlocks;
import net.ixbenor.lunaortusessentials.init.LunaortusEssentialsModSounds;
import net.ixbenor.lunaortusessentials.network.LunaortusEssentialsModVariables;

public class ObsidianCauldronLogProcedure {
	/**
	 * Given a cauldron's position, logs its key "x,y,z" once. Given a dripstone's position, the drop
	 * has landed: the first logged cauldron up to 10 blocks below fills by one level.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// The index equals the fill stage: 0 is the empty vanilla cauldron and 3 the full one.
		BlockState[] levels = {Blocks.CAULDRON.defaultBlockState(), LunaortusEssentialsModBlocks.OBSIDIAN_CAULDRON_1.get().defaultBlockState(), LunaortusEssentialsModBlocks.OBSIDIAN_CAULDRON_2.get().defaultBlockState(),
				LunaortusEssentialsModBlocks.OBSIDIAN_CAULDRON_3.get().defaultBlockState()};
		BlockState here = world.getBlockState(BlockPos.containing(x, y, z));
		for (BlockState level : levels) {
			// == works because block states are shared instances, and each of these blocks has a
			// single state.
			if (here == level) {
				// Rounded coordinates, so a call at 12.0, 64.0, -3.0 gives the key "12,64,-3".
				String key = Math.round(x) + "," + Math.round(y) + "," + Math.round(z);
				// Checked first so each key is added at most once.
				if (!LunaortusEssentialsModVariables.obsidiantearscollection.contains(key))
					LunaortusEssentialsModVariables.obsidiantearscollection.add(key);
				return;
			}
		}
		// Stops at the nearest logged key within ten blocks. A drop at y 70 over a cauldron logged
		// at y 64 finds it at below = 6.
		for (int below = 1; below <= 10; below++) {
			// Only the logged key is matched here. If the block there is no longer one of the four
			// stages, nothing changes, but the sound below still plays.
			if (LunaortusEssentialsModVariables.obsidiantearscollection.contains(Math.round(x) + "," + (Math.round(y) - below) + "," + Math.round(z))) {
				BlockPos pos = BlockPos.containing(x, y - below, z);
				// A full cauldron stays full.
				for (int fill = 0; fill < 3; fill++) {
					if (world.getBlockState(pos) == levels[fill]) {
						// UPDATE_ALL notifies neighbours and sends the change to clients. The
						// break stops the loop from advancing the new state again in the same
						// call.
						world.setBlock(pos, levels[fill + 1], Block.UPDATE_ALL);
						break;
					}
				}
				if (world instanceof Level _level)
					_level.playSound(null, pos, LunaortusEssentialsModSounds.OBSIDIAN_TEARDROP.get(), SoundSource.BLOCKS, 1, 1);
				return;
			}
		}
	}
}
