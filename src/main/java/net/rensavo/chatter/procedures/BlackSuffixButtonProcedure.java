/*
 * Stores "black" as suffixColor in the entity's player-variables capability, syncs it, and then
 * calls m_6915_ when the entity is a Player.
 */
package net.rensavo.chatter.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.rensavo.chatter.network.ChatterModVariables;

public class BlackSuffixButtonProcedure {
	public static void execute(Entity entity) {
		// A null entity ends the call here, before any capability lookup or Player call.
		if (entity == null)
			return;
		String colorString = "";
		colorString = ("black");
		{
			String _setval = (colorString);
			entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.suffixColor = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		if (entity instanceof Player _player)
			_player.m_6915_();
	}
}
