/*
 * Writes "gray" to endBracketColor in the entity's capability and syncs it, mirroring the gold end
 * bracket button.
 */
package net.rensavo.chatter.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.rensavo.chatter.network.ChatterModVariables;

public class GrayEndBracketButtonProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			final String _setval = "gray";
			entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.endBracketColor = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// Players get m_6915_ after the write; other entities keep only the color change.
		if (entity instanceof Player _player)
			_player.m_6915_();
	}
}
