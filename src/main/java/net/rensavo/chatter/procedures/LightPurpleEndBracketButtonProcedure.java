/*
 * Writes "light_purple" into the player's end bracket color and syncs it, then calls m_6915_ when
 * the entity is a Player.
 */
package net.rensavo.chatter.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.rensavo.chatter.network.ChatterModVariables;

public class LightPurpleEndBracketButtonProcedure {

	public static void execute(Entity entity) {
		if (entity == null)
			return;
		String color = "light_purple";
		// The color is set before syncPlayerVariables so the sync carries it. If the capability is
		// absent, nothing is written or synced.
		entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.endBracketColor = color;
			capability.syncPlayerVariables(entity);
		});
		if (entity instanceof Player _player) {
			_player.m_6915_();
		}
	}
}
