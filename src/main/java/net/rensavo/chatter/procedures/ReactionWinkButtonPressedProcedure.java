/*
 * Starts the world-wide "wink" reaction when reactionTimer in MapVariables is 0. It sets
 * reactionName and a reactionSender made from the nickname, or the m_5446_ string when the
 * nickname is empty, plus " reacted with Wink!". It then calls
 * ReturnReactionSenderMessageProcedure and sets the timer to 300, syncing each change. The wink
 * overlay procedure reads the result.
 */
package net.rensavo.chatter.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.rensavo.chatter.network.ChatterModVariables;

public class ReactionWinkButtonPressedProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// A nonzero timer means another reaction is active, and nothing here runs.
		if (ChatterModVariables.MapVariables.get(world).reactionTimer == 0) {
			ChatterModVariables.MapVariables.get(world).reactionName = "wink";
			ChatterModVariables.MapVariables.get(world).syncData(world);
			// For example, nickname "Jo" gives "Jo reacted with Wink!". An empty nickname switches
			// to m_5446_.
			if (!(entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables()).nickname).equals("")) {
				ChatterModVariables.MapVariables.get(world).reactionSender = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables()).nickname) + (" reacted with Wink!");
				ChatterModVariables.MapVariables.get(world).syncData(world);
			} else {
				ChatterModVariables.MapVariables.get(world).reactionSender = (entity.m_5446_().getString()) + (" reacted with Wink!");
				ChatterModVariables.MapVariables.get(world).syncData(world);
			}
			// The sender has already been stored and synced, so this call sees the new text.
			ReturnReactionSenderMessageProcedure.execute(world);
			// A timer of 300 blocks every reaction button until it returns to 0.
			ChatterModVariables.MapVariables.get(world).reactionTimer = 300;
			ChatterModVariables.MapVariables.get(world).syncData(world);
			if (entity instanceof Player _player)
				_player.m_6915_();
		}
	}
}
