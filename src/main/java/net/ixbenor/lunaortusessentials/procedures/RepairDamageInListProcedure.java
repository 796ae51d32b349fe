package net.ixbenor.lunaortusessentials.procedures;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RepairDamageInListProcedure {
	/**
	 * Every number written after key is replaced with floor(newValue). The
	 * key's quotes and any letter suffix stay as they were.
	 */
	public static String execute(double newValue, String key, String mainstring) {
		if (key == null || mainstring == null)
			return "";
		String result = "";
		// sanity checks
		if (mainstring == null || key == null)
			return result;
		if (mainstring.length() <= 0 || key.length() <= 0)
			return result;
		if (newValue < 0)
			return result;
		String keyNoQuotes = key;
		// Surrounding quotes are stripped so the key matches in the text whether it is quoted or
		// bare.
		if (keyNoQuotes.length() >= 2 && keyNoQuotes.startsWith("\"") && keyNoQuotes.endsWith("\"")) {
			keyNoQuotes = keyNoQuotes.substring(1, keyNoQuotes.length() - 1);
		}
		// Example: 3.7 becomes "3".
		int repInt = (int) Math.floor(newValue);
		String repStr = String.valueOf(repInt);
		// regex to find "key" : number or "key": digits (optional trailing letters like "l")
		String regex = "(\\\")?" + Pattern.quote(keyNoQuotes) + "(\\\")?\\s*:\\s*(-?\\d+)([A-Za-z]*)";
		// The old number in group 3 is dropped. Spacing becomes ": ". Example: "dmg" : 5L with 2
		// gives "dmg": 2L. The key is not word-bounded, so dmg also matches inside maxdmg.
		Pattern p = Pattern.compile(regex);
		Matcher m = p.matcher(mainstring);
		StringBuffer sb = new StringBuffer();
		while (m.find()) {
			String g1 = m.group(1) == null ? "" : m.group(1);
			String g2 = m.group(2) == null ? "" : m.group(2);
			String suffix = m.group(4) == null ? "" : m.group(4);
			// build replacement: <quote?>key<quote?>: value+suffix
			String replacementText = g1 + keyNoQuotes + g2 + ": " + repStr + suffix;
			// quoteReplacement stops $ or \ in the key from being read as group references.
			m.appendReplacement(sb, Matcher.quoteReplacement(replacementText));
		}
		m.appendTail(sb);
		result = sb.toString();
		return result;
	}
}
