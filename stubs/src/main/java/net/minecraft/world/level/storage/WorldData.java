// Stand-in for Minecraft 1.19.4 (plain host stand-in, not the game): the saved world's data, reduced to its name.
package net.minecraft.world.level.storage;

public interface WorldData {
	String m_5462_();
}
