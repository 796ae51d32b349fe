/*
 * When a player places pointed dripstone directly under crying obsidian that has still water above
 * it, starts a repeating drip loop. Each pass scans up to ten blocks down for the first occluding
 * block and schedules a random delay. After the delay it sends a dripping particle, runs the scan
 * again to schedule the next drip, and calls ObsidianTearFallingProcedure. LOOPS ties each world
 * and position to a token object; a new placement swaps the token, and queued drips stop once the
 * token differs or the dripstone is gone. If a vanilla or obsidian cauldron sits on the landing
 * block, ObsidianCauldronLogProcedure also runs.
 */
package net.ixbenor.lunaortusessentials.procedures;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.ixbenor.lunaortusessentials.LunaortusEssentialsMod;
import net.ixbenor.lunaortusessentials.init.LunaortusEssentialsModBlocks;
import net.ixbenor.lunaortusessentials.init.LunaortusEssentialsModParticleTypes;

@EventBusSubscriber
public class CheckForDrippingObsidianProcedure {
	// The drip loop that the latest placement at each world and position started
	private static final Map<List<Object>, Object> LOOPS = new HashMap<>();

	@SubscribeEvent
	public static void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
		execute(event, event.getLevel(), event.getPos().getX(), event.getPos().getY(), event.getPos().getZ(), event.getState(), event.getEntity());
	}

	/**
	 * Passes no event, so it never creates a new token; it continues whatever loop LOOPS already
	 * holds for the position.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, BlockState blockstate, Entity entity) {
		execute(null, world, x, y, z, blockstate, entity);
	}

	/**
	 * If LOOPS has no entry for the position, loop is null and the later check LOOPS.get(key) ==
	 * loop still holds until a placement stores a token.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, BlockState blockstate, Entity entity) {
		if (entity == null)
			return;
		double currentY = 0;
		double RndWait = 0;
		double blocksfrompoint = 0;
		// The dripstone test compares the state's text, so any dripstone tip or direction matches.
		// The two neighbours are compared with == against default states, so crying obsidian and a
		// water source must be in their default state.
		if (entity instanceof Player && ("" + blockstate).contains("" + Blocks.POINTED_DRIPSTONE) && world.getBlockState(BlockPos.containing(x, y + 1, z)) == Blocks.CRYING_OBSIDIAN.defaultBlockState()
				&& world.getBlockState(BlockPos.containing(x, y + 2, z)) == Blocks.WATER.defaultBlockState()) {
			// A new placement replaces the loop, so the loop of dripstone broken and placed again stops
			List<Object> key = List.of(world, BlockPos.containing(x, y, z));
			// Only a real placement event stores a fresh token. The scheduled re-runs pass a null
			// event and keep the token they captured, which is what lets them keep matching.
			if (event != null)
				LOOPS.put(key, new Object());
			Object loop = LOOPS.get(key);
			currentY = y - 1;
			// Checks the blocks from y - 1 down to y - 10; if none of them occludes, nothing is
			// scheduled and the loop ends.
			for (int index0 = 0; index0 < 10; index0++) {
				// Air is excluded explicitly, and only a solid, occluding block counts as the spot
				// where the drop lands.
				if (world.getBlockState(BlockPos.containing(x, currentY, z)).canOcclude() && !world.isEmptyBlock(BlockPos.containing(x, currentY, z))) {
					if (world.getBlockState(BlockPos.containing(x, currentY + 1, z)) == Blocks.CAULDRON.defaultBlockState()) {
						// Gives a double in [20, 240), so after the int cast the delay is between
						// 20 and 239.
						RndWait = Mth.nextDouble(RandomSource.create(), 20, 240);
						LunaortusEssentialsMod.queueServerWork((int) RndWait, () -> {
							// The loop and the dripstone are checked again when the delay ends; if
							// both still stand, the particle is sent and execute runs again with the same
							// arguments, so the loop repeats until a check at the start fails.
							if (LOOPS.get(key) == loop && ("" + world.getBlockState(BlockPos.containing(x, y, z))).contains("" + Blocks.POINTED_DRIPSTONE)) {
								if (world instanceof ServerLevel _level)
									_level.sendParticles(LunaortusEssentialsModParticleTypes.OBSIDIAN_TEARDROP_DRIPPING.get(), x + 0.485, y + 0.385, z + 0.585, 1, 0, 0, 0, 1);
								execute(world, x, y, z, blockstate, entity);
								ObsidianTearFallingProcedure.execute(world, x, y, z);
							}
						});
						// Runs at once for the cauldron above the landing block, while the drip is
						// still waiting.
						ObsidianCauldronLogProcedure.execute(world, x, currentY + 1, z);
						// Runs again at the dripstone's own position, 45 after the drip delay; a
						// delay of 100 gives 145.
						LunaortusEssentialsMod.queueServerWork((int) (RndWait + 45), () -> {
							ObsidianCauldronLogProcedure.execute(world, x, y, z);
						});
						break;
					} else if (world.getBlockState(BlockPos.containing(x, currentY + 1, z)) == LunaortusEssentialsModBlocks.OBSIDIAN_CAULDRON_1.get().defaultBlockState()) {
						RndWait = Mth.nextDouble(RandomSource.create(), 20, 240);
						LunaortusEssentialsMod.queueServerWork((int) RndWait, () -> {
							if (LOOPS.get(key) == loop && ("" + world.getBlockState(BlockPos.containing(x, y, z))).contains("" + Blocks.POINTED_DRIPSTONE)) {
								if (world instanceof ServerLevel _level)
									_level.sendParticles(LunaortusEssentialsModParticleTypes.OBSIDIAN_TEARDROP_DRIPPING.get(), x + 0.485, y + 0.385, z + 0.585, 1, 0, 0, 0, 1);
								execute(world, x, y, z, blockstate, entity);
								ObsidianTearFallingProcedure.execute(world, x, y, z);
							}
						});
						ObsidianCauldronLogProcedure.execute(world, x, currentY + 1, z);
						LunaortusEssentialsMod.queueServerWork((int) (RndWait + 45), () -> {
							ObsidianCauldronLogProcedure.execute(world, x, y, z);
						});
						break;
					} else if (world.getBlockState(BlockPos.containing(x, currentY + 1, z)) == LunaortusEssentialsModBlocks.OBSIDIAN_CAULDRON_2.get().defaultBlockState()) {
						RndWait = Mth.nextDouble(RandomSource.create(), 20, 240);
						LunaortusEssentialsMod.queueServerWork((int) RndWait, () -> {
							if (LOOPS.get(key) == loop && ("" + world.getBlockState(BlockPos.containing(x, y, z))).contains("" + Blocks.POINTED_DRIPSTONE)) {
								if (world instanceof ServerLevel _level)
									_level.sendParticles(LunaortusEssentialsModParticleTypes.OBSIDIAN_TEARDROP_DRIPPING.get(), x + 0.485, y + 0.385, z + 0.585, 1, 0, 0, 0, 1);
								execute(world, x, y, z, blockstate, entity);
								ObsidianTearFallingProcedure.execute(world, x, y, z);
							}
						});
						ObsidianCauldronLogProcedure.execute(world, x, currentY + 1, z);
						LunaortusEssentialsMod.queueServerWork((int) (RndWait + 45), () -> {
							ObsidianCauldronLogProcedure.execute(world, x, y, z);
						});
						break;
					} else if (world.getBlockState(BlockPos.containing(x, currentY + 1, z)) == LunaortusEssentialsModBlocks.OBSIDIAN_CAULDRON_3.get().defaultBlockState()) {
						RndWait = Mth.nextDouble(RandomSource.create(), 20, 240);
						LunaortusEssentialsMod.queueServerWork((int) RndWait, () -> {
							if (LOOPS.get(key) == loop && ("" + world.getBlockState(BlockPos.containing(x, y, z))).contains("" + Blocks.POINTED_DRIPSTONE)) {
								if (world instanceof ServerLevel _level)
									_level.sendParticles(LunaortusEssentialsModParticleTypes.OBSIDIAN_TEARDROP_DRIPPING.get(), x + 0.485, y + 0.385, z + 0.585, 1, 0, 0, 0, 1);
								execute(world, x, y, z, blockstate, entity);
								ObsidianTearFallingProcedure.execute(world, x, y, z);
							}
						});
						ObsidianCauldronLogProcedure.execute(world, x, currentY + 1, z);
						LunaortusEssentialsMod.queueServerWork((int) (RndWait + 45), () -> {
							ObsidianCauldronLogProcedure.execute(world, x, y, z);
						});
						break;
					} else {
						RndWait = Mth.nextDouble(RandomSource.create(), 20, 240);
						LunaortusEssentialsMod.queueServerWork((int) RndWait, () -> {
							if (LOOPS.get(key) == loop && ("" + world.getBlockState(BlockPos.containing(x, y, z))).contains("" + Blocks.POINTED_DRIPSTONE)) {
								if (world instanceof ServerLevel _level)
									_level.sendParticles(LunaortusEssentialsModParticleTypes.OBSIDIAN_TEARDROP_DRIPPING.get(), x + 0.485, y + 0.385, z + 0.585, 1, 0, 0, 0, 1);
								execute(world, x, y, z, blockstate, entity);
								ObsidianTearFallingProcedure.execute(world, x, y, z);
							}
						});
						break;
					}
				}
				// Reached only when the block does not occlude, because every occluding branch
				// ends with break.
				currentY += -1;
			}
		}
	}
}
