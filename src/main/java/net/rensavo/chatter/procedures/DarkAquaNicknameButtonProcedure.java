/*
 * Stores "dark_aqua" as the entity's nameColor in its player-variables capability, syncs that
 * change, then calls m_6915_ on players.
 */
package net.rensavo.chatter.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.rensavo.chatter.network.ChatterModVariables;

public class DarkAquaNicknameButtonProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		String nameColor = "";
		nameColor = "dark_aqua";
		{
			// This copy is needed because the lambda cannot capture nameColor, which is
			// reassigned.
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
