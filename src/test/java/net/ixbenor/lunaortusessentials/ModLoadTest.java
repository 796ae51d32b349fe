/*
 * Checks what a fresh Game shows at start-up and around the mod's content: the registry listings,
 * the config file, the creative tabs, the concentrated obsidian tears potion and the fluxValue
 * counter in a player's persistent data. Each test builds its own Game in the JUnit temp folder
 * and reads the console text that run returns. The config values are static fields of
 * LunaortusEssentialsModVariables, so each new Game in the same run loads on top of what the one
 * before left.
 */
package net.ixbenor.lunaortusessentials;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import net.ixbenor.lunaortusessentials.network.LunaortusEssentialsModVariables;

class ModLoadTest {
	@TempDir
	Path dir;

	@Test
	void theModRegistersEverythingAndSyncsOnJoin() throws Exception {
		Game game = new Game(dir);
		// Running no verbs returns only the text printed while the Game started, which includes
		// the registry listings.
		String start = game.run();
		assertTrue(start.contains("registered block: [lunaortus_essentials:imbuing_altar, lunaortus_essentials:obsidian_cauldron_1, lunaortus_essentials:obsidian_cauldron_2, lunaortus_essentials:obsidian_cauldron_3]"));
		// Only the tail of the item list is matched, so items listed earlier do not affect this
		// check.
		assertTrue(start.contains("lunaortus_essentials:bottle_of_obsidian_tears, lunaortus_essentials:imbuing_altar]"));
		assertTrue(start.contains("registered block_entity_type: [lunaortus_essentials:imbuing_altar]"));
		assertTrue(start.contains("registered menu: [lunaortus_essentials:imbuing_altar_gui_2]"));
		assertTrue(start.contains("registered mob_effect: [lunaortus_essentials:abyssal_displacement]"));
		assertTrue(start.contains("registered potion: [lunaortus_essentials:concentrated_obsidian_tears]"));
		// Splitting the particle_type line on commas counts its entries, 7 here, since ids hold no
		// commas.
		assertEquals(7, start.lines().filter(l -> l.startsWith("registered particle_type")).findFirst().orElseThrow().split(",").length);
		assertTrue(start.contains("registered sound_event: [lunaortus_essentials:tpsound, lunaortus_essentials:obsidian_teardrop]"));
		assertTrue(start.contains("registered attachment_types: [lunaortus_essentials:player_variables]"));
		assertTrue(game.run("join Steve").contains("payload lunaortus_essentials:player_variables_sync to Steve"));
	}

	@Test
	void configIsWrittenWhenMissingAndReadWhenPresent() throws Exception {
		Path config = dir.resolve("config/lunaortus_essentials.json");
		// The first Game finds no config file and writes the defaults that are read back below.
		new Game(dir);
		JsonObject written = new Gson().fromJson(Files.readString(config), JsonObject.class);
		assertEquals(2, written.get("breakneed").getAsDouble());
		assertEquals(1, written.get("breakxp").getAsDouble());
		assertEquals(250, written.get("maxlvl").getAsDouble());
		assertEquals(10, written.get("xpperlvl").getAsDouble());

		// The extra key must be tolerated, and the later check shows it is left in the file.
		Files.writeString(config, "{\"breakneed\": 3, \"breakxp\": 4, \"maxlvl\": 5, \"xpperlvl\": 100, \"extra\": 1}");
		Game game = new Game(dir);
		assertEquals(3, LunaortusEssentialsModVariables.breakneed);
		assertEquals(4, LunaortusEssentialsModVariables.breakxp);
		assertEquals(5, LunaortusEssentialsModVariables.maxlvl);
		assertEquals(100, LunaortusEssentialsModVariables.xpperlvl);
		assertTrue(Files.readString(config).contains("\"extra\": 1"));
		// 250 / 100 = 2.5, so level 2, which the maxlvl of 5 does not cut.
		game.run("join Steve", "xp 250", "tick");
		assertEquals(2, game.server.getPlayer("Steve").experienceLevel);

		// an empty file or a missing key keeps the value before it
		Files.writeString(config, "");
		// The empty file only has to load without an exception.
		new Game(dir);
		Files.writeString(config, "{\"maxlvl\": 7}");
		new Game(dir);
		// Only maxlvl came from this file; xpperlvl keeps 100 from the earlier load because the
		// fields are static.
		assertEquals(7, LunaortusEssentialsModVariables.maxlvl);
		assertEquals(100, LunaortusEssentialsModVariables.xpperlvl);
	}

	@Test
	void creativeTabsHoldTheModsItems() throws Exception {
		String tabs = new Game(dir).run("tabs");
		assertTrue(tabs.contains("tab minecraft:functional_blocks: [lunaortus_essentials:imbuing_altar]"));
		assertTrue(tabs.contains("tab minecraft:tools_and_utilities: [lunaortus_essentials:obsidian_tears_bucket]"));
		assertTrue(tabs.contains("tab minecraft:food_and_drinks: [lunaortus_essentials:bottle_of_obsidian_tears]"));
		assertTrue(tabs.contains("tab minecraft:ingredients: [lunaortus_essentials:crushed_ender_pearl, lunaortus_essentials:crushed_lapis_lazuli, lunaortus_essentials:imbuing_flux]"));
	}

	@Test
	void concentratedObsidianTearsDisplaceTheDrinker() throws Exception {
		Game game = new Game(dir);
		game.run("join Steve");
		String drink = game.run("drink lunaortus_essentials:concentrated_obsidian_tears");
		// The potion applies abyssal_displacement for 160 ticks, and the output must show both a
		// move and the tpsound.
		assertTrue(drink.contains("effect lunaortus_essentials:abyssal_displacement on Steve for 160 ticks"));
		assertTrue(drink.contains("Steve moved to "));
		assertTrue(drink.contains("sound lunaortus_essentials:tpsound"));
		var steve = game.server.getPlayer("Steve");
		// Steve must land within 8 blocks on x and z, still at y 0, with an x other than 0.
		assertTrue(Math.abs(steve.getX()) <= 8 && Math.abs(steve.getZ()) <= 8 && steve.getX() != 0 && steve.getY() == 0);
	}

	@Test
	void fluxValueStepsUpToOneAndBackToZero() throws Exception {
		Game game = new Game(dir);
		game.run("join Steve");
		// steps come on ticks 1, 82, 163, ...: step k sets 0.05 k on the way up
		game.run("tick 1621");
		// Tick 1621 is step 21 (1 + 81 × 20): step 20 reached 1.0 and step 21 leaves it there. The
		// 1e-9 tolerance absorbs floating-point rounding in the stepped values.
		assertEquals(1, game.server.getPlayer("Steve").getPersistentData().getDouble("fluxValue"), 1e-9);
		game.run("tick 81");
		// Step 22 turns the value down to 0.95.
		assertEquals(0.95, game.server.getPlayer("Steve").getPersistentData().getDouble("fluxValue"), 1e-9);
		game.run("tick " + 81 * 19);
		// 19 more steps of 0.05 reach 0, and the next step climbs straight back to 0.05, so the
		// value rests at 1 for one step but never rests at 0.
		assertEquals(0, game.server.getPlayer("Steve").getPersistentData().getDouble("fluxValue"), 1e-9);
		game.run("tick 81");
		assertEquals(0.05, game.server.getPlayer("Steve").getPersistentData().getDouble("fluxValue"), 1e-9);
	}
}
