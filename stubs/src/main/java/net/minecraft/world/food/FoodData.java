// Stand-in for Minecraft 1.19.4 (plain host stand-in, not the game): a player's hunger, always full.
package net.minecraft.world.food;

public class FoodData {
	public int m_38702_() {
		return 20;
	}
}
