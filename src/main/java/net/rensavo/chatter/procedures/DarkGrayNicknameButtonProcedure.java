/*
 * Puts "dark_gray" into nameColor on the entity's player-variables capability and syncs it, then
 * calls m_6915_ for a Player.
 */
package net.rensavo.chatter.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.rensavo.chatter.network.ChatterModVariables;

public class DarkGrayNicknameButtonProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		String nameColor = "";
		nameColor = "dark_gray";
		{
			// This copy is needed because the lambda may only capture an effectively final
			// variable, which nameColor is not.
			String _setval = nameColor;
			entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.nameColor = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		if (entity instanceof Player _player)
			_player.m_6915_();
	}
}
