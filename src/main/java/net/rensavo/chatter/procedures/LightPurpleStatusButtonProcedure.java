package net.rensavo.chatter.procedures;

import java.util.HashMap;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.rensavo.chatter.network.ChatterModVariables;

public class LightPurpleStatusButtonProcedure {

	/**
	 * A null guistate returns early, so the color is not stored. The status name is never changed
	 * here.
	 */
	public static void execute(Entity entity, HashMap guistate) {
		if (entity == null || guistate == null)
			return;
		String color = "light_purple";
		entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.statusColor = color;
			capability.syncPlayerVariables(entity);
		});
		if (entity instanceof Player _player) {
			_player.m_6915_();
		}
	}
}
