// Stand-in for Minecraft 1.19.4 (plain host stand-in, not the game): the horizontal facing of an entity.
package net.minecraft.core;

public enum Direction {
	SOUTH, WEST, NORTH, EAST;

	public static Direction m_122364_(double yRot) {
		return values()[Math.floorMod((int) Math.floor(yRot / 90.0 + 0.5), 4)];
	}
}
