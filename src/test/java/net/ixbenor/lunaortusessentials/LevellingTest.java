/*
 * Drives a Game console with text verbs and checks how experience turns into a level. A tick sets
 * the level to totalExperience divided by xpperlvl, capped at maxlvl, and syncs the mod's player
 * variables to the client. The tick also applies playerlvl, which survives respawn and which the
 * whatismylvl and adminsetxp commands write. Each test starts from the setup, where Alex joins
 * plain and Steve joins as op; the assertions show that xp and slash commands then act for Steve,
 * who joined last.
 */
package net.ixbenor.lunaortusessentials;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.ixbenor.lunaortusessentials.network.LunaortusEssentialsModVariables;

class LevellingTest {
	@TempDir
	Path dir;
	Game game;

	@BeforeEach
	void start() throws Exception {
		// @TempDir gives each test its own empty folder, so config and saves start new every time.
		game = new Game(dir);
		game.run("join Alex", "join Steve op");
	}

	@Test
	void eachTickDerivesTheLevelFromTotalExperience() {
		// With the default xpperlvl of 10, 35 points is level 3 plus 5 of the next 10, hence
		// progress 0.5.
		String tick = game.run("xp 35", "tick");
		assertTrue(tick.contains("packet to Steve: ClientboundSetExperiencePacket[experienceProgress=0.5, totalExperience=35, experienceLevel=3]"));
		assertEquals(3, game.vars("Steve").playerlvl);
		assertTrue(tick.contains("payload lunaortus_essentials:player_variables_sync to Steve"));
	}

	@Test
	void theLevelIsCappedAtMaxlvl() {
		// 5000 / 10 would be level 500, so the cap of 250 applies and totalExperience is cut to
		// 250 × 10 = 2500.
		game.run("xp 5000", "tick");
		assertEquals(250, game.server.getPlayer("Steve").experienceLevel);
		assertEquals(2500, game.server.getPlayer("Steve").totalExperience);
		assertEquals(250, game.vars("Steve").playerlvl);
	}

	@Test
	void playerlvlIsAFloorThatSurvivesDeath() {
		// The fields are set straight on Steve's attachment with no experience behind them, so the
		// assertions show which ones the respawn carries over.
		LunaortusEssentialsModVariables.PlayerVariables vars = game.vars("Steve");
		vars.playerlvl = 4;
		vars.playerscore = 5;
		vars.breakcount = 6;
		vars.isMerchant = true;
		vars.xpOverrideUntil = 7;
		game.run("respawn", "tick");
		LunaortusEssentialsModVariables.PlayerVariables after = game.vars("Steve");
		assertEquals(4, after.playerlvl);
		assertEquals(5, after.playerscore);
		assertEquals(6, after.breakcount);
		assertTrue(after.isMerchant);
		assertEquals(7, after.xpOverrideUntil);
		// Steve has no experience, so level 4 and total 40 = 4 × 10 come from playerlvl alone.
		assertEquals(4, game.server.getPlayer("Steve").experienceLevel);
		assertEquals(40, game.server.getPlayer("Steve").totalExperience);
	}

	@Test
	void variablesAreSavedAndSyncedToTheClient() {
		game.run("xp 20", "tick");
		// The expected text fixes the key order and the NBT forms, 2.0d for a double and 0b for
		// false, so any change in how the variables are stored breaks this check.
		assertTrue(game.run("relog", "client").contains("client copy of Steve: {\"lunaortus_essentials:player_variables\": {breakcount: 0.0d, isMerchant: 0b, playerlvl: 2.0d"));
		assertEquals(2, game.vars("Steve").playerlvl);
		assertTrue(game.run("respawn", "client").contains("playerlvl: 2.0d"));
		assertTrue(game.run("dimension", "client").contains("playerlvl: 2.0d"));
	}

	@Test
	void whatismylvlSetsThePlayerOneTickLater() {
		// The xp goes to Steve, and Alex stays at 0 until the next tick applies the command's 5.9,
		// truncated to 5.
		game.run("xp 80", "tick", "/whatismylvl Alex 5.9");
		assertEquals(0, game.vars("Alex").playerlvl);
		String tick = game.run("tick");
		assertEquals(5, game.vars("Alex").playerlvl);
		assertEquals(5, game.server.getPlayer("Alex").experienceLevel);
		// 50 = 5 × 10, and progress is 0.0 because the total is a whole number of levels.
		assertEquals(50, game.server.getPlayer("Alex").totalExperience);
		assertTrue(tick.contains("packet to Alex: ClientboundSetExperiencePacket[experienceProgress=0.0, totalExperience=50, experienceLevel=5]"));
		// it may lower a level too
		game.run("/whatismylvl Steve 1", "tick 2");
		assertEquals(1, game.server.getPlayer("Steve").experienceLevel);
	}

	@Test
	void whatismylvlChangesNothingForAnUnknownNameOrANonOp() {
		// Nobody never joined, so the op's command finds no target and Steve keeps level 0.
		game.run("/whatismylvl Nobody 5", "tick");
		assertEquals(0, game.vars("Steve").playerlvl);
		// Joining Alex again without op makes Alex the sender, and the command is refused as if it
		// did not exist.
		assertTrue(game.run("join Alex", "/whatismylvl Alex 5").contains("chat to Alex: Unknown or incomplete command"));
		game.run("tick 2");
		assertEquals(0, game.vars("Alex").playerlvl);
	}

	@Test
	void showourlvlTellsThePlayerItsLevels() {
		String shown = game.run("xp 30", "tick", "/showourlvl");
		assertTrue(shown.contains("chat to Steve: §b[XP Info]§r Player: §eSteve §7| Custom XP: §a3.0 §7| Level: §a3"));
	}

	@Test
	void adminsetxpSetsTheTargetsLevelForAnOpOnly() {
		assertTrue(game.run("/adminsetxp Alex 7").contains("chat to Steve: Set Alex's XP to 7 levels."));
		assertEquals(7, game.vars("Alex").playerlvl);
		assertEquals(7, game.server.getPlayer("Alex").experienceLevel);

		// Here a non-op gets a permission message in chat rather than an unknown command, and
		// Steve's level stays 0.
		assertTrue(game.run("join Alex", "/adminsetxp Steve 9").contains("chat to Alex: You do not have permission to use this command."));
		assertEquals(0, game.vars("Steve").playerlvl);
		assertEquals(0, game.server.getPlayer("Steve").experienceLevel);

		// a lower level holds on the next tick too
		game.run("join Steve", "xp 35", "tick", "/adminsetxp Steve 1", "tick");
		assertEquals(1, game.server.getPlayer("Steve").experienceLevel);
		// 10 = 1 × 10: the 35 points Steve had are replaced, not kept.
		assertEquals(10, game.server.getPlayer("Steve").totalExperience);
	}
}
