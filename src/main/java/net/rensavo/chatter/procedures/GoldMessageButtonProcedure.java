/*
 * Writes "gold" to messageColor in the entity's PLAYER_VARIABLES_CAPABILITY and syncs it.
 */
package net.rensavo.chatter.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.rensavo.chatter.network.ChatterModVariables;

public class GoldMessageButtonProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			final String _setval = "gold";
			entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.messageColor = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// Non-player entities get the color change without the m_6915_ call that follows it for
		// players.
		if (entity instanceof Player _player)
			_player.m_6915_();
	}
}
