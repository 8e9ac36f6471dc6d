/*
 * Builds the chat prefix as JSON text from six string fields in the entity's player-variables
 * capability: start bracket, prefix and end bracket, each with its own color. The result is three
 * JSON objects, each followed by a comma, meant to be spliced into a larger JSON array. It returns
 * an empty string for a null entity or an empty prefixName.
 */
package net.rensavo.chatter.procedures;

import net.minecraft.world.entity.Entity;
import net.rensavo.chatter.network.ChatterModVariables;

public class PrefixSubScriptProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		String endBracketName = "";
		String endBracketColor = "";
		String prefixColor = "";
		String prefixName = "";
		String startBracketColor = "";
		String startBracketName = "";
		// Each read falls back to a fresh default PlayerVariables when the capability is absent,
		// so every field then comes from that default.
		startBracketName = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).startBracketName;
		startBracketColor = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).startBracketColor;
		endBracketName = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).endBracketName;
		endBracketColor = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).endBracketColor;
		prefixName = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).prefixName;
		prefixColor = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).prefixColor;
		// Only the prefix name decides whether anything is emitted, so brackets set without a
		// prefix produce nothing.
		if (!(entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).prefixName.equals("")) {
			// The end bracket text gets a trailing space inside its quotes to separate the prefix
			// from what follows, and the final comma needs the caller to append more elements.
			// Example: "[", "VIP", "]" with colors gray, gold, gray gives
			// {"text":"[","color":"gray"},{"text":"VIP","color":"gold"},{"text":"]
			// ","color":"gray"},
			return "{\"text\":\"" + escapeJson(startBracketName) + "\",\"color\":\"" + escapeJson(startBracketColor) + "\"}," + "{\"text\":\"" + escapeJson(prefixName) + "\",\"color\":\"" + escapeJson(prefixColor) + "\"}," + "{\"text\":\""
					+ escapeJson(endBracketName) + " \",\"color\":\"" + escapeJson(endBracketColor) + "\"},";
		}
		return "";
	}

	private static String escapeJson(String value) {
		String text = String.valueOf(value);
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '"') {
				sb.append("\\\"");
			} else if (c == '\\') {
				sb.append("\\\\");
			} else if (c < 0x20) {
				sb.append(String.format("\\u%04x", (int) c));
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}
}
