// Stand-in for NeoForge's payload sending.
package net.neoforged.neoforge.network;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

public class PacketDistributor {
	/**
	 * Takes one payload, unlike NeoForge's varargs method.
	 */
	public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
		player.getServer().sendToClient(player, payload);
	}
}
