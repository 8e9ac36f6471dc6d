/*
 * Sets the entity's messageColor capability field to "dark_blue", syncs it, then calls m_6915_ if
 * the entity is a Player.
 */
package net.rensavo.chatter.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.rensavo.chatter.network.ChatterModVariables;

public class DarkBlueMessageButtonProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		String messageColor = "";
		messageColor = "dark_blue";
		{
			String _setval = messageColor;
			entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.messageColor = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// This step comes after the save and sits outside ifPresent, so it runs even when no
		// capability was present.
		if (entity instanceof Player _player)
			_player.m_6915_();
	}
}
