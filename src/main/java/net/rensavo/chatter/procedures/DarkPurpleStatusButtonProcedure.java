package net.rensavo.chatter.procedures;

import java.util.HashMap;

import net.minecraft.client.gui.components.EditBox;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.rensavo.chatter.network.ChatterModVariables;

public class DarkPurpleStatusButtonProcedure {
	public static void execute(Entity entity, HashMap guistate) {
		if (entity == null)
			return;
		// A null guistate returns before the color is stored, so nothing changes.
		if (guistate == null)
			return;
		String color = "dark_purple";
		entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.statusColor = color;
			capability.syncPlayerVariables(entity);
		});
		// Without a "text:status" entry the status name becomes empty; an entry that is not an
		// EditBox fails the cast.
		String statusName = guistate.containsKey("text:status") ? ((EditBox) guistate.get("text:status")).m_94155_() : "";
		entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.statusName = statusName;
			capability.syncPlayerVariables(entity);
		});
		if (entity instanceof Player _player)
			_player.m_6915_();
	}
}
