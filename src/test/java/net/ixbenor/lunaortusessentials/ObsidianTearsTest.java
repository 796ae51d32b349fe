/*
 * Checks the obsidian tears drip. A pointed dripstone under crying obsidian with water above it
 * puts the cauldron below into the static set obsidiantearscollection, and ticks then drip into
 * that cauldron. The cauldron fills through obsidian_cauldron_1 to _3, and breaking the stone
 * under it removes its entry. Each test joins Steve in a fresh Game and builds each setup at its
 * own x, so setups share no blocks.
 */
package net.ixbenor.lunaortusessentials;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.ixbenor.lunaortusessentials.network.LunaortusEssentialsModVariables;

class ObsidianTearsTest {
	@TempDir
	Path dir;
	Game game;

	@BeforeEach
	void start() throws Exception {
		game = new Game(dir);
		game.run("join Steve");
	}

	// A cauldron on stone at x 0 61 z, and the dripstone two blocks above it.
	private String dripstoneOverCauldron(int x, int z, boolean water) {
		// Stone at 60 holds the cauldron, and the break test removes it; the dripstone goes in
		// last, and the output of its placement is returned.
		game.run("place minecraft:stone " + x + " 60 " + z, "place minecraft:cauldron " + x + " 61 " + z, "place minecraft:crying_obsidian " + x + " 64 " + z);
		if (water)
			game.run("place minecraft:water " + x + " 65 " + z);
		return game.run("place minecraft:pointed_dripstone " + x + " 63 " + z);
	}

	@Test
	void dropsFillTheCauldronBelowALevelAtATime() {
		dripstoneOverCauldron(0, 0, true);
		// The key is the cauldron's position written as x,y,z, not the dripstone's position.
		assertTrue(LunaortusEssentialsModVariables.obsidiantearscollection.contains("0,61,0"));
		String drips = game.run("tick 1000");
		// Only block-change lines are kept, and there must be exactly three, in order of level.
		List<String> fills = drips.lines().filter(l -> l.startsWith("block 0 61 0 is now")).toList();
		assertEquals(List.of("block 0 61 0 is now Block{lunaortus_essentials:obsidian_cauldron_1}", "block 0 61 0 is now Block{lunaortus_essentials:obsidian_cauldron_2}",
				"block 0 61 0 is now Block{lunaortus_essentials:obsidian_cauldron_3}"), fills);
		assertTrue(drips.contains("particle lunaortus_essentials:obsidian_teardrop_dripping at 0.485 63.385 0.585"));
		assertTrue(drips.contains("client made ObsidianTeardropFallingParticle at 0.485 63.285 0.585, gravity 1.0"));
		assertTrue(drips.contains("sound lunaortus_essentials:obsidian_teardrop at 0 61 0"));
		// 600 more ticks keep dripping, but a full cauldron stays at level 3.
		String full = game.run("tick 600", "block 0 61 0");
		assertTrue(full.contains("particle lunaortus_essentials:obsidian_teardrop_dripping"));
		assertTrue(full.contains("block 0 61 0 is Block{lunaortus_essentials:obsidian_cauldron_3}"));
	}

	@Test
	void breakingTheBlockUnderACauldronForgetsIt() {
		dripstoneOverCauldron(110, 0, true);
		// The setup at 110 is a control: breaking under 10 must remove only the key for 10.
		dripstoneOverCauldron(10, 0, true);
		game.run("break 10 60 0");
		assertFalse(LunaortusEssentialsModVariables.obsidiantearscollection.contains("10,61,0"));
		assertTrue(LunaortusEssentialsModVariables.obsidiantearscollection.contains("110,61,0"));
		// Particles still appear, at least from the setup at 110, while the cauldron at 10 is
		// never filled.
		String drips = game.run("tick 600", "block 10 61 0");
		assertTrue(drips.contains("particle lunaortus_essentials:obsidian_teardrop_dripping"));
		assertTrue(drips.contains("block 10 61 0 is Block{minecraft:cauldron}"));
	}

	@Test
	void dripstonePlacedAgainKeepsOneLoop() {
		dripstoneOverCauldron(30, 0, true);
		// The loop below makes eleven placements in all; if each started its own loop, drips would
		// run about eleven times over, far past the bound of 50.
		for (int i = 0; i < 10; i++)
			game.run("break 30 63 0", "place minecraft:pointed_dripstone 30 63 0");
		// one loop drips every 20 to 239 ticks, about 20 times in 2400
		assertTrue(game.run("tick 2400").lines().filter(l -> l.startsWith("particle lunaortus_essentials:obsidian_teardrop_dripping at 30.485")).count() < 50);
	}

	@Test
	void noDripsWithoutWaterAboveTheCryingObsidian() {
		dripstoneOverCauldron(20, 0, false);
		assertFalse(LunaortusEssentialsModVariables.obsidiantearscollection.contains("20,61,0"));
		// Without water nothing is registered, and no particle of any kind appears in 600 ticks.
		assertFalse(game.run("tick 600").contains("particle"));
	}
}
