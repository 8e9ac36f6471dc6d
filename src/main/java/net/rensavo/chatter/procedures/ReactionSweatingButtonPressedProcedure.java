/*
 * Starts the world-wide "sweating" reaction when reactionTimer in MapVariables is 0. It sets
 * reactionName and writes reactionSender as the nickname, or the m_5446_ string if the nickname is
 * empty, plus " reacted with Sweating!". It then calls ReturnReactionSenderMessageProcedure, sets
 * the timer to 300 and syncs after each write. The sweating overlay procedure reads the result.
 */
package net.rensavo.chatter.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.rensavo.chatter.network.ChatterModVariables;

public class ReactionSweatingButtonPressedProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// A nonzero timer means another reaction is live, and the press does nothing.
		if (ChatterModVariables.MapVariables.get(world).reactionTimer == 0) {
			ChatterModVariables.MapVariables.get(world).reactionName = "sweating";
			ChatterModVariables.MapVariables.get(world).syncData(world);
			// For example, nickname "Bee" gives "Bee reacted with Sweating!". An empty nickname
			// switches to m_5446_.
			if (!(entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables()).nickname).equals("")) {
				ChatterModVariables.MapVariables.get(world).reactionSender = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables()).nickname) + (" reacted with Sweating!");
				ChatterModVariables.MapVariables.get(world).syncData(world);
			} else {
				ChatterModVariables.MapVariables.get(world).reactionSender = (entity.m_5446_().getString()) + (" reacted with Sweating!");
				ChatterModVariables.MapVariables.get(world).syncData(world);
			}
			// This call is placed after the sender write and sync so it uses the new text.
			ReturnReactionSenderMessageProcedure.execute(world);
			// Setting the timer to 300 makes every button's zero check fail until the timer is
			// reset.
			ChatterModVariables.MapVariables.get(world).reactionTimer = 300;
			ChatterModVariables.MapVariables.get(world).syncData(world);
			if (entity instanceof Player _player)
				_player.m_6915_();
		}
	}
}
