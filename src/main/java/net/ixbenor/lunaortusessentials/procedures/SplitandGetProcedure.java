/*
 * Splits the text on the literal separator and returns the piece at the given index; "a,b,,c"
 * split on "," at index 2 gives "". Pattern.split drops trailing empty pieces, so "a,b," has two
 * pieces. Empty input, an empty separator, a negative index or an out-of-range index all give "".
 */
package net.ixbenor.lunaortusessentials.procedures;

import java.util.regex.Pattern;

public class SplitandGetProcedure {
	public static String execute(double index, String separator, String mainstring) {
		if (separator == null || mainstring == null)
			return "";
		String result = "";
		if (mainstring.length() > 0 && separator.length() > 0 && index >= 0) {
			Pattern delimPattern = Pattern.compile(Pattern.quote(separator)); // quote avoids regex interpretation
			String[] keys = delimPattern.split(mainstring);
			if (index >= 0 && index < keys.length) {
				// A fractional index is truncated, so 1.7 selects piece 1.
				result = keys[(int) index];
			}
		}
		return result;
	}
}
