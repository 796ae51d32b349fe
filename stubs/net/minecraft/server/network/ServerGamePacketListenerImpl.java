// Stand-in for Minecraft's server side of a player's connection: prints each new experience packet, which sets the client player's experience.
package net.minecraft.server.network;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundSetExperiencePacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class ServerGamePacketListenerImpl {
	private final ServerPlayer player;
	private Packet<?> lastExperience;

	public ServerGamePacketListenerImpl(ServerPlayer player) {
		this.player = player;
	}

	// The mod resends the same experience every tick; only a change reaches the screen.
	public void send(Packet<?> packet) {
		if (!packet.equals(lastExperience))
			player.getServer().say("packet to " + player.getName().getString() + ": " + packet);
		lastExperience = packet;
		if (packet instanceof ClientboundSetExperiencePacket experience) {
			Player client = player.getServer().getClientPlayer(player.getName().getString());
			client.experienceProgress = experience.experienceProgress();
			client.totalExperience = experience.totalExperience();
			client.experienceLevel = experience.experienceLevel();
		}
	}
}
