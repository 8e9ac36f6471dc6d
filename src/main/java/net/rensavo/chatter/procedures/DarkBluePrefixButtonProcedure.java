/*
 * Puts "dark_blue" into prefixColor on the player-variables capability, syncs that state, then
 * calls m_6915_ when the entity is a Player.
 */
package net.rensavo.chatter.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.rensavo.chatter.network.ChatterModVariables;

public class DarkBluePrefixButtonProcedure {
	public static void execute(Entity entity) {
		// A null entity is ignored: nothing is written, synced or called.
		if (entity == null)
			return;
		String prefixColor = "";
		prefixColor = "dark_blue";
		{
			String _setval = prefixColor;
			entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.prefixColor = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		if (entity instanceof Player _player)
			_player.m_6915_();
	}
}
