/*
 * Sets the entity's endBracketColor player variable to "red" and syncs it. If the entity lacks the
 * capability, the variable is left alone. For a Player, m_6915_ is then called whatever the
 * capability outcome.
 */
package net.rensavo.chatter.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.rensavo.chatter.network.ChatterModVariables;

public class RedEndBracketButtonProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		String color = "red";
		entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.endBracketColor = color;
			capability.syncPlayerVariables(entity);
		});
		if (entity instanceof Player _player)
			_player.m_6915_();
	}
}
