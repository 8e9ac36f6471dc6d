// Stand-in for Minecraft 1.19.4 (plain host stand-in, not the game): what procedures read from a level.
package net.minecraft.world.level;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.LevelData;

public interface LevelAccessor {
	LevelData m_6106_();

	@Nullable
	MinecraftServer m_7654_();

	long m_8044_();

	BlockState m_8055_(BlockPos pos);

	boolean m_5776_();
}
