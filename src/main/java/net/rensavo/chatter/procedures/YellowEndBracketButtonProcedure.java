/*
 * Sets endBracketColor in the entity's player variables to "yellow" and syncs the change, then
 * closes the open container screen if the entity is a player.
 */
package net.rensavo.chatter.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.rensavo.chatter.network.ChatterModVariables;

public class YellowEndBracketButtonProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		String color = "yellow";
		entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.endBracketColor = color;
			capability.syncPlayerVariables(entity);
		});
		if (entity instanceof Player _player)
			_player.m_6915_();
	}
}
