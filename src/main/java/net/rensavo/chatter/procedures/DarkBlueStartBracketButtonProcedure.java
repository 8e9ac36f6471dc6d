/*
 * Sets startBracketColor to "dark_blue" in the entity's player-variables capability, syncs it, and
 * then calls m_6915_ for a Player.
 */
package net.rensavo.chatter.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.rensavo.chatter.network.ChatterModVariables;

public class DarkBlueStartBracketButtonProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		String startBracketColor = "";
		startBracketColor = "dark_blue";
		{
			String _setval = startBracketColor;
			entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.startBracketColor = _setval;
				// This is called after the assignment so the sync includes the new
				// startBracketColor.
				capability.syncPlayerVariables(entity);
			});
		}
		if (entity instanceof Player _player)
			_player.m_6915_();
	}
}
