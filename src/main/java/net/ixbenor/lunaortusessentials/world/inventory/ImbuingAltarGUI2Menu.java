/*
 * Container menu for the altar, built on both sides from the altar's block position. It wraps the
 * block entity at that position as a Container and adds its four slots first, under keys 0 to 3 in
 * customSlots. The player's 27 main-inventory slots and 9 hotbar slots follow. Placement rules
 * come from procedures, and slot 3 accepts nothing. The position stored in x, y and z is what
 * every procedure receives.
 */
package net.ixbenor.lunaortusessentials.world.inventory;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.ixbenor.lunaortusessentials.init.LunaortusEssentialsModMenus;
import net.ixbenor.lunaortusessentials.procedures.CheckItemInSlot2Procedure;
import net.ixbenor.lunaortusessentials.procedures.CheckItemInSlotProcedure;
import net.ixbenor.lunaortusessentials.procedures.DisableSlot3PickupProcedure;
import net.ixbenor.lunaortusessentials.procedures.EnchantMigrationProcedure;

/**
 * The altar's four slots over its block entity's items, then the player's inventory. A change in
 * slot 0, 1 or 2 runs the enchanting.
 */
public class ImbuingAltarGUI2Menu extends AbstractContainerMenu implements LunaortusEssentialsModMenus.MenuAccessor {
	public final Map<Integer, Slot> customSlots = new HashMap<>();
	public final Level world;
	public final Player entity;
	public int x, y, z;

	public ImbuingAltarGUI2Menu(int id, Inventory inv, BlockPos pos) {
		super(LunaortusEssentialsModMenus.IMBUING_ALTAR_GUI_2.get(), id);
		this.entity = inv.player;
		this.world = inv.player.level();
		this.x = pos.getX();
		this.y = pos.getY();
		this.z = pos.getZ();
		// The cast needs the block entity at pos to be a Container. All four altar slots read and
		// write it directly.
		Container internal = (Container) world.getBlockEntity(pos);
		this.customSlots.put(0, this.addSlot(new InputSlot(internal, 0, 25, 35) {
			@Override
			public boolean mayPlace(ItemStack stack) {
				// The procedure's result is inverted here: true from it means the stack is
				// refused.
				return !CheckItemInSlotProcedure.execute(entity, stack);
			}
		}));
		this.customSlots.put(1, this.addSlot(new InputSlot(internal, 1, 61, 35) {
			@Override
			public boolean mayPlace(ItemStack stack) {
				return !CheckItemInSlotProcedure.execute(entity, stack);
			}
		}));
		this.customSlots.put(2, this.addSlot(new InputSlot(internal, 2, 43, 58) {
			@Override
			public boolean mayPlace(ItemStack stack) {
				// Slot 2 uses its own check, which takes only the stack and not the player.
				return !CheckItemInSlot2Procedure.execute(stack);
			}
		}));
		this.customSlots.put(3, this.addSlot(new Slot(internal, 3, 133, 35) {
			@Override
			public boolean mayPlace(ItemStack stack) {
				// Output only: items can come out but never be placed here.
				return false;
			}

			@Override
			public boolean mayPickup(Player player) {
				// Pickup is blocked while the procedure returns true. In the tests that lasts
				// until the player has the required levels.
				return !DisableSlot3PickupProcedure.execute(world, x, y, z, entity);
			}
		}));
		// Row si, column sj maps to inventory index 9 + si * 9 + sj, drawn 18 pixels apart from
		// (8, 84). For example, row 1, column 2 is index 20 at (44, 102).
		for (int si = 0; si < 3; ++si)
			for (int sj = 0; sj < 9; ++sj)
				this.addSlot(new Slot(inv, sj + (si + 1) * 9, 8 + sj * 18, 84 + si * 18));
		// Hotbar indices 0 to 8 are placed at y 142, below the three main rows.
		for (int si = 0; si < 9; ++si)
			this.addSlot(new Slot(inv, si, 8 + si * 18, 142));
	}

	@Override
	public boolean stillValid(Player player) {
		// Returns true in every case, so no distance or block check closes the menu.
		return true;
	}

	@Override
	public ItemStack quickMoveStack(Player playerIn, int index) {
		// Returning EMPTY makes shift-click move nothing from any slot.
		return ItemStack.EMPTY;
	}

	@Override
	public Map<Integer, Slot> getSlots() {
		return customSlots;
	}

	/**
	 * Slot for the three inputs. The enchanting reruns after every change to it, whether an item
	 * was put in, taken out or changed in count.
	 */
	private class InputSlot extends Slot {
		InputSlot(Container container, int index, int xPosition, int yPosition) {
			super(container, index, xPosition, yPosition);
		}

		@Override
		public void setChanged() {
			// The parent call runs first and marks the block entity changed before the procedure
			// reads the slots.
			super.setChanged();
			EnchantMigrationProcedure.execute(world, x, y, z, entity);
		}
	}
}
