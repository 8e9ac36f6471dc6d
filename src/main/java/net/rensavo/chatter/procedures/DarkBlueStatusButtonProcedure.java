package net.rensavo.chatter.procedures;

import java.util.HashMap;

import net.minecraft.client.gui.components.EditBox;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.rensavo.chatter.network.ChatterModVariables;

public class DarkBlueStatusButtonProcedure {
	/**
	 * Writes "dark_blue" to statusColor, then the "text:status" EditBox string to statusName,
	 * syncing twice. A null guistate returns before anything is written.
	 */
	public static void execute(Entity entity, HashMap guistate) {
		if (entity == null || guistate == null)
			return;
		String statusColor = "";
		String nameText = "";
		statusColor = "dark_blue";
		{
			String _setval = statusColor;
			entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.statusColor = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// With no "text:status" entry, statusName becomes "". The entry must be an EditBox or the
		// cast throws.
		nameText = guistate.containsKey("text:status") ? ((EditBox) guistate.get("text:status")).m_94155_() : "";
		{
			String _setval = nameText;
			entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.statusName = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		if (entity instanceof Player _player)
			_player.m_6915_();
	}
}
