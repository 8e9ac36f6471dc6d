/*
 * Assigns "red" to suffixColor in the player-variables capability and syncs it. With a null entity
 * nothing happens, and if the entity is a Player, m_6915_ runs afterwards.
 */
package net.rensavo.chatter.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.rensavo.chatter.network.ChatterModVariables;

public class RedSuffixButtonProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		String color = "red";
		entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.suffixColor = color;
			capability.syncPlayerVariables(entity);
		});
		if (entity instanceof Player _player)
			_player.m_6915_();
	}
}
