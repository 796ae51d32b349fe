// Stand-in for Minecraft's SNBT reader: compounds, lists, quoted strings, quoted or bare keys, numbers with an optional b or d suffix.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class TagParser {
	private final String text;
	private int cursor;

	public TagParser(String text) {
		this.text = text;
	}

	/** A compound is a CompoundTag, a list a List, as CompoundTag holds them. */
	public Object readValue() throws CommandSyntaxException {
		skipSpaces();
		if (peek() == '{') {
			CompoundTag tag = new CompoundTag();
			cursor++;
			while (!next('}')) {
				String key = readString();
				expect(':');
				tag.put(key, readValue()); // a key given twice keeps its last value
				next(',');
			}
			return tag;
		}
		if (peek() == '[') {
			List<Object> list = new ArrayList<>();
			cursor++;
			while (!next(']')) {
				list.add(readValue());
				next(',');
			}
			return list;
		}
		// Only double quotes start a string here, whereas Minecraft's reader also accepts single
		// quotes.
		if (peek() == '"')
			return readString();
		String word = readString();
		try {
			if (word.endsWith("b") || word.endsWith("B"))
				return Byte.parseByte(word.substring(0, word.length() - 1));
			if (word.endsWith("d") || word.endsWith("D"))
				return Double.parseDouble(word.substring(0, word.length() - 1));
			return word.contains(".") ? (Object) Double.parseDouble(word) : (Object) Integer.parseInt(word);
		} catch (NumberFormatException e) {
			// The words true and false stay strings here, whereas Minecraft's reader turns them
			// into the bytes 1 and 0.
			return word;
		}
	}

	private String readString() throws CommandSyntaxException {
		skipSpaces();
		StringBuilder string = new StringBuilder();
		if (peek() == '"') {
			for (cursor++; peek() != '"'; cursor++)
				string.append(peek() == '\\' ? text.charAt(++cursor) : peek());
			cursor++;
			return string.toString();
		}
		while (cursor < text.length() && String.valueOf(text.charAt(cursor)).matches("[A-Za-z0-9._+-]"))
			string.append(text.charAt(cursor++));
		if (string.isEmpty())
			throw new CommandSyntaxException("Expected value at position " + cursor + ": " + text);
		return string.toString();
	}

	private boolean next(char c) throws CommandSyntaxException {
		skipSpaces();
		if (peek() != c)
			return false;
		cursor++;
		return true;
	}

	private void expect(char c) throws CommandSyntaxException {
		if (!next(c))
			throw new CommandSyntaxException("Expected '" + c + "' at position " + cursor + ": " + text);
	}

	private char peek() throws CommandSyntaxException {
		if (cursor >= text.length())
			throw new CommandSyntaxException("Unexpected end of data: " + text);
		return text.charAt(cursor);
	}

	private void skipSpaces() {
		while (cursor < text.length() && text.charAt(cursor) == ' ')
			cursor++;
	}
}
