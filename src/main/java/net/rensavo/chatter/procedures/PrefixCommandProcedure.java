/*
 * When the prefix rule is on, sets prefixName to the empty string in the player-variables
 * capability, syncs it and confirms in chat. When the rule is off, it only sends a refusal, and a
 * null entity does nothing.
 */
package net.rensavo.chatter.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.rensavo.chatter.init.ChatterModGameRules;
import net.rensavo.chatter.network.ChatterModVariables;

/**
 * Clears the prefix while the game rule allows prefix edits.
 */
public class PrefixCommandProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (world.m_6106_().m_5470_().m_46207_(ChatterModGameRules.CHATTERCANPLAYERSEDITPREFIXSETTINGS)) {
			{
				final String _setval = "";
				// If the capability is absent, nothing is written or synced, but the confirmation
				// is still sent.
				entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.prefixName = _setval;
					// The sync runs after the assignment, so the synced state already holds the
					// empty prefix.
					capability.syncPlayerVariables(entity);
				});
			}
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("§7[§9Chatter§7] §fYour prefix has been cleared."), false);
		} else {
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("§7[§9Chatter§7] §fYou don't have permission to change your prefix settings."), false);
		}
	}
}
