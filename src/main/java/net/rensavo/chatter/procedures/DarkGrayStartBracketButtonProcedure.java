/*
 * Sets the entity's startBracketColor capability field to "dark_gray", syncs it, then calls
 * m_6915_ on a Player entity.
 */
package net.rensavo.chatter.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.rensavo.chatter.network.ChatterModVariables;

public class DarkGrayStartBracketButtonProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		String startBracketColor = "";
		startBracketColor = "dark_gray";
		{
			String _setval = startBracketColor;
			entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.startBracketColor = _setval;
				// The sync sits inside ifPresent after the write, so it happens only once the new
				// value is set.
				capability.syncPlayerVariables(entity);
			});
		}
		if (entity instanceof Player _player)
			_player.m_6915_();
	}
}
