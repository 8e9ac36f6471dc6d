/*
 * Resolves a role letter: "A" if the admin list matches, otherwise "M" if the moderator list
 * matches, otherwise "P".
 */
package net.rensavo.chatter.procedures;

import net.minecraft.world.entity.Entity;

public class PlayerTypePlayerSubScriptProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		String playerType = "";
		playerType = "P";
		// Admin is checked first, so a name listed in both files yields "A" and the moderator file
		// is never read.
		if (PlayerTypeAdminSubScriptProcedure.execute(entity).equals("A")) {
			playerType = "A";
		} else if (PlayerTypeModeratorSubScriptProcedure.execute(entity).equals("M")) {
			playerType = "M";
		} else {
			playerType = "P";
		}
		return playerType;
	}
}
