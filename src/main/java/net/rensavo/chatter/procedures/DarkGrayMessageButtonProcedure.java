/*
 * Records "dark_gray" as messageColor in the player-variables capability, syncs that change, then
 * calls m_6915_ on a Player entity.
 */
package net.rensavo.chatter.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.rensavo.chatter.network.ChatterModVariables;

public class DarkGrayMessageButtonProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		String messageColor = "";
		messageColor = "dark_gray";
		{
			String _setval = messageColor;
			// If the capability is missing, ifPresent runs nothing, so neither the field nor the
			// sync changes.
			entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.messageColor = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		if (entity instanceof Player _player)
			_player.m_6915_();
	}
}
