/*
 * Writes "dark_aqua" into startBracketColor on the entity's player-variables capability and syncs
 * it; a Player then also gets m_6915_ called.
 */
package net.rensavo.chatter.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.rensavo.chatter.network.ChatterModVariables;

public class DarkAquaStartBracketButtonProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		String startBracketColor = "";
		startBracketColor = "dark_aqua";
		{
			String _setval = startBracketColor;
			entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				// Assigning before syncPlayerVariables means the synced state carries the new
				// color.
				capability.startBracketColor = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		if (entity instanceof Player _player)
			_player.m_6915_();
	}
}
