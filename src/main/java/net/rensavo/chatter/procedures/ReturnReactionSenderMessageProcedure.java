/*
 * Reads the reactionSender string from the level's shared map variables and returns it unchanged.
 */
package net.rensavo.chatter.procedures;

import net.minecraft.world.level.LevelAccessor;
import net.rensavo.chatter.network.ChatterModVariables;

public class ReturnReactionSenderMessageProcedure {
	public static String execute(LevelAccessor world) {
		return (ChatterModVariables.MapVariables.get(world).reactionSender);
	}
}
