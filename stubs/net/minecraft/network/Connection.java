// Stand-in for Minecraft's network connection of the client.
package net.minecraft.network;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;

public class Connection {
	private final MinecraftServer server;

	public Connection(MinecraftServer server) {
		this.server = server;
	}

	public void disconnect(Component reason) {
		server.say("client disconnected: " + reason.getString());
	}
}
