package net.rensavo.chatter.procedures;

import java.util.HashMap;

import net.minecraft.client.gui.components.EditBox;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.rensavo.chatter.network.ChatterModVariables;

/**
 * Sets the status color to "gold" and copies the status name from the "text:status" GUI entry.
 */
public class GoldStatusButtonProcedure {
	public static void execute(Entity entity, HashMap guistate) {
		// A null guistate returns before anything is stored, including the color.
		if (entity == null || guistate == null)
			return;
		{
			final String _setval = "gold";
			entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.statusColor = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			// A missing "text:status" entry stores an empty name. A non-EditBox entry throws
			// ClassCastException after the color is already saved.
			final String _setval = guistate.containsKey("text:status") ? ((EditBox) guistate.get("text:status")).m_94155_() : "";
			entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.statusName = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		if (entity instanceof Player _player)
			_player.m_6915_();
	}
}
