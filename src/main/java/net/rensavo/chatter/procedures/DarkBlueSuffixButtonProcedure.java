/*
 * Stores "dark_blue" as suffixColor in the player-variables capability and syncs it, then calls
 * m_6915_ on a Player entity.
 */
package net.rensavo.chatter.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.rensavo.chatter.network.ChatterModVariables;

public class DarkBlueSuffixButtonProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		String suffixColor = "";
		suffixColor = "dark_blue";
		{
			String _setval = suffixColor;
			// An entity lacking the capability is left unchanged and is not synced.
			entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.suffixColor = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		if (entity instanceof Player _player)
			_player.m_6915_();
	}
}
