// Stand-in for Minecraft 1.19.4 (plain host stand-in, not the game): a block state, reduced to its material.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.material.Material;

public class BlockState {
	private final Material material;

	public BlockState(Material material) {
		this.material = material;
	}

	public Material m_60767_() {
		return material;
	}
}
