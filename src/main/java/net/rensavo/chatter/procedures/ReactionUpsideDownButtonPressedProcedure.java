/*
 * Starts the world-wide "upside_down" reaction when reactionTimer in MapVariables is 0. It stores
 * reactionName and a reactionSender built from the nickname, or the m_5446_ string if the nickname
 * is empty. It calls ReturnReactionSenderMessageProcedure and then arms the timer at 300, syncing
 * after each write. The upside-down overlay procedure checks the same name string.
 */
package net.rensavo.chatter.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.rensavo.chatter.network.ChatterModVariables;

public class ReactionUpsideDownButtonPressedProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Only a timer of 0 lets a new reaction take over the shared fields.
		if (ChatterModVariables.MapVariables.get(world).reactionTimer == 0) {
			ChatterModVariables.MapVariables.get(world).reactionName = "upside_down";
			ChatterModVariables.MapVariables.get(world).syncData(world);
			// A fresh PlayerVariables stands in if the capability is missing. An empty nickname
			// uses m_5446_, so "Max" gives "Max reacted with Upside Down!".
			if (!(entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables()).nickname).equals("")) {
				ChatterModVariables.MapVariables.get(world).reactionSender = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables()).nickname) + (" reacted with Upside Down!");
				ChatterModVariables.MapVariables.get(world).syncData(world);
			} else {
				ChatterModVariables.MapVariables.get(world).reactionSender = (entity.m_5446_().getString()) + (" reacted with Upside Down!");
				ChatterModVariables.MapVariables.get(world).syncData(world);
			}
			// This is called after the sender write, so it sees this press's text.
			ReturnReactionSenderMessageProcedure.execute(world);
			// The timer is armed last, and later presses fail the zero check until it is 0 again.
			ChatterModVariables.MapVariables.get(world).reactionTimer = 300;
			ChatterModVariables.MapVariables.get(world).syncData(world);
			if (entity instanceof Player _player)
				_player.m_6915_();
		}
	}
}
