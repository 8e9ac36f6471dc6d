/*
 * Tells an overlay whether to draw the "pleading" reaction for an entity; a null entity yields
 * false.
 */
package net.rensavo.chatter.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.rensavo.chatter.network.ChatterModVariables;

public class ReactionPleadingDisplayOverlayIngameProcedure {
	public static boolean execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return false;
		// True needs reactionName "pleading", reactionTimer above 0, and blockReactions unset for
		// this entity, read from a fresh PlayerVariables if the capability is absent.
		if (ChatterModVariables.MapVariables.get(world).reactionName.equals("pleading")
				&& (ChatterModVariables.MapVariables.get(world).reactionTimer > 0
						&& !((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new ChatterModVariables.PlayerVariables())).blockReactions)))
			return true;
		return false;
	}
}
