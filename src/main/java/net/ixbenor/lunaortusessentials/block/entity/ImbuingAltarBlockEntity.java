/*
 * Block entity for the altar. It stores four item stacks, writes them into and reads them from the
 * block's NBT, and sends its full saved data to clients in update packets. Opening it builds the
 * altar menu at this block's position. That menu's slots read and write the same list that
 * getItems returns.
 */
package net.ixbenor.lunaortusessentials.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.ixbenor.lunaortusessentials.init.LunaortusEssentialsModBlockEntities;
import net.ixbenor.lunaortusessentials.world.inventory.ImbuingAltarGUI2Menu;

/**
 * Holds the altar's four slots, slot 3 being the output. Its persistent data holds lvlReq and
 * lapisReq.
 */
public class ImbuingAltarBlockEntity extends BaseContainerBlockEntity {
	/**
	 * The size is fixed at four here. getContainerSize reads this list, so any list installed by
	 * setItems sets the size.
	 */
	private NonNullList<ItemStack> stacks = NonNullList.withSize(4, ItemStack.EMPTY);

	public ImbuingAltarBlockEntity(BlockPos position, BlockState state) {
		super(LunaortusEssentialsModBlockEntities.IMBUING_ALTAR.get(), position, state);
	}

	@Override
	protected void loadAdditional(CompoundTag compound, HolderLookup.Provider lookupProvider) {
		super.loadAdditional(compound, lookupProvider);
		// A fresh empty list is made first, so slots missing from the tag load as empty instead of
		// keeping the stacks already held.
		this.stacks = NonNullList.withSize(this.getContainerSize(), ItemStack.EMPTY);
		ContainerHelper.loadAllItems(compound, this.stacks, lookupProvider);
	}

	@Override
	protected void saveAdditional(CompoundTag compound, HolderLookup.Provider lookupProvider) {
		super.saveAdditional(compound, lookupProvider);
		ContainerHelper.saveAllItems(compound, this.stacks, lookupProvider);
	}

	@Override
	public ClientboundBlockEntityDataPacket getUpdatePacket() {
		// The packet carries the tag from getUpdateTag, so block changes reach the client with the
		// slot contents.
		return ClientboundBlockEntityDataPacket.create(this);
	}

	@Override
	public CompoundTag getUpdateTag(HolderLookup.Provider lookupProvider) {
		// Full metadata includes the items, so clients see what each slot holds.
		return this.saveWithFullMetadata(lookupProvider);
	}

	@Override
	public int getContainerSize() {
		return stacks.size();
	}

	@Override
	protected Component getDefaultName() {
		// A literal component is shown as written and is not looked up as a translation key.
		return Component.literal("imbuing_altar");
	}

	@Override
	protected AbstractContainerMenu createMenu(int id, Inventory inventory) {
		return new ImbuingAltarGUI2Menu(id, inventory, this.worldPosition);
	}

	@Override
	protected NonNullList<ItemStack> getItems() {
		return this.stacks;
	}

	@Override
	protected void setItems(NonNullList<ItemStack> stacks) {
		this.stacks = stacks;
	}
}
