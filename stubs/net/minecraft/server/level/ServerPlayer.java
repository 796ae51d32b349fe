// Stand-in for Minecraft's server player.
package net.minecraft.server.level;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class ServerPlayer extends Player implements CommandSource {
	public final ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl(this);

	public ServerPlayer(MinecraftServer server, String name, int permissionLevel) {
		super(server.getLevel(), name, permissionLevel);
	}

	public MinecraftServer getServer() {
		return level().getServer();
	}

	public void openMenu(MenuProvider provider, BlockPos pos) {
		containerMenu = provider.createMenu(getServer().nextContainerId(), getInventory(), this);
		RegistryFriendlyByteBuf extraData = new RegistryFriendlyByteBuf(registryAccess());
		extraData.writeBlockPos(pos);
		getServer().openScreen(this, containerMenu, provider.getDisplayName(), extraData);
	}

	public CommandSourceStack createCommandSourceStack() {
		// Rotation is always zero here; Minecraft uses the player's rotation.
		return new CommandSourceStack(this, new Vec3(getX(), getY(), getZ()), Vec2.ZERO, getServer().getLevel(), permissionLevel, getName().getString(), getName(), getServer(), this);
	}

	@Override
	public boolean acceptsSuccess() {
		// Always true here; Minecraft follows the sendCommandFeedback game rule.
		return true;
	}

	@Override
	public boolean acceptsFailure() {
		return true;
	}

	@Override
	public boolean shouldInformAdmins() {
		// Minecraft's player returns true here.
		return false;
	}
}
