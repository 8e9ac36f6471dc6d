/*
 * Records "dark_gray" as worldColor on the entity's player-variables capability and syncs it
 * before calling m_6915_ on a Player.
 */
package net.rensavo.chatter.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.rensavo.chatter.network.ChatterModVariables;

public class DarkGrayWorldButtonProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		String worldColor = "";
		worldColor = "dark_gray";
		{
			// The value is copied to a never-reassigned variable so the lambda may capture it.
			String _setval = worldColor;
			entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.worldColor = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		if (entity instanceof Player _player)
			_player.m_6915_();
	}
}
