/*
 * Writes "red" into prefixColor of the player-variables capability and syncs it to the entity. A
 * null entity returns at once, and only a Player instance then receives the m_6915_ call.
 */
package net.rensavo.chatter.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.rensavo.chatter.network.ChatterModVariables;

public class RedPrefixButtonProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		String color = "red";
		entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.prefixColor = color;
			capability.syncPlayerVariables(entity);
		});
		if (entity instanceof Player _player)
			_player.m_6915_();
	}
}
