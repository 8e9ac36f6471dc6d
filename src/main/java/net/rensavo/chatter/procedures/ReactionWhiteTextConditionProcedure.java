/*
 * Returns true only when the world-wide reactionColor in the map variables equals "f".
 */
package net.rensavo.chatter.procedures;

import net.minecraft.world.level.LevelAccessor;
import net.rensavo.chatter.network.ChatterModVariables;

public class ReactionWhiteTextConditionProcedure {
	public static boolean execute(LevelAccessor world) {
		return ChatterModVariables.MapVariables.get(world).reactionColor.equals("f");
	}
}
