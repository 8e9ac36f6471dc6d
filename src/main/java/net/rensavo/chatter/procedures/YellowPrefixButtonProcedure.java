/*
 * Sets the prefix color to "yellow" in the entity's player-variables capability, pushes it out
 * with syncPlayerVariables, then calls m_6915_.
 */
package net.rensavo.chatter.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.rensavo.chatter.network.ChatterModVariables;

public class YellowPrefixButtonProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		String color = "yellow";
		entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.prefixColor = color;
			capability.syncPlayerVariables(entity);
		});
		// Non-Player entities keep the new color but skip this call.
		if (entity instanceof Player _player)
			_player.m_6915_();
	}
}
