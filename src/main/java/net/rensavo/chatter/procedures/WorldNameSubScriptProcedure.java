/*
 * Returns the world name stored in the entity's player variables, cut to its first 16 characters;
 * e.g. a 20-character name keeps characters 0 to 15. A null entity gives "". The "" +
 * concatenation turns a null name into the text "null".
 */
package net.rensavo.chatter.procedures;

import net.minecraft.world.entity.Entity;
import net.rensavo.chatter.network.ChatterModVariables;

public class WorldNameSubScriptProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		if (("" + (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).world).length() > 16) {
			return ("" + (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).world).substring(0, 16);
		} else {
			return "" + (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).world;
		}
	}
}
