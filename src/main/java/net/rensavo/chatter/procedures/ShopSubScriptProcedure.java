/*
 * Builds the shop part of a JSON chat-component list for an entity. It returns an empty string
 * when the entity is null or has no shop recorded.
 */
package net.rensavo.chatter.procedures;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;
import net.rensavo.chatter.network.ChatterModVariables;

public class ShopSubScriptProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		if (((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).hasShop)) {
			// The fragment starts with a comma so it can be appended after an existing component.
			// DecimalFormat("##") prints the floored doubles without decimals, so 12.0 becomes
			// "12". shopWorld goes through MessageSubScriptProcedure.jsonText before being
			// embedded.
			return ",{\"text\":\"Shop:\",\"color\":\"gray\"},{\"text\":\" "
					+ new DecimalFormat("##").format((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).shopPosX) + " "
					+ new DecimalFormat("##").format((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).shopPosY) + " "
					+ new DecimalFormat("##").format((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).shopPosZ)
					+ " in " + MessageSubScriptProcedure.jsonText((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).shopWorld) + "\",\"color\":\"white\"}";
		}
		return "";
	}
}
