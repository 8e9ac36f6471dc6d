package net.rensavo.chatter.procedures;

import java.util.HashMap;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.rensavo.chatter.network.ChatterModVariables;

/**
 * Sets the status color to "gold", leaving the status name as it is.
 */
public class GoldStatusButtonProcedure {
	/**
	 * A null entity or a null guistate returns before any write, so neither the color nor the sync
	 * happens. The map itself is never read here.
	 */
	public static void execute(Entity entity, HashMap guistate) {
		if (entity == null || guistate == null)
			return;
		{
			final String _setval = "gold";
			entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.statusColor = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// m_6915_ follows the sync and only for Player entities, just as in the other color
		// buttons.
		if (entity instanceof Player _player)
			_player.m_6915_();
	}
}
