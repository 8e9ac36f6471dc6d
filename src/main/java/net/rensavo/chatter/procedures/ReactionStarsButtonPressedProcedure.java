/*
 * Starts the world-wide star-struck reaction, stored under reactionName "stars", and only when
 * reactionTimer in MapVariables is 0. It builds reactionSender from the nickname or the m_5446_
 * string and calls ReturnReactionSenderMessageProcedure. It then sets the timer to 300 and syncs
 * each change. The name "stars" is the value the star-struck overlay procedure compares against.
 */
package net.rensavo.chatter.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.rensavo.chatter.network.ChatterModVariables;

public class ReactionStarsButtonPressedProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Only a timer of 0 allows a new reaction, so one that is still counting blocks this
		// press.
		if (ChatterModVariables.MapVariables.get(world).reactionTimer == 0) {
			ChatterModVariables.MapVariables.get(world).reactionName = "stars";
			ChatterModVariables.MapVariables.get(world).syncData(world);
			// A missing capability yields a fresh PlayerVariables. An empty nickname uses m_5446_
			// instead, so "Kai" gives "Kai reacted with Star Struck!".
			if (!(entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables()).nickname).equals("")) {
				ChatterModVariables.MapVariables.get(world).reactionSender = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables()).nickname) + (" reacted with Star Struck!");
				ChatterModVariables.MapVariables.get(world).syncData(world);
			} else {
				ChatterModVariables.MapVariables.get(world).reactionSender = (entity.m_5446_().getString()) + (" reacted with Star Struck!");
				ChatterModVariables.MapVariables.get(world).syncData(world);
			}
			// The message step runs after the sender is stored, so it sees this press's text.
			ReturnReactionSenderMessageProcedure.execute(world);
			// The timer is armed last, and the gate above stays closed until it returns to 0.
			ChatterModVariables.MapVariables.get(world).reactionTimer = 300;
			ChatterModVariables.MapVariables.get(world).syncData(world);
			if (entity instanceof Player _player)
				_player.m_6915_();
		}
	}
}
