// Stand-in for Forge 45 (plain host stand-in): the game directory, the working directory unless the host sets another.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;
import java.nio.file.Paths;

public enum FMLPaths {
	GAMEDIR;

	private Path path = Paths.get("").toAbsolutePath();

	public Path get() {
		return path;
	}

	public static void loadAbsolutePaths(Path root) {
		GAMEDIR.path = root.toAbsolutePath();
	}
}
