/*
 * Starts the world-wide "smirk" reaction when reactionTimer in MapVariables is 0. It writes
 * reactionName and then reactionSender, which is the nickname, or the m_5446_ string when the
 * nickname is empty, followed by " reacted with Smirk!". It then calls
 * ReturnReactionSenderMessageProcedure, arms reactionTimer at 300 and syncs after each write. The
 * smirk overlay procedure reads these values.
 */
package net.rensavo.chatter.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.rensavo.chatter.network.ChatterModVariables;

public class ReactionSmirkButtonPressedProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Any nonzero timer means a reaction is still live, and then nothing here runs.
		if (ChatterModVariables.MapVariables.get(world).reactionTimer == 0) {
			ChatterModVariables.MapVariables.get(world).reactionName = "smirk";
			ChatterModVariables.MapVariables.get(world).syncData(world);
			// For example, an empty nickname with m_5446_ giving "Sam" produces "Sam reacted with
			// Smirk!".
			if (!(entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables()).nickname).equals("")) {
				ChatterModVariables.MapVariables.get(world).reactionSender = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables()).nickname) + (" reacted with Smirk!");
				ChatterModVariables.MapVariables.get(world).syncData(world);
			} else {
				ChatterModVariables.MapVariables.get(world).reactionSender = (entity.m_5446_().getString()) + (" reacted with Smirk!");
				ChatterModVariables.MapVariables.get(world).syncData(world);
			}
			// The sender text is already set and synced at this point, so this call works on the
			// current press.
			ReturnReactionSenderMessageProcedure.execute(world);
			// Once the timer is 300, the zero check rejects further presses of this or any sibling
			// button.
			ChatterModVariables.MapVariables.get(world).reactionTimer = 300;
			ChatterModVariables.MapVariables.get(world).syncData(world);
			if (entity instanceof Player _player)
				_player.m_6915_();
		}
	}
}
