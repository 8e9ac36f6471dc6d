/*
 * Puts "red" into worldColor of the player-variables capability and syncs the entity's variables.
 * A null entity returns immediately, and a Player is then passed through m_6915_.
 */
package net.rensavo.chatter.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.rensavo.chatter.network.ChatterModVariables;

public class RedWorldButtonProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		String color = "red";
		entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.worldColor = color;
			capability.syncPlayerVariables(entity);
		});
		if (entity instanceof Player _player)
			_player.m_6915_();
	}
}
