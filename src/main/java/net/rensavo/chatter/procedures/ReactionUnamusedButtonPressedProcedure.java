/*
 * Starts the world-wide "unamused" reaction when reactionTimer in MapVariables is 0. It writes
 * reactionName, then reactionSender as the nickname or the m_5446_ string plus " reacted with
 * Unamused!". It then calls ReturnReactionSenderMessageProcedure and sets the timer to 300,
 * syncing after each write. The unamused overlay procedure reads these shared fields.
 */
package net.rensavo.chatter.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.rensavo.chatter.network.ChatterModVariables;

public class ReactionUnamusedButtonPressedProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// If the timer is nonzero, a reaction is still live and this press changes nothing.
		if (ChatterModVariables.MapVariables.get(world).reactionTimer == 0) {
			ChatterModVariables.MapVariables.get(world).reactionName = "unamused";
			ChatterModVariables.MapVariables.get(world).syncData(world);
			// For example, an empty nickname with m_5446_ giving "Ada" yields "Ada reacted with
			// Unamused!".
			if (!(entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables()).nickname).equals("")) {
				ChatterModVariables.MapVariables.get(world).reactionSender = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables()).nickname) + (" reacted with Unamused!");
				ChatterModVariables.MapVariables.get(world).syncData(world);
			} else {
				ChatterModVariables.MapVariables.get(world).reactionSender = (entity.m_5446_().getString()) + (" reacted with Unamused!");
				ChatterModVariables.MapVariables.get(world).syncData(world);
			}
			// The sender text is already current here, because it was written and synced just
			// above.
			ReturnReactionSenderMessageProcedure.execute(world);
			// Once set to 300, the timer closes the zero gate for all reaction buttons until it
			// reads 0 again.
			ChatterModVariables.MapVariables.get(world).reactionTimer = 300;
			ChatterModVariables.MapVariables.get(world).syncData(world);
			if (entity instanceof Player _player)
				_player.m_6915_();
		}
	}
}
