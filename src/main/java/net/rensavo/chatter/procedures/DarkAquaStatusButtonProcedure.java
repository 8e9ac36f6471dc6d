package net.rensavo.chatter.procedures;

import java.util.HashMap;

import net.minecraft.client.gui.components.EditBox;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.rensavo.chatter.network.ChatterModVariables;

public class DarkAquaStatusButtonProcedure {
	/**
	 * Saves "dark_aqua" as statusColor and the string from the "text:status" EditBox as
	 * statusName, syncing after each write. A null guistate changes nothing.
	 */
	public static void execute(Entity entity, HashMap guistate) {
		if (entity == null || guistate == null)
			return;
		String statusColor = "";
		String nameText = "";
		statusColor = "dark_aqua";
		{
			String _setval = statusColor;
			entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.statusColor = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// A missing "text:status" entry clears statusName to "". An entry that is not an EditBox
		// makes the cast throw.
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
