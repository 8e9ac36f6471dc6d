package net.rensavo.chatter.procedures;

import java.util.HashMap;

import net.minecraft.client.gui.components.EditBox;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.rensavo.chatter.network.ChatterModVariables;

public class AquaStatusButtonProcedure {
	/**
	 * Returns before any write if either argument is null. Otherwise it sets statusColor to "aqua"
	 * and statusName from the status box.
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
		{
			// With no "text:status" entry the status name becomes empty. An entry that is not an
			// EditBox throws ClassCastException.
			String _setval = ((guistate.containsKey("text:status") ? ((EditBox) guistate.get("text:status")).m_94155_() : ""));
			entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.statusName = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// Runs after both capability writes, each of which calls syncPlayerVariables on its own.
		if (entity instanceof Player _player)
			_player.m_6915_();
	}
}
