/*
 * Handles a button press by setting the entity's world chat color to "light_purple" in its
 * player-variables capability and syncing that value.
 */
package net.rensavo.chatter.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.rensavo.chatter.network.ChatterModVariables;

public class LightPurpleWorldButtonProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			final String _setval = "light_purple";
			// ifPresent does nothing for an entity without the capability, and the sync runs only
			// after the field has been set.
			entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.worldColor = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// Only players get this last call; other entities stop after the capability update.
		if (entity instanceof Player _player)
			_player.m_6915_();
	}
}
