/*
 * Block for the imbuing altar: it creates the altar's block entity and, on the server side, opens
 * that entity's menu when a player uses it with an empty hand.
 */
package net.ixbenor.lunaortusessentials.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.ixbenor.lunaortusessentials.block.entity.ImbuingAltarBlockEntity;

// The imbuing altar: a right-click opens its menu.
public class ImbuingAltarBlock extends Block implements EntityBlock {
	public ImbuingAltarBlock() {
		super(Block.Properties.of());
	}

	@Override
	public InteractionResult useWithoutItem(BlockState blockstate, Level world, BlockPos pos, Player entity, BlockHitResult hit) {
		// This method is reached on the client too, but only a ServerPlayer opens the menu. pos is
		// written into the opening packet so the client-side menu can find the altar.
		if (entity instanceof ServerPlayer player && world.getBlockEntity(pos) instanceof MenuProvider provider)
			player.openMenu(provider, pos);
		// SUCCESS is returned on both sides even when no menu opens.
		return InteractionResult.SUCCESS;
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new ImbuingAltarBlockEntity(pos, state);
	}
}
