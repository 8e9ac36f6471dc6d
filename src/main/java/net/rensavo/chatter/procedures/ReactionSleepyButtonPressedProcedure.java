/*
 * Starts the world-wide "sleepy" reaction, but only when no reaction is active, which is judged by
 * reactionTimer in the world's MapVariables. It sets reactionName, builds reactionSender from the
 * entity's nickname or its m_5446_ string, and calls ReturnReactionSenderMessageProcedure. It then
 * sets reactionTimer to 300 and syncs after each write. The sleepy overlay procedure reads these
 * same fields.
 */
package net.rensavo.chatter.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.rensavo.chatter.network.ChatterModVariables;

public class ReactionSleepyButtonPressedProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// A reaction can start only when the timer is exactly 0, so while one is active, every
		// press is ignored and cannot overwrite it.
		if (ChatterModVariables.MapVariables.get(world).reactionTimer == 0) {
			ChatterModVariables.MapVariables.get(world).reactionName = "sleepy";
			ChatterModVariables.MapVariables.get(world).syncData(world);
			// If the entity has no capability, a fresh PlayerVariables is used instead. An empty
			// nickname falls back to m_5446_, so nickname "" with the string "Alex" gives "Alex
			// reacted with Sleepy!".
			if (!(entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables()).nickname).equals("")) {
				ChatterModVariables.MapVariables.get(world).reactionSender = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables()).nickname) + (" reacted with Sleepy!");
				ChatterModVariables.MapVariables.get(world).syncData(world);
			} else {
				ChatterModVariables.MapVariables.get(world).reactionSender = (entity.m_5446_().getString()) + (" reacted with Sleepy!");
				ChatterModVariables.MapVariables.get(world).syncData(world);
			}
			// This call comes after reactionSender is written and synced, so it sees this press's
			// text.
			ReturnReactionSenderMessageProcedure.execute(world);
			// The timer is set last, and from here the check above rejects presses until it is 0
			// again.
			ChatterModVariables.MapVariables.get(world).reactionTimer = 300;
			ChatterModVariables.MapVariables.get(world).syncData(world);
			if (entity instanceof Player _player)
				_player.m_6915_();
		}
	}
}
