// Stand-in for Minecraft 1.19.4 (plain host stand-in, not the game): a level of flat ground, solid below y 64 and air from y 64 up.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.storage.LevelData;

public abstract class Level implements LevelAccessor {
	/**
	 * Made without the dimension registry, so the key holds only its location; Minecraft also
	 * records the registry it belongs to.
	 */
	public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(new ResourceLocation("overworld"));
	public static final ResourceKey<Level> f_46429_ = ResourceKey.m_135785_(new ResourceLocation("the_nether"));
	public static final ResourceKey<Level> f_46430_ = ResourceKey.m_135785_(new ResourceLocation("the_end"));
	private static final BlockState GROUND = new BlockState(Material.f_76278_), AIR = new BlockState(Material.f_76296_);
	private final ResourceKey<Level> dimension;
	private final LevelData levelData;

	protected Level(ResourceKey<Level> dimension, LevelData levelData) {
		this.dimension = dimension;
		this.levelData = levelData;
	}

	public ResourceKey<Level> m_46472_() {
		return dimension;
	}

	@Override
	public LevelData m_6106_() {
		return levelData;
	}

	@Override
	public long m_8044_() {
		return levelData.m_6792_();
	}

	@Override
	public BlockState m_8055_(BlockPos pos) {
		return pos.m_123342_() < 64 ? GROUND : AIR;
	}
}
