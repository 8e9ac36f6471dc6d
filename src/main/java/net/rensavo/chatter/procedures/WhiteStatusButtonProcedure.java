/*
 * Sets statusColor in the entity's player variables to "white" and syncs the change, then closes
 * the player's open container screen. A null entity or a null guistate map makes it return before
 * any change is made.
 */
package net.rensavo.chatter.procedures;

import java.util.HashMap;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.rensavo.chatter.network.ChatterModVariables;

public class WhiteStatusButtonProcedure {
	/**
	 * Sets the status color to "white", leaving the status text as it is.
	 */
	public static void execute(Entity entity, HashMap guistate) {
		if (entity == null || guistate == null)
			return;
		String color = "white";
		entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.statusColor = color;
			capability.syncPlayerVariables(entity);
		});
		if (entity instanceof Player _player)
			_player.m_6915_();
	}
}
