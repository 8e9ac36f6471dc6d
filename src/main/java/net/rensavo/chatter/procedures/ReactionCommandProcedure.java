package net.rensavo.chatter.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.rensavo.chatter.init.ChatterModMenus;
import net.rensavo.chatter.world.inventory.EmojiMenuMenu;

/**
 * Opens the emoji menu, leaving the stored reaction color and message as they are.
 */
public class ReactionCommandProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		ChatterModMenus.openMenu(entity, BlockPos.m_274561_(x, y, z), "EmojiMenu", EmojiMenuMenu::new);
	}
}
