/*
 * Test helper that starts a server in a given directory, captures its output in memory and drives
 * it with console verbs. run returns only the output written since its previous call. vars reads a
 * named player's attached mod variables.
 */
package net.ixbenor.lunaortusessentials;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import net.minecraft.client.main.Main;
import net.minecraft.server.MinecraftServer;
import net.ixbenor.lunaortusessentials.network.LunaortusEssentialsModVariables;

// The stand-in game with the mod loaded, driven through its console; run() answers what the verbs printed.
class Game {
	private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	final MinecraftServer server;
	private final Main console;
	private int read;

	Game(Path gameDir) throws Exception {
		// The autoflushing stream means every line printed is already in bytes when run reads it.
		server = new MinecraftServer(gameDir, new PrintStream(bytes, true, StandardCharsets.UTF_8));
		console = new Main(server);
	}

	String run(String... verbs) {
		for (String verb : verbs)
			console.execute(verb);
		// read holds how many characters were already returned. For example, with 120 returned and
		// 40 more printed, run answers those 40 and read becomes 160.
		String all = bytes.toString(StandardCharsets.UTF_8);
		String printed = all.substring(read);
		read = all.length();
		return printed;
	}

	LunaortusEssentialsModVariables.PlayerVariables vars(String name) {
		return server.getPlayer(name).getData(LunaortusEssentialsModVariables.PLAYER_VARIABLES);
	}
}
