/*
 * Writes "dark_blue" into worldColor on the entity's player-variables capability, syncs it, and
 * calls m_6915_ when the entity is a Player.
 */
package net.rensavo.chatter.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.rensavo.chatter.network.ChatterModVariables;

public class DarkBlueWorldButtonProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		String worldColor = "";
		worldColor = "dark_blue";
		{
			// This copy is never reassigned, so the lambda below may capture it.
			String _setval = worldColor;
			entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.worldColor = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		if (entity instanceof Player _player)
			_player.m_6915_();
	}
}
