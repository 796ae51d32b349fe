package net.ixbenor.lunaortusessentials.procedures;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class SplitandGetBetween2Procedure {
	/**
	 * Returns the text between the idx-th matched start/end pair, with pairs ordered by start
	 * position. Characters inside double quotes are ignored.
	 */
	public static String execute(double whichmatch, String endChars, String startChars, String stringtouse) {
		if (endChars == null || startChars == null || stringtouse == null)
			return "";
		String result = "";
		// sanity checks
		if (stringtouse == null || startChars == null || endChars == null)
			return result;
		// allow empty strings (no "<= 0" checks)
		if (stringtouse.length() < 0 || startChars.length() < 0 || endChars.length() < 0)
			return result;
		if (whichmatch < 0)
			return result;
		// A fractional index is truncated.
		int idx = (int) whichmatch;
		// stack of start positions; we push when encountering startChars (which should be a single-char token)
		ArrayDeque<Integer> stack = new ArrayDeque<>();
		ArrayList<int[]> pairs = new ArrayList<>(); // each entry = {startIndex, endIndex}
		// Simple scanner: loop across characters and find startChars / endChars outside of quotes.
		boolean inQuotes = false;
		for (int i = 0; i < stringtouse.length(); i++) {
			char ch = stringtouse.charAt(i);
			if (ch == '"') {
				// toggle unless preceded by an odd number of backslashes
				int bs = 0;
				// A quote after an odd number of backslashes is escaped: \" stays inside the
				// quotes, while \\" closes them.
				for (int j = i - 1; j >= 0 && stringtouse.charAt(j) == '\\'; j--)
					bs++;
				if ((bs % 2) == 0)
					inQuotes = !inQuotes;
			}
			if (inQuotes)
				continue; // skip anything inside quotes
			// check for single-char start token
			if (!startChars.isEmpty() && ch == startChars.charAt(0)) { // an empty token never matches
				// Start is tested first, so if both tokens share their first char every one is
				// pushed and no pair forms.
				stack.push(i);
			} else if (!endChars.isEmpty() && ch == endChars.charAt(0)) {
				if (!stack.isEmpty()) {
					int start = stack.pop();
					// Inner pairs close before outer ones, hence the sort. Example: "{a{b}c}"
					// gives index 0 "a{b}c" and index 1 "b".
					pairs.add(new int[] {start, i});
				} // else: unmatched ender is ignored
			}
		}
		// sort pairs by start index to make indexing predictable
		Collections.sort(pairs, new Comparator<int[]>() {
			@Override
			public int compare(int[] a, int[] b) {
				return Integer.compare(a[0], b[0]);
			}
		});
		if (idx >= 0 && idx < pairs.size()) {
			int[] p = pairs.get(idx);
			// Both delimiters are excluded from the result.
			result = stringtouse.substring(p[0] + 1, p[1]); // between start+1 .. end-1
		} else {
			// out of range -> return empty
			result = "";
		}
		return result;
	}
}
