/*
 * Builds the channel tag shown before a chat line as a JSON fragment of three text components: the
 * start bracket, a one-letter channel code with a hover label, and the end bracket plus a space.
 * The channel comes from the proximity-on advancement first, then the worldChatEnabled flag, else
 * global. Bracket text and colours come from the player's capability variables. The fragment ends
 * with a comma so a caller can splice it into a larger JSON array; a null entity yields "".
 */
package net.rensavo.chatter.procedures;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.rensavo.chatter.network.ChatterModVariables;

public class ChannelTypeSubScriptProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		String channelType = "";
		String channelColor = "";
		String startBracketColor = "";
		String startBracketName = "";
		String endBracketColor = "";
		String endBracketName = "";
		// Proximity wins over world chat: a player with the chatter_proximity_chat_on advancement
		// (m_8193_ true) gets L in green even if worldChatEnabled is set; only ServerPlayers in a
		// ServerLevel can pass this check.
		if (entity instanceof ServerPlayer _plr0 && _plr0.f_19853_ instanceof ServerLevel && _plr0.m_8960_().m_135996_(_plr0.f_8924_.m_129889_().m_136041_(new ResourceLocation("chatter:chatter_proximity_chat_on"))).m_8193_()) {
			channelType = "L";
			channelColor = "green";
		} else if (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables()).worldChatEnabled) {
			channelType = "W";
			channelColor = "yellow";
		} else {
			channelType = "G";
			channelColor = "blue";
		}
		// When the capability is missing, orElse supplies a fresh PlayerVariables, so the defaults
		// of that class are used instead of failing.
		startBracketName = escapeJson((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).startBracketName);
		startBracketColor = escapeJson((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).startBracketColor);
		endBracketName = escapeJson((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).endBracketName);
		endBracketColor = escapeJson((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).endBracketColor);
		// Repeats the same test order as the channel choice above, so the hover label (Local,
		// World, Global) always matches channelType and channelColor.
		if (entity instanceof ServerPlayer _plr1 && _plr1.f_19853_ instanceof ServerLevel && _plr1.m_8960_().m_135996_(_plr1.f_8924_.m_129889_().m_136041_(new ResourceLocation("chatter:chatter_proximity_chat_on"))).m_8193_()) {
			// Example: start bracket "[" in gray with world chat on gives
			// {"text":"[","color":"gray"},{"text":"W","color":"yellow",...} followed by the end
			// bracket part and a trailing comma.
			return "{\"text\":\"" + startBracketName + "\",\"color\":\"" + startBracketColor + "\"},{\"text\":\"" + channelType + "\",\"color\":\"" + channelColor
					+ "\",\"hoverEvent\":{\"action\":\"show_text\",\"contents\":[{\"text\":\"Channel:\",\"color\":\"white\"},{\"text\":\" Local\",\"color\":\"" + channelColor + "\"}]}},{\"text\":\"" + endBracketName
					+ " \",\"color\":\"" + endBracketColor + "\"},";
		} else if (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables()).worldChatEnabled) {
			return "{\"text\":\"" + startBracketName + "\",\"color\":\"" + startBracketColor + "\"},{\"text\":\"" + channelType + "\",\"color\":\"" + channelColor
					+ "\",\"hoverEvent\":{\"action\":\"show_text\",\"contents\":[{\"text\":\"Channel:\",\"color\":\"white\"},{\"text\":\" World\",\"color\":\"" + channelColor + "\"}]}},{\"text\":\"" + endBracketName
					+ " \",\"color\":\"" + endBracketColor + "\"},";
		}
		// Reached when neither proximity nor world chat applies, giving G in blue with the Global
		// hover label.
		return "{\"text\":\"" + startBracketName + "\",\"color\":\"" + startBracketColor + "\"},{\"text\":\"" + channelType + "\",\"color\":\"" + channelColor
				+ "\",\"hoverEvent\":{\"action\":\"show_text\",\"contents\":[{\"text\":\"Channel:\",\"color\":\"white\"},{\"text\":\" Global\",\"color\":\"" + channelColor + "\"}]}},{\"text\":\"" + endBracketName + " \",\"color\":\""
				+ endBracketColor + "\"},";
	}

	private static String escapeJson(String value) {
		if (value == null)
			return "";
		StringBuilder sb = new StringBuilder(value.length());
		for (char c : value.toCharArray()) {
			if (c == '"')
				sb.append("\\\"");
			else if (c == '\\')
				sb.append("\\\\");
			else if (c < 0x20)
				sb.append(String.format("\\u%04x", (int) c));
			else
				sb.append(c);
		}
		return sb.toString();
	}
}
