/*
 * Builds the suffix part of a chat line as comma-joined JSON text components: opening bracket,
 * suffix and closing bracket, each in its own color taken from the entity's player variables. The
 * result ends with a trailing comma so it can be spliced into a larger JSON array. It is empty
 * when the entity is null or the suffix is empty.
 */
package net.rensavo.chatter.procedures;

import net.minecraft.world.entity.Entity;
import net.rensavo.chatter.network.ChatterModVariables;

public class SuffixSubScriptProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		String endBracketColor = "";
		String startBracketColor = "";
		String suffixColor = "";
		String endBracketName = "";
		String startBracketName = "";
		String suffix = "";
		// Each field is read through its own capability lookup. If the capability is missing, the
		// value comes from a newly built default PlayerVariables.
		startBracketName = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).startBracketName;
		startBracketColor = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).startBracketColor;
		endBracketName = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).endBracketName;
		endBracketColor = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).endBracketColor;
		suffix = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).suffixName;
		suffixColor = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).suffixColor;
		// An empty suffix drops the brackets as well. Otherwise the closing bracket text gets a
		// trailing space, e.g. brackets "[" and "]" around "VIP" yield the texts "[", "VIP" and "]
		// ".
		if (!(entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).suffixName.equals("")) {
			return "{\"text\":\"" + escapeJson(startBracketName) + "\",\"color\":\"" + escapeJson(startBracketColor) + "\"},{\"text\":\"" + escapeJson(suffix) + "\",\"color\":\"" + escapeJson(suffixColor) + "\"},{\"text\":\"" + escapeJson(endBracketName) + " \",\"color\":\"" + escapeJson(endBracketColor) + "\"},";
		} else {
			return "";
		}
	}

	private static String escapeJson(String text) {
		String value = String.valueOf(text);
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if (c == '"' || c == '\\') {
				sb.append('\\').append(c);
			} else if (c < 0x20) {
				sb.append(String.format("\\u%04x", (int) c));
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}
}
