/*
 * Starts the world-wide "tongue_out" reaction when reactionTimer in MapVariables is 0. It builds
 * reactionSender from the nickname, falling back to the m_5446_ string when the nickname is empty,
 * and calls ReturnReactionSenderMessageProcedure. It then arms the timer at 300, syncing after
 * each field change. The internal name "tongue_out" must match what the tongue-out overlay
 * procedure compares.
 */
package net.rensavo.chatter.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.rensavo.chatter.network.ChatterModVariables;

public class ReactionTongueOutButtonPressedProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Only a timer of exactly 0 lets this reaction replace the shared state.
		if (ChatterModVariables.MapVariables.get(world).reactionTimer == 0) {
			ChatterModVariables.MapVariables.get(world).reactionName = "tongue_out";
			ChatterModVariables.MapVariables.get(world).syncData(world);
			// An empty nickname falls back to m_5446_, so "Lee" gives "Lee reacted with Tongue
			// Out!". A missing capability supplies a fresh PlayerVariables.
			if (!(entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables()).nickname).equals("")) {
				ChatterModVariables.MapVariables.get(world).reactionSender = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables()).nickname) + (" reacted with Tongue Out!");
				ChatterModVariables.MapVariables.get(world).syncData(world);
			} else {
				ChatterModVariables.MapVariables.get(world).reactionSender = (entity.m_5446_().getString()) + (" reacted with Tongue Out!");
				ChatterModVariables.MapVariables.get(world).syncData(world);
			}
			// This runs after the sender is stored and synced, so it sees this press's text.
			ReturnReactionSenderMessageProcedure.execute(world);
			// The timer is armed after the message, and presses stay rejected until it reads 0.
			ChatterModVariables.MapVariables.get(world).reactionTimer = 300;
			ChatterModVariables.MapVariables.get(world).syncData(world);
			if (entity instanceof Player _player)
				_player.m_6915_();
		}
	}
}
