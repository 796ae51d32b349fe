// Stand-in for Minecraft's packet buffer: values are written and read back in order.
package net.minecraft.network;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;

public class RegistryFriendlyByteBuf {
	private final Deque<Object> data = new ArrayDeque<>();
	private final HolderLookup.Provider registryAccess;

	public RegistryFriendlyByteBuf(HolderLookup.Provider registryAccess) {
		this.registryAccess = registryAccess;
	}

	public HolderLookup.Provider registryAccess() {
		return registryAccess;
	}

	public void writeNbt(CompoundTag tag) {
		data.add(tag.copy());
	}

	public CompoundTag readNbt() {
		// Reading past the end gives null here, whereas Minecraft's buffer throws.
		return (CompoundTag) data.poll();
	}

	public void writeBlockPos(BlockPos pos) {
		data.add(pos);
	}

	public BlockPos readBlockPos() {
		return (BlockPos) data.poll();
	}
}
