/*
 * Declares a set of local strings, initialized to empty, and two counters, initialized to zero.
 * Nothing else happens: no argument is read, no value is returned, and no game state changes.
 */
package net.ixbenor.lunaortusessentials.procedures;

public class EnchantExtractor2aProcedure {
	public static void execute() {
		String itemString = "";
		String altarBegin = "";
		String altarEnd = "";
		String altarSlot0Begin = "";
		String altarSlot0End = "";
		String altarSlot1Begin = "";
		String altarSlot1End = "";
		String slot0Enchants = "";
		String slot1Enchants = "";
		String slot0string = "";
		String slot1string = "";
		String slot3string = "";
		String altarSlot3Begin = "";
		String altarSlot3End = "";
		String slot3Enchants = "";
		String enchantedList = "";
		String altarSlots = "";
		String altarSlot2Begin = "";
		String altarSlot2End = "";
		String slot2Lapis = "";
		String slot2string = "";
		String enlightenEdenchants = "";
		String mergedEnchants = "";
		double enchantlist0count = 0;
		double enchantlist3count = 0;
	}
}
