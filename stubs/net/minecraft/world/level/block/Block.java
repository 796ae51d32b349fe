// Stand-in for Minecraft's block, with one state.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class Block {
	public static final int UPDATE_ALL = 3;
	private final boolean canOcclude;
	/**
	 * Each block has exactly one state here; Minecraft builds a state definition that can hold
	 * many states per block.
	 */
	private final BlockState defaultState = new BlockState(this);

	public Block(Properties properties) {
		this.canOcclude = properties.canOcclude;
	}

	public BlockState defaultBlockState() {
		return defaultState;
	}

	public boolean canOcclude() {
		return canOcclude;
	}

	public Item asItem() {
		return Item.BY_BLOCK.getOrDefault(this, Items.AIR);
	}

	public InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
		return InteractionResult.PASS;
	}

	@Override
	public String toString() {
		return "Block{" + Registry.of(Registries.BLOCK).getKey(this) + "}";
	}

	public static class Properties {
		private boolean canOcclude = true;

		public static Properties of() {
			return new Properties();
		}

		public Properties noOcclusion() {
			canOcclude = false;
			return this;
		}
	}
}
