/*
 * Builds the message-body part of a JSON chat component: a white ": " separator followed by the
 * text in the entity's stored message color, or a default PlayerVariables color if the capability
 * is absent.
 */
package net.rensavo.chatter.procedures;

import com.google.gson.JsonPrimitive;

import net.minecraft.world.entity.Entity;
import net.rensavo.chatter.network.ChatterModVariables;

public class MessageSubScriptProcedure {
	public static String execute(Entity entity, String text) {
		if (entity == null || text == null)
			return "";
		String messageColor = "";
		messageColor = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).messageColor;
		// Both values are escaped by jsonText, so quotes in a message cannot end the JSON string
		// early. The trailing ] closes an array that this string never opens, so the string is
		// only valid when appended after a prefix that opens it.
		return "{\"text\":\": \",\"color\":\"white\"},{\"text\":\"" + jsonText(text) + "\",\"color\":\"" + jsonText(messageColor) + "\"}]";
	}

	/**
	 * Gson quotes and escapes the value, then the outer quotes are cut off. For example, a"b
	 * becomes a\"b, and null becomes an empty string.
	 */
	static String jsonText(String value) {
		String quoted = new JsonPrimitive(value == null ? "" : value).toString();
		return quoted.substring(1, quoted.length() - 1);
	}
}
