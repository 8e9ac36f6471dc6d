/*
 * Decides whether the Cool overlay shows for an entity: true only while reactionName is "cool",
 * reactionTimer is above 0, and the entity's blockReactions flag is false. A missing capability
 * uses the default PlayerVariables flag.
 */
package net.rensavo.chatter.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.rensavo.chatter.network.ChatterModVariables;

public class ReactionCoolDisplayOverlayIngameProcedure {
	public static boolean execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return false;
		if (ChatterModVariables.MapVariables.get(world).reactionName.equals("cool") && ChatterModVariables.MapVariables.get(world).reactionTimer > 0
				&& !(entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).blockReactions) {
			return true;
		}
		return false;
	}
}
