/*
 * Sets the entity's prefixColor capability field to "dark_aqua" and pushes it out with
 * syncPlayerVariables, then calls m_6915_ if the entity is a Player.
 */
package net.rensavo.chatter.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.rensavo.chatter.network.ChatterModVariables;

public class DarkAquaPrefixButtonProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		String prefixColor = "";
		prefixColor = "dark_aqua";
		{
			String _setval = prefixColor;
			// An entity without this capability gets neither the write nor the sync.
			entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.prefixColor = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		if (entity instanceof Player _player)
			_player.m_6915_();
	}
}
