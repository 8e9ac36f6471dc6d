/*
 * Starts the shared "love" reaction: stores the name and a sender line in the world's
 * MapVariables, calls ReturnReactionSenderMessageProcedure, then sets reactionTimer to 300, which
 * blocks new presses and lets the matching display check return true.
 */
package net.rensavo.chatter.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.rensavo.chatter.network.ChatterModVariables;

public class ReactionLoveButtonPressedProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Any press while reactionTimer is not exactly 0 changes nothing, so only one reaction
		// runs at a time.
		if (ChatterModVariables.MapVariables.get(world).reactionTimer == 0) {
			{
				ChatterModVariables.MapVariables _vars = ChatterModVariables.MapVariables.get(world);
				_vars.reactionName = "love";
				_vars.syncData(world);
			}
			// A non-empty nickname N gives "N reacted with Love!"; an empty one falls back to the
			// string of entity.m_5446_().
			if (!(entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new ChatterModVariables.PlayerVariables())).nickname.equals("")) {
				{
					ChatterModVariables.MapVariables _vars = ChatterModVariables.MapVariables.get(world);
					_vars.reactionSender = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new ChatterModVariables.PlayerVariables())).nickname + " reacted with Love!";
					_vars.syncData(world);
				}
			} else {
				{
					ChatterModVariables.MapVariables _vars = ChatterModVariables.MapVariables.get(world);
					_vars.reactionSender = entity.m_5446_().getString() + " reacted with Love!";
					_vars.syncData(world);
				}
			}
			// Called once reactionSender already holds the new line, and before the timer is set.
			ReturnReactionSenderMessageProcedure.execute(world);
			{
				ChatterModVariables.MapVariables _vars = ChatterModVariables.MapVariables.get(world);
				_vars.reactionTimer = 300;
				_vars.syncData(world);
			}
			// Non-Player entities skip m_6915_.
			if (entity instanceof Player _player)
				_player.m_6915_();
		}
	}
}
