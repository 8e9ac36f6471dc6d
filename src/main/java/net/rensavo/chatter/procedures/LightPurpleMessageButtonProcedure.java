/*
 * Writes "light_purple" into the player's message color and syncs it, then calls m_6915_ when the
 * entity is a Player.
 */
package net.rensavo.chatter.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.rensavo.chatter.network.ChatterModVariables;

public class LightPurpleMessageButtonProcedure {

	public static void execute(Entity entity) {
		if (entity == null)
			return;
		String color = "light_purple";
		// The assignment comes before the sync so the new color goes out with it. A missing
		// capability skips both steps.
		entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.messageColor = color;
			capability.syncPlayerVariables(entity);
		});
		if (entity instanceof Player _player) {
			_player.m_6915_();
		}
	}
}
