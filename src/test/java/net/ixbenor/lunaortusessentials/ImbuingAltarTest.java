/*
 * Tests of the altar through console verbs. Each test starts a fresh game in a temporary directory
 * with Steve joined and an altar at 5 64 5. It then checks the printed results of using the altar,
 * putting items in slots and taking from slot 3. The tests cover which items each slot accepts,
 * the flux recipe, and moving a book's enchantments onto a tool or book. They also cover the level
 * and lapis requirements stored in the block entity's persistent data, and the colour codes on the
 * screen.
 */
package net.ixbenor.lunaortusessentials;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;

class ImbuingAltarTest {
	@TempDir
	Path dir;
	Game game;

	@BeforeEach
	void start() throws Exception {
		game = new Game(dir);
		// Every test starts here with a new directory, so slot contents never carry over between
		// tests.
		game.run("join Steve", "place lunaortus_essentials:imbuing_altar 5 64 5");
	}

	@Test
	void rightClickOpensTheAltarWhoseSlotsSortWhatTheyTake() {
		assertTrue(game.run("use 5 64 5").contains("Steve opened lunaortus_essentials:imbuing_altar_gui_2"));
		assertTrue(game.run("put 0 minecraft:diamond_pickaxe").contains("slot 0: 1 minecraft:diamond_pickaxe"));
		// A stick is refused in slot 1 while slot 2 holds no potion. The same stick is accepted
		// after the tears are in, so one slot's rule depends on another slot.
		assertTrue(game.run("put 1 minecraft:stick").contains("slot 1 refused 1 minecraft:stick"));
		assertTrue(game.run("put 2 minecraft:diamond_sword").contains("slot 2 refused"));
		// a name is not the potion
		assertTrue(game.run("put 2 minecraft:stick 1 name=item.minecraft.potion.effect.concentrated_obsidian_tears").contains("slot 2 refused"));
		// Even after a flux named like the potion is put at slot 2, the next line shows slot 1
		// still refusing the stick.
		game.run("put 2 lunaortus_essentials:imbuing_flux 1 name=item.minecraft.potion.effect.concentrated_obsidian_tears");
		assertTrue(game.run("put 1 minecraft:stick").contains("slot 1 refused"));
		assertTrue(game.run("put 2 lunaortus_essentials:imbuing_flux").contains("slot 2: 1 lunaortus_essentials:imbuing_flux"));
		// The tears item lands in slot 2 as a vanilla potion, and that is what lets slot 1 take
		// the stick next.
		assertTrue(game.run("put 2 lunaortus_essentials:concentrated_obsidian_tears").contains("slot 2: 1 minecraft:potion"));
		assertTrue(game.run("put 1 minecraft:stick").contains("slot 1: 1 minecraft:stick"));
		assertTrue(game.run("put 3 minecraft:diamond_sword").contains("slot 3 refused"));
	}

	@Test
	void crushedLapisAndEnderPearlWithTheTearsMakeImbuingFlux() {
		// Crushed lapis, crushed ender pearl and the tears give one flux in slot 3 as soon as the
		// third input lands, with no tick needed.
		String made = game.run("use 5 64 5", "put 0 lunaortus_essentials:crushed_lapis_lazuli", "put 1 lunaortus_essentials:crushed_ender_pearl", "put 2 lunaortus_essentials:concentrated_obsidian_tears");
		assertTrue(made.contains("slot 3: 1 lunaortus_essentials:imbuing_flux"));
		assertTrue(game.run("take 3").contains("Steve took 1 lunaortus_essentials:imbuing_flux from slot 3"));
	}

	@Test
	void aBooksEnchantmentsGoOntoTheToolOnceTheLevelIsMet() {
		// Book sharpness 3 on a sword with sharpness 1 gives sharpness 4 on the result. Unbreaking
		// 2 is new to the sword and carries over as it is.
		String placed = game.run("use 5 64 5", "put 0 minecraft:enchanted_book 1 sharpness=3,unbreaking=2", "put 1 minecraft:diamond_sword 1 sharpness=1", "put 2 lunaortus_essentials:imbuing_flux");
		assertTrue(placed.contains("slot 3: 1 minecraft:diamond_sword"));
		CompoundTag data = game.server.getLevel().getBlockEntity(new BlockPos(5, 64, 5)).getPersistentData();
		// The altar stores these needs as doubles in its block entity's persistent data: 4 and 3
		// for this combination.
		assertEquals(4, data.getDouble("lvlReq"));
		assertEquals(3, data.getDouble("lapisReq"));
		assertTrue(game.run("take 3").contains("slot 3 refused pickup"));
		// With 40 levels added and one tick run, pickup is allowed and the sword keeps the merged
		// enchantments.
		assertTrue(game.run("xp 40", "tick", "take 3").contains("Steve took 1 minecraft:diamond_sword {\"minecraft:enchantments\": {levels: {\"minecraft:sharpness\": 4, \"minecraft:unbreaking\": 2}}} from slot 3"));
	}

	@Test
	void aNameWithBracketsQuotesAndSeparatorsStaysInItsSlot() {
		// The custom name holds brackets, a pipe, escaped quotes and commas. The result has to
		// carry it unchanged next to sharpness 3 from the book and the sword's own unbreaking 1.
		game.run("use 5 64 5", "put 0 minecraft:enchanted_book 1 sharpness=3", "put 1 minecraft:diamond_sword 1 unbreaking=1 name=Edge] | {\"x\"}, {y", "put 2 lunaortus_essentials:imbuing_flux", "xp 40", "tick");
		assertTrue(game.run("take 3").contains("Steve took 1 minecraft:diamond_sword {\"minecraft:custom_name\": \"Edge] | {\\\"x\\\"}, {y\", \"minecraft:enchantments\": {levels: {\"minecraft:sharpness\": 3, \"minecraft:unbreaking\": 1}}} from slot 3"));
	}

	@Test
	void aBookInSlot1GivesAnEnchantedBook() {
		// A plain book in slot 1 gives an enchanted book that stores the enchantments. Here two
		// flux are supplied.
		String placed = game.run("use 5 64 5", "put 0 minecraft:enchanted_book 1 sharpness=3", "put 1 minecraft:book", "put 2 lunaortus_essentials:imbuing_flux 2");
		assertTrue(placed.contains("slot 3: 1 minecraft:enchanted_book"));
		assertTrue(game.run("take 3").contains("Steve took 1 minecraft:enchanted_book {\"minecraft:stored_enchantments\": {levels: {\"minecraft:sharpness\": 3}}} from slot 3"));
	}

	@Test
	void theScreenShowsWhatIsNeededRedThenGreen() {
		game.run("use 5 64 5", "put 0 minecraft:enchanted_book 1 sharpness=3,unbreaking=2", "put 1 minecraft:diamond_sword", "put 2 lunaortus_essentials:imbuing_flux");
		// §c shows the two needed values in red while the player lacks them. After 30 levels, a
		// tick and a second flux, both are prefixed with §2 instead.
		assertTrue(game.run("screen").contains("screen imbuing_altar: §c3 | §c2"));
		assertTrue(game.run("xp 30", "tick", "put 2 lunaortus_essentials:imbuing_flux 2", "screen").contains("screen imbuing_altar: §23 | §22"));
	}
}
