/*
 * Sets statusColor to "dark_purple" in the player-variables capability and syncs it, then calls
 * m_6915_ for a Player; a null entity or null guistate returns first.
 */
package net.rensavo.chatter.procedures;

import java.util.HashMap;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.rensavo.chatter.network.ChatterModVariables;

public class DarkPurpleStatusButtonProcedure {
	public static void execute(Entity entity, HashMap guistate) {
		if (entity == null)
			return;
		if (guistate == null)
			return;
		String color = "dark_purple";
		// Only guistate's nullness matters; its entries play no part in the colour written here.
		entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.statusColor = color;
			capability.syncPlayerVariables(entity);
		});
		if (entity instanceof Player _player)
			_player.m_6915_();
	}
}
