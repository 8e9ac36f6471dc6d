/*
 * Sets the message colour in the player's capability variables to "blue", syncs them, then calls
 * m_6915_ on the entity if it is a Player.
 */
package net.rensavo.chatter.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.rensavo.chatter.network.ChatterModVariables;

public class BlueMessageButtonProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		String color = "blue";
		// Without the capability, nothing is written or synced, but m_6915_ still runs.
		entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(playerVariables -> {
			playerVariables.messageColor = color;
			playerVariables.syncPlayerVariables(entity);
		});
		if (entity instanceof Player _player)
			_player.m_6915_();
	}
}
