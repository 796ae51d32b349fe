/*
 * Returns the largest run of decimal digits anywhere in the text, as a string. For example,
 * "Sharpness 3, Unbreaking 10" gives "10", non-empty text without digits gives "0", and empty or
 * null input gives "".
 */
package net.ixbenor.lunaortusessentials.procedures;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ReturnHighestLvlProcedure {
	public static String execute(String enchantList) {
		if (enchantList == null)
			return "";
		String result = "";
		if (enchantList.length() > 0) {
			int maxValue = Integer.MIN_VALUE;
			Matcher m = Pattern.compile("\\d+").matcher(enchantList);
			while (m.find()) {
				// A digit run larger than Integer.MAX_VALUE makes parseInt throw
				// NumberFormatException.
				int value = Integer.parseInt(m.group());
				if (value > maxValue) {
					maxValue = value;
				}
			}
			if (maxValue == Integer.MIN_VALUE) {
				result = "0";
			} else {
				result = String.valueOf(maxValue);
			}
		}
		return result;
	}
}
