/*
 * Says whether the tongue-out overlay is drawn. It returns true only for reactionName "tongue_out"
 * with reactionTimer above 0 and the entity's blockReactions false. A null entity gives false.
 */
package net.rensavo.chatter.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.rensavo.chatter.network.ChatterModVariables;

public class ReactionTongueOutDisplayOverlayIngameProcedure {
	public static boolean execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return false;
		if ((ChatterModVariables.MapVariables.get(world).reactionName).equals("tongue_out") && ChatterModVariables.MapVariables.get(world).reactionTimer > 0
				&& !(entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables()).blockReactions)) {
			return true;
		}
		return false;
	}
}
