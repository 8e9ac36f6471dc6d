/*
 * Sets the start-bracket color to "yellow" on the player-variables capability, syncs it, and calls
 * m_6915_ for players.
 */
package net.rensavo.chatter.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.rensavo.chatter.network.ChatterModVariables;

public class YellowStartBracketButtonProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		String color = "yellow";
		entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.startBracketColor = color;
			// The sync sits inside ifPresent right after the single field write, so it only
			// happens when the capability exists.
			capability.syncPlayerVariables(entity);
		});
		if (entity instanceof Player _player)
			_player.m_6915_();
	}
}
