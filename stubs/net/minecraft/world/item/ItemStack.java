// Stand-in for Minecraft's item stack, its data components kept as they are saved.
package net.minecraft.world.item;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(null, 0);
	private final Item item;
	private int count;
	private CompoundTag components = new CompoundTag();

	public ItemStack(Item item) {
		this(item, 1);
	}

	public ItemStack(Item item, int count) {
		this.item = item;
		this.count = count;
	}

	public Item getItem() {
		return isEmpty() ? Items.AIR : item;
	}

	public boolean isEmpty() {
		return item == null || item == Items.AIR || count <= 0;
	}

	public int getCount() {
		return isEmpty() ? 0 : count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public CompoundTag getComponents() {
		return components;
	}

	public ItemStack copy() {
		if (isEmpty())
			return EMPTY;
		ItemStack copy = new ItemStack(item, count);
		copy.components = components.copy();
		return copy;
	}

	public ItemStack split(int amount) {
		ItemStack taken = copy();
		taken.setCount(Math.min(amount, getCount()));
		count -= taken.getCount();
		return taken;
	}

	public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
		return a.getItem() == b.getItem() && a.components.toString().equals(b.components.toString());
	}

	// Without translations, a name is its custom name (kept as plain text) or its translation key.
	public Component getHoverName() {
		if (!components.getString("minecraft:custom_name").isEmpty())
			return Component.literal(components.getString("minecraft:custom_name"));
		ResourceLocation id = Registry.of(Registries.ITEM).getKey(getItem());
		String name = "item." + id.getNamespace() + "." + id.getPath();
		String potion = components.getCompound("minecraft:potion_contents").getString("potion");
		return Component.literal(potion.isEmpty() ? name : name + ".effect." + ResourceLocation.parse(potion).getPath());
	}

	public Component getDisplayName() {
		// Brackets only; Minecraft also colours the name by rarity and adds a hover text.
		return Component.literal("[" + getHoverName().getString() + "]");
	}

	public CompoundTag save(HolderLookup.Provider registries) {
		// An empty stack is saved as air with count 0 here; Minecraft throws on an empty stack.
		CompoundTag tag = new CompoundTag();
		tag.putString("id", getItem().toString());
		tag.putInt("count", getCount());
		if (!components.isEmpty())
			tag.put("components", components.copy());
		return tag;
	}

	public static ItemStack parseOptional(HolderLookup.Provider registries, CompoundTag tag) {
		ItemStack stack = new ItemStack(Registry.of(Registries.ITEM).get(ResourceLocation.parse(tag.getString("id"))), tag.getInt("count"));
		stack.components = tag.getCompound("components").copy();
		return stack;
	}

	@Override
	public String toString() {
		return getCount() + " " + getItem() + (isEmpty() || components.isEmpty() ? "" : " " + components);
	}
}
