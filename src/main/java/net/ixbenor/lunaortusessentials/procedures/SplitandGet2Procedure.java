package net.ixbenor.lunaortusessentials.procedures;

public class SplitandGet2Procedure {
	// Matches text that ends outside double quotes: plain runs, escapes and whole quoted strings.
	static final String OUTSIDE_QUOTES = "(?s)(?:[^\"\\\\]++|\\\\.|\"(?:[^\"\\\\]++|\\\\.)*+\")*+";

	public static String execute(double whichmatch, double whichside, String endingChars, String value) {
		if (endingChars == null || value == null)
			return "";
		String result = "";
		// sanity checks
		if (value == null || endingChars == null)
			return result;
		if (value.length() <= 0 || endingChars.length() <= 0)
			return result;
		if (whichside < 0 || whichmatch < 0)
			return result;
		// occ is 0-based, so 0 picks the first match.
		int occ = (int) Math.floor(whichmatch);
		if (occ < 0)
			occ = 0;
		int sideInt = (int) Math.floor(whichside);
		// Negative sides have already returned, so this only maps values of 2 and up to 1.
		if (!(sideInt == 0 || sideInt == 1)) {
			// keep 0/1 as-is, otherwise map negative->0, positive->1
			sideInt = (sideInt < 0) ? 0 : 1;
		}
		// find the occ-th occurrence of endingChars (0-based index)
		int pos = -1;
		int from = 0;
		// Example: "a:b:c", ":" and occ 1 give pos 3. Side 0 returns "a:b:". Side 1 returns ":c",
		// keeping the last delimiter char.
		for (int i = 0; i <= occ; i++) {
			pos = value.indexOf(endingChars, from);
			// With too few matches, side 0 returns the whole value and side 1 returns "".
			if (pos == -1) {
				// not enough occurrences
				if (sideInt == 0)
					return value; // BEFORE: return whole string
				else
					return ""; // AFTER: nothing after missing occurrence -> empty
			}
			// A match inside a quoted string, such as an item's name, does not count.
			if (!value.substring(pos).matches(OUTSIDE_QUOTES)) {
				from = pos + 1;
				i--;
				continue;
			}
			from = pos + endingChars.length();
		}
		// pos now points to the start of the matched occurrence
		if (sideInt == 0) {
			// before: include up to and including the last delim char
			return value.substring(0, pos + (endingChars.length()));
		} else {
			// after: skip endingChars.length()-1 characters of the occurrence
			return value.substring(pos + (endingChars.length() - 1));
		}
	}
}
