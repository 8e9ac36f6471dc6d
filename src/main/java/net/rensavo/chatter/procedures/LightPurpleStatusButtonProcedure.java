package net.rensavo.chatter.procedures;

import java.util.HashMap;

import net.minecraft.client.gui.components.EditBox;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.rensavo.chatter.network.ChatterModVariables;

public class LightPurpleStatusButtonProcedure {

	/**
	 * A null guistate returns early, so neither the color nor the status name is stored.
	 */
	public static void execute(Entity entity, HashMap guistate) {
		if (entity == null || guistate == null)
			return;
		String color = "light_purple";
		entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.statusColor = color;
			capability.syncPlayerVariables(entity);
		});
		// The value under "text:status" must be an EditBox. A missing key stores an empty status
		// name, after the color sync.
		String textstatus = (guistate.containsKey("text:status") ? ((EditBox) guistate.get("text:status")).m_94155_() : "");
		entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.statusName = textstatus;
			capability.syncPlayerVariables(entity);
		});
		if (entity instanceof Player _player) {
			_player.m_6915_();
		}
	}
}
