package net.ixbenor.lunaortusessentials.procedures;

import java.util.regex.Pattern;

public class RemoveEnchantFromListProcedure {
	/**
	 * Removes the entry at index from a separator-joined list. Example: index 1, ",", "a,b,c"
	 * gives "a,c".
	 */
	public static String execute(double index, String separator, String input) {
		if (separator == null || input == null)
			return "";
		String result = "";
		// sanity checks
		if (input == null || separator == null)
			return result;
		if (input.length() <= 0 || separator.length() <= 0)
			return result;
		if (index < 0)
			return result;
		// A limit of -1 keeps trailing empty entries, so "a,b," has three parts.
		String[] parts = input.split(Pattern.quote(separator), -1);
		// A fractional index is truncated, so 1.9 removes entry 1.
		int idx = (int) index;
		if (idx < 0 || idx >= parts.length) {
			// index out of bounds -> return original input (nothing to remove)
			return input;
		}
		// rebuild list skipping the given index
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < parts.length; i++) {
			if (i == idx)
				continue;
			if (i > (idx == 0 ? 1 : 0)) // after the first kept entry, even an empty one
				sb.append(separator);
			sb.append(parts[i]);
		}
		result = sb.toString();
		return result;
	}
}
