package net.rensavo.chatter.procedures;

import java.util.HashMap;

import net.minecraft.client.gui.components.EditBox;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.rensavo.chatter.network.ChatterModVariables;

public class BlueStatusButtonProcedure {
	public static void execute(Entity entity, HashMap guistate) {
		if (entity == null || guistate == null)
			return;
		String color = "blue";
		// The colour and the status text are each written and synced, so one click sends two sync
		// calls.
		entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(playerVariables -> {
			playerVariables.statusColor = color;
			playerVariables.syncPlayerVariables(entity);
		});
		// If there is no "text:status" box, the status name becomes empty and still overwrites the
		// stored name.
		String name = guistate.containsKey("text:status") ? ((EditBox) guistate.get("text:status")).m_94155_() : "";
		entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(playerVariables -> {
			playerVariables.statusName = name;
			playerVariables.syncPlayerVariables(entity);
		});
		if (entity instanceof Player _player)
			_player.m_6915_();
	}
}
