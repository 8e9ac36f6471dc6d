package net.rensavo.chatter.procedures;

import java.util.HashMap;

import net.minecraft.client.gui.components.EditBox;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.rensavo.chatter.network.ChatterModVariables;

public class RedStatusButtonProcedure {
	public static void execute(Entity entity, HashMap guistate) {
		// guistate is required here, unlike the other red buttons, because the status text is read
		// from it.
		if (entity == null || guistate == null)
			return;
		String color = "red";
		entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.statusColor = color;
			capability.syncPlayerVariables(entity);
		});
		// A missing "text:status" entry yields "". That still overwrites statusName, so a stored
		// status is cleared. The cast assumes the entry is an EditBox.
		String statusName = guistate.containsKey("text:status") ? ((EditBox) guistate.get("text:status")).m_94155_() : "";
		// This is a second, separate capability update with its own sync. The colour and the name
		// are each synced once.
		entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.statusName = statusName;
			capability.syncPlayerVariables(entity);
		});
		if (entity instanceof Player _player)
			_player.m_6915_();
	}
}
