/*
 * Writes "dark_blue" to nameColor on the entity's player-variables capability and syncs it before
 * calling m_6915_ on a Player.
 */
package net.rensavo.chatter.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.rensavo.chatter.network.ChatterModVariables;

public class DarkBlueNicknameButtonProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		String nameColor = "";
		nameColor = "dark_blue";
		{
			// The lambda cannot capture nameColor because it is reassigned, hence this copy.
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
