// Stand-in for FML's paths: the game folder, run/ unless the host names another.
package net.neoforged.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
	GAMEDIR;

	private Path path = Path.of("run");

	public Path get() {
		return path;
	}

	public static void setGameDir(Path gameDir) {
		GAMEDIR.path = gameDir;
	}
}
