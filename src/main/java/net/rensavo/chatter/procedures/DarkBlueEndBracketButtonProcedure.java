/*
 * Stores "dark_blue" as endBracketColor in the entity's player-variables capability, syncs it,
 * then calls m_6915_ for a Player entity.
 */
package net.rensavo.chatter.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.rensavo.chatter.network.ChatterModVariables;

public class DarkBlueEndBracketButtonProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		String endBracketColor = "";
		endBracketColor = "dark_blue";
		{
			String _setval = endBracketColor;
			// If the capability is missing, ifPresent skips both the assignment and the sync.
			entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.endBracketColor = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		if (entity instanceof Player _player)
			_player.m_6915_();
	}
}
