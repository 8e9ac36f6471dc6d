/*
 * Builds the role-badge part of a JSON chat component: bracket text from the player-variables
 * capability around a role letter, with a hover tooltip naming the role. The letter comes from
 * PlayerTypePlayerSubScriptProcedure, which rereads the role files on every call. The color and
 * tooltip label follow the letter: red Admin, yellow Moderator, blue Player. The string ends with
 * a comma so further array elements can follow it.
 */
package net.rensavo.chatter.procedures;

import com.google.gson.JsonPrimitive;

import net.minecraft.world.entity.Entity;
import net.rensavo.chatter.network.ChatterModVariables;

public class PlayerTypeSubScriptProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		String playerType = "";
		String startBracketName = "";
		String startBracketColor = "";
		String endBracketName = "";
		String endBracketColor = "";
		String playerTypeColor = "";
		// Any value other than "A" or "M" counts as a plain player and gets blue and the Player
		// label.
		playerType = PlayerTypePlayerSubScriptProcedure.execute(entity);
		if (playerType.equals("A")) {
			playerTypeColor = "red";
		} else if (playerType.equals("M")) {
			playerTypeColor = "yellow";
		} else {
			playerTypeColor = "blue";
		}
		// Each read falls back to a default PlayerVariables when the capability is absent.
		startBracketName = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).startBracketName;
		startBracketColor = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).startBracketColor;
		endBracketName = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).endBracketName;
		endBracketColor = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).endBracketColor;
		// Only the bracket values are escaped; the role letter and its color are fixed strings set
		// above.
		startBracketName = jsonText(startBracketName);
		startBracketColor = jsonText(startBracketColor);
		endBracketName = jsonText(endBracketName);
		endBracketColor = jsonText(endBracketColor);
		// Example: an admin with brackets "[" and "]" gets a red A between them, a tooltip reading
		// Role: Admin, then "] " and a trailing comma.
		if (playerType.equals("A")) {
			return "{\"text\":\"" + startBracketName + "\",\"color\":\"" + startBracketColor + "\"},{\"text\":\"" + playerType + "\",\"color\":\"" + playerTypeColor + "\",\"hoverEvent\":{\"action\":\"show_text\",\"contents\":[{\"text\":\"Role:\",\"color\":\"white\"},{\"text\":\" Admin\",\"color\":\""
					+ playerTypeColor + "\"}]}},{\"text\":\"" + endBracketName + " \",\"color\":\"" + endBracketColor + "\"},";
		} else if (playerType.equals("M")) {
			return "{\"text\":\"" + startBracketName + "\",\"color\":\"" + startBracketColor + "\"},{\"text\":\"" + playerType + "\",\"color\":\"" + playerTypeColor + "\",\"hoverEvent\":{\"action\":\"show_text\",\"contents\":[{\"text\":\"Role:\",\"color\":\"white\"},{\"text\":\" Moderator\",\"color\":\""
					+ playerTypeColor + "\"}]}},{\"text\":\"" + endBracketName + " \",\"color\":\"" + endBracketColor + "\"},";
		}
		// The fallback also covers "P", and it differs from the branches above only in the tooltip
		// label.
		return "{\"text\":\"" + startBracketName + "\",\"color\":\"" + startBracketColor + "\"},{\"text\":\"" + playerType + "\",\"color\":\"" + playerTypeColor + "\",\"hoverEvent\":{\"action\":\"show_text\",\"contents\":[{\"text\":\"Role:\",\"color\":\"white\"},{\"text\":\" Player\",\"color\":\""
				+ playerTypeColor + "\"}]}},{\"text\":\"" + endBracketName + " \",\"color\":\"" + endBracketColor + "\"},";
	}

	/**
	 * Gson quotes and escapes the value, then the outer quotes are removed. Null is treated as an
	 * empty string.
	 */
	private static String jsonText(String value) {
		String quoted = new JsonPrimitive(value == null ? "" : value).toString();
		return quoted.substring(1, quoted.length() - 1);
	}
}
