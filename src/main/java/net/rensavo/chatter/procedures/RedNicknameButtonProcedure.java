/*
 * Sets the caller's nameColor to "red" in the player-variables capability and syncs it. A null
 * entity or an absent capability changes nothing, and a Player then gets m_6915_ called.
 */
package net.rensavo.chatter.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.rensavo.chatter.network.ChatterModVariables;

public class RedNicknameButtonProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		String color = "red";
		entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.nameColor = color;
			capability.syncPlayerVariables(entity);
		});
		if (entity instanceof Player _player)
			_player.m_6915_();
	}
}
