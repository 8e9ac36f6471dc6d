/*
 * Builds the world section of a chat line as JSON text components: opening bracket, the world name
 * from WorldNameSubScriptProcedure in worldColor, and closing bracket. Hovering over the name
 * shows the entity's X, Y and Z coordinates and the time of day. Like the suffix section, the
 * output ends with a comma so it can be spliced into a larger component array.
 */
package net.rensavo.chatter.procedures;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.rensavo.chatter.network.ChatterModVariables;

public class WorldSectionSubScriptProcedure {
	public static String execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return "";
		String newline = "";
		String endBracketColor = "";
		String worldColor = "";
		String startBracketColor = "";
		String endBracketName = "";
		String startBracketName = "";
		// The backslash and the n stay as two literal characters. Inside the JSON string they
		// decode to a line break between the hover lines.
		newline = "\\n";
		startBracketName = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).startBracketName;
		startBracketColor = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).startBracketColor;
		endBracketName = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).endBracketName;
		endBracketColor = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).endBracketColor;
		worldColor = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).worldColor;
		// DecimalFormat("##") prints no fraction digits and rounds half-even, e.g. an X of 12.5
		// gives "12" and 13.5 gives "14". The time is day time modulo 24000, so 30000 shows as
		// 6000. Numbers are not escaped because they contain no JSON special characters.
		return "{\"text\":\"" + escapeJson(startBracketName) + "\",\"color\":\"" + escapeJson(startBracketColor) + "\"},{\"text\":\"" + escapeJson(WorldNameSubScriptProcedure.execute(entity)) + "\",\"color\":\"" + escapeJson(worldColor) + "\",\"hoverEvent\":{\"action\":\"show_text\",\"contents\":[{\"text\":\"X:\",\"color\":\"red\"},{\"text\":\" "
				+ new DecimalFormat("##").format(entity.m_20185_()) + "\",\"color\":\"white\"},\"" + newline + "\",{\"text\":\"Y:\",\"color\":\"green\"},{\"text\":\" " + new DecimalFormat("##").format(entity.m_20186_())
				+ "\",\"color\":\"white\"},\"" + newline + "\",{\"text\":\"Z:\",\"color\":\"blue\"},{\"text\":\" " + new DecimalFormat("##").format(entity.m_20189_()) + "\",\"color\":\"white\"},\"" + newline
				+ "\",{\"text\":\"Time:\",\"color\":\"yellow\"},{\"text\":\" " + (world.m_8044_() % 24000L) + "\",\"color\":\"white\"}]}},{\"text\":\"" + escapeJson(endBracketName) + " \",\"color\":\"" + escapeJson(endBracketColor) + "\"},";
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
