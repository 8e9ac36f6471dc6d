package net.rensavo.chatter.procedures;

import java.util.HashMap;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.rensavo.chatter.network.ChatterModVariables;

public class AquaStatusButtonProcedure {
	/**
	 * Returns before any write if either argument is null. Otherwise it sets statusColor to "aqua"
	 * and leaves statusName as it is.
	 */
	public static void execute(Entity entity, HashMap guistate) {
		if (entity == null || guistate == null)
			return;
		String colorString = "";
		colorString = ("aqua");
		{
			String _setval = (colorString);
			entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.statusColor = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// Runs after the colour write and its syncPlayerVariables call.
		if (entity instanceof Player _player)
			_player.m_6915_();
	}
}
