/*
 * Guards the first admin menu. A null entity does nothing. If either permission check passes,
 * ChatterAdminMenu1 opens at the given position; otherwise the player gets a chat notice.
 */
package net.rensavo.chatter.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.rensavo.chatter.init.ChatterModMenus;
import net.rensavo.chatter.world.inventory.ChatterAdminMenu1Menu;

/**
 * Opens the first admin menu for operators (permission level 3 or 4); other players are refused.
 */
public class AdminCommandProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (entity.m_20310_(3) || entity.m_20310_(4)) {
			// The double coordinates are turned into a BlockPos before being passed with the menu
			// label and its constructor reference.
			ChatterModMenus.openMenu(entity, BlockPos.m_274561_(x, y, z), "ChatterAdminMenu1", ChatterAdminMenu1Menu::new);
		} else {
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("§7[§9Chatter§7] §fYou don't have permission to change world settings."), false);
		}
	}
}
