package net.ixbenor.lunaortusessentials.procedures;

public class SplitandGetBetweenProcedure {
	public static String execute(double whichmatch, double whichside, String endingChars, String value) {
		if (endingChars == null || value == null)
			return "";
		String result = "";
		if (value.length() >= 0 && endingChars.length() >= 0 && whichmatch >= 0 && whichside >= 0) {
			// The loop runs occurrence times, so 0 leaves pos at -1 and returns "".
			int occurrence = (int) whichmatch; // occurrence to find (1-based)
			// 0 means before. Any other non-negative value means after.
			int side = (int) whichside; // 0 = before, 1 = after
			int pos = -1, from = 0;
			// find the occurrence-th match
			for (int i = 0; i < occurrence; i++) {
				pos = value.indexOf(endingChars, from);
				if (pos == -1) {
					// occurrence not found
					break;
				}
				// Example: "a:b:c" with ":" and occurrence 2 gives pos 3. Before is "a:b" and
				// after is "c".
				from = pos + endingChars.length();
			}
			if (pos != -1) {
				if (side == 0) {
					// before: up to but NOT including the delimiter
					result = value.substring(0, pos);
				} else {
					// after: skip the whole delimiter
					result = value.substring(pos + endingChars.length());
				}
			}
		}
		return result;
	}
}
