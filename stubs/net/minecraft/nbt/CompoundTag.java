// Stand-in for Minecraft's NBT compound, printed as the game prints it for `data get`.
package net.minecraft.nbt;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Collectors;

public class CompoundTag {
	private final Map<String, Object> tags = new TreeMap<>();

	public void putDouble(String key, double value) {
		tags.put(key, value);
	}

	public void putBoolean(String key, boolean value) {
		tags.put(key, (byte) (value ? 1 : 0));
	}

	public void putByte(String key, byte value) {
		tags.put(key, value);
	}

	public void putInt(String key, int value) {
		tags.put(key, value);
	}

	public void putString(String key, String value) {
		tags.put(key, value);
	}

	/** A value is a CompoundTag or a list of them. */
	public void put(String key, Object value) {
		tags.put(key, value);
	}

	public double getDouble(String key) {
		return tags.get(key) instanceof Number number ? number.doubleValue() : 0;
	}

	public int getInt(String key) {
		// This truncates toward zero, so a stored -1.5d gives -1 here, whereas Minecraft's
		// DoubleTag floors it to -2.
		return (int) getDouble(key);
	}

	public boolean getBoolean(String key) {
		return getDouble(key) != 0;
	}

	public String getString(String key) {
		return tags.get(key) instanceof String string ? string : "";
	}

	public CompoundTag getCompound(String key) {
		return tags.get(key) instanceof CompoundTag tag ? tag : new CompoundTag();
	}

	@SuppressWarnings("unchecked")
	public List<CompoundTag> getList(String key) {
		return tags.get(key) instanceof List<?> list ? (List<CompoundTag>) list : List.of();
	}

	public Set<String> getAllKeys() {
		return tags.keySet();
	}

	public boolean isEmpty() {
		return tags.isEmpty();
	}

	public CompoundTag copy() {
		CompoundTag copy = new CompoundTag();
		tags.forEach((key, value) -> copy.tags.put(key, copyOf(value)));
		return copy;
	}

	private static Object copyOf(Object value) {
		if (value instanceof CompoundTag tag)
			return tag.copy();
		if (value instanceof List<?> list)
			return list.stream().map(CompoundTag::copyOf).collect(Collectors.toList());
		return value;
	}

	@Override
	public String toString() {
		return tags.entrySet().stream().map(e -> (e.getKey().matches("[A-Za-z0-9._+-]+") ? e.getKey() : write(e.getKey())) + ": " + write(e.getValue())).collect(Collectors.joining(", ", "{", "}"));
	}

	private static String write(Object value) {
		if (value instanceof List<?> list)
			return list.stream().map(CompoundTag::write).collect(Collectors.joining(", ", "[", "]"));
		if (value instanceof String string)
			return "\"" + string.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
		if (value instanceof Byte)
			return value + "b";
		if (value instanceof Double)
			return value + "d";
		return String.valueOf(value);
	}
}
