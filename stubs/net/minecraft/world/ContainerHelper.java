// Stand-in for Minecraft's container (de)serialisation: the non-empty stacks as `Items`, each with its `Slot`.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class ContainerHelper {
	public static CompoundTag saveAllItems(CompoundTag tag, NonNullList<ItemStack> items, HolderLookup.Provider registries) {
		List<CompoundTag> list = new ArrayList<>();
		for (int i = 0; i < items.size(); i++)
			if (!items.get(i).isEmpty()) {
				CompoundTag item = items.get(i).save(registries);
				item.putByte("Slot", (byte) i);
				list.add(item);
			}
		tag.put("Items", list);
		return tag;
	}

	public static void loadAllItems(CompoundTag tag, NonNullList<ItemStack> items, HolderLookup.Provider registries) {
		for (CompoundTag item : tag.getList("Items"))
			if (item.getInt("Slot") >= 0 && item.getInt("Slot") < items.size())
				items.set(item.getInt("Slot"), ItemStack.parseOptional(registries, item));
	}
}
