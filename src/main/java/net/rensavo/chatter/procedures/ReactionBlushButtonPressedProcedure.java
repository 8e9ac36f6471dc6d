/*
 * Handles the Blush reaction button, but only while the shared reactionTimer is 0. It sets
 * reactionName to "blush" and builds reactionSender as the nickname, or the display name when the
 * nickname is empty, plus " reacted with Blush!". It then passes the world to
 * ReturnReactionSenderMessageProcedure and sets the timer to 300.
 * ReactionBlushDisplayOverlayIngameProcedure shows its overlay while the timer stays above 0.
 */
package net.rensavo.chatter.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.rensavo.chatter.network.ChatterModVariables;

public class ReactionBlushButtonPressedProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// A nonzero timer means a reaction is still active, so the press does nothing until the
		// timer is 0 again.
		if (ChatterModVariables.MapVariables.get(world).reactionTimer == 0) {
			ChatterModVariables.MapVariables.get(world).reactionName = "blush";
			ChatterModVariables.MapVariables.get(world).syncData(world);
			if (!(entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).nickname.equals("")) {
				ChatterModVariables.MapVariables.get(world).reactionSender = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new ChatterModVariables.PlayerVariables())).nickname + " reacted with Blush!";
				ChatterModVariables.MapVariables.get(world).syncData(world);
			} else {
				ChatterModVariables.MapVariables.get(world).reactionSender = entity.m_5446_().getString() + " reacted with Blush!";
				ChatterModVariables.MapVariables.get(world).syncData(world);
			}
			// reactionSender is set before this call so it sees the new text.
			ReturnReactionSenderMessageProcedure.execute(world);
			// The timer is set last, so the guard above blocks further reactions from here on.
			ChatterModVariables.MapVariables.get(world).reactionTimer = 300;
			ChatterModVariables.MapVariables.get(world).syncData(world);
			if (entity instanceof Player _player)
				_player.m_6915_();
		}
	}
}
