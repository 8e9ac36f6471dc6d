// Stand-in for Minecraft 1.19.4 (plain host stand-in, not the game): a living entity at full health with no armour.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
	protected LivingEntity(Level level) {
		super(level);
	}

	public float m_21223_() {
		return 20;
	}

	public int m_21230_() {
		return 0;
	}
}
