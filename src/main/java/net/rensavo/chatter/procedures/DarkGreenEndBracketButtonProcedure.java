/*
 * Writes "dark_green" into endBracketColor on the entity's player-variables capability, syncs it,
 * then calls m_6915_ when the entity is a Player.
 */
package net.rensavo.chatter.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.rensavo.chatter.network.ChatterModVariables;

public class DarkGreenEndBracketButtonProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		String endBracketColor = "";
		endBracketColor = "dark_green";
		{
			String _setval = endBracketColor;
			// If the entity has no such capability, both the write and the sync are skipped.
			entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.endBracketColor = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		if (entity instanceof Player _player)
			_player.m_6915_();
	}
}
