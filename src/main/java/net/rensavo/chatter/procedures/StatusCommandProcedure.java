/*
 * Checks the status-settings game rule. If it is on, the StatusEditor menu opens at the caller's
 * position; if it is off, the player gets a refusal notice. A null entity returns before the
 * check.
 */
package net.rensavo.chatter.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.rensavo.chatter.init.ChatterModGameRules;
import net.rensavo.chatter.init.ChatterModMenus;
import net.rensavo.chatter.world.inventory.StatusEditorMenu;

/**
 * Opens the status editor while the game rule allows status edits.
 */
public class StatusCommandProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (world.m_6106_().m_5470_().m_46207_(ChatterModGameRules.CHATTERCANPLAYERSEDITSTATUSSETTINGS)) {
			// StatusEditorMenu::new builds the menu, and ChatterMenu takes its x, y and z from any
			// extra data.
			ChatterModMenus.openMenu(entity, BlockPos.m_274561_(x, y, z), "StatusEditor", StatusEditorMenu::new);
		} else {
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("§7[§9Chatter§7] §fYou don't have permission to change your status settings."), false);
		}
	}
}
