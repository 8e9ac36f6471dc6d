// Stand-in for Minecraft 1.19.4 (plain host stand-in, not the game): a level's data: game rules and day time.
package net.minecraft.world.level.storage;

import net.minecraft.world.level.GameRules;

public class LevelData implements WorldData {
	private final GameRules gameRules = new GameRules();
	private long dayTime;

	public GameRules m_5470_() {
		return gameRules;
	}

	public long m_6792_() {
		return dayTime;
	}

	public void m_7831_(long time) {
		dayTime = time;
	}

	@Override
	public String m_5462_() {
		return "world";
	}
}
