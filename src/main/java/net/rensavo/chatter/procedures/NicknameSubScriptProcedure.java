/*
 * Builds the name part of a JSON chat component: bracket text, the nickname in its color, and a
 * hover tooltip showing the real name, status, health, food, oxygen, armor and XP. Style values
 * come from the player-variables capability, with a fresh PlayerVariables default when the
 * capability is absent. An empty nickname is replaced with the entity's display name and saved
 * back. When hasShop is set, the tooltip is extended with the output of ShopSubScriptProcedure.
 * The result ends with a comma so more array elements can follow it.
 */
package net.rensavo.chatter.procedures;

import com.google.gson.JsonPrimitive;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.rensavo.chatter.network.ChatterModVariables;

public class NicknameSubScriptProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		String nickname = "";
		String startBracketColor = "";
		String nameColor = "";
		String statusColor = "";
		String endBracketName = "";
		String endBracketColor = "";
		String newline = "";
		String status = "";
		String startBracketName = "";
		// The backslash is literal. This writes the two-character JSON escape \n into the text,
		// and the JSON parser turns it into a line break in the tooltip.
		newline = "\\n";
		startBracketName = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).startBracketName;
		startBracketColor = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).startBracketColor;
		endBracketName = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).endBracketName;
		endBracketColor = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).endBracketColor;
		nickname = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).nickname;
		// Only the exact empty string counts as unset; a nickname made of spaces is kept. The
		// capability is read again here rather than testing the local copy.
		if ((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).nickname.equals("")) {
			{
				// The display name becomes the default nickname and is saved, so later calls find
				// it non-empty. Without a capability, ifPresent skips the store, but the local
				// copy below is still used for this output.
				final String _setval = (entity.m_5446_().getString());
				entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.nickname = _setval;
					capability.syncPlayerVariables(entity);
				});
				nickname = _setval;
			}
		}
		nameColor = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).nameColor;
		status = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).statusName;
		statusColor = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).statusColor;
		// All values are escaped only after every read, so the stored capability values stay raw
		// and only the output is escaped. The real display name in the tooltip is escaped
		// separately, inline.
		startBracketName = jsonText(startBracketName);
		startBracketColor = jsonText(startBracketColor);
		endBracketName = jsonText(endBracketName);
		endBracketColor = jsonText(endBracketColor);
		nickname = jsonText(nickname);
		nameColor = jsonText(nameColor);
		status = jsonText(status);
		statusColor = jsonText(statusColor);
		// The two returns differ only in the shop segment inserted before the tooltip's closing ].
		// A change to one template has to be copied to the other to keep them alike.
		if ((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).hasShop){
			// Entities that are not LivingEntity show -1 health and 0 armor, and non-players show
			// 0 food and 0 XP. These numbers are concatenated without escaping.
			return ("{\"text\":\"" + startBracketName + "\",\"color\":\"" + startBracketColor + "\"},{\"text\":\"" + nickname + "\",\"color\":\"" + nameColor + "\",\"hoverEvent\":{\"action\":\"show_text\",\"contents\":[{\"text\":\"Name:\",\"color\":\"aqua\"},{\"text\":\" " + jsonText(entity.m_5446_().getString())
				+ "\",\"color\":\"white\"},\"" + newline + "\",{\"text\":\"Status:\",\"color\":\"light_purple\"},{\"text\":\" " + status + "\",\"color\":\"" + statusColor + "\"},\"" + newline + "\",{\"text\":\"Health:\",\"color\":\"red\"},{\"text\":\" "
				+ ((entity instanceof LivingEntity _livingEntity) ? _livingEntity.m_21223_() : -1) + "\",\"color\":\"white\"},\"" + newline + "\",{\"text\":\"Food:\",\"color\":\"green\"},{\"text\":\" " + ((entity instanceof Player _player) ? _player.m_36324_().m_38702_() : 0)
				+ "\",\"color\":\"white\"},\"" + newline + "\",{\"text\":\"Oxygen:\",\"color\":\"blue\"},{\"text\":\" " + entity.m_20146_() + "\",\"color\":\"white\"},\"" + newline + "\",{\"text\":\"Armor:\",\"color\":\"gray\"},{\"text\":\" "
				+ ((entity instanceof LivingEntity _livingEntity) ? _livingEntity.m_21230_() : 0) + "\",\"color\":\"white\"},\"" + newline + "\",{\"text\":\"XP:\",\"color\":\"yellow\"},{\"text\":\" " + ((entity instanceof Player _player) ? _player.f_36078_ : 0)
				+ "\",\"color\":\"white\"},\"" + newline + "\"" + ShopSubScriptProcedure.execute(entity)
				+ "]}},{\"text\":\"" + endBracketName + " \",\"color\":\""
				+ endBracketColor + "\"},");
		}
		// This is the same template without the shop segment, so the tooltip's contents array
		// closes right after the XP entry.
		return ("{\"text\":\"" + startBracketName + "\",\"color\":\"" + startBracketColor + "\"},{\"text\":\"" + nickname + "\",\"color\":\"" + nameColor + "\",\"hoverEvent\":{\"action\":\"show_text\",\"contents\":[{\"text\":\"Name:\",\"color\":\"aqua\"},{\"text\":\" " + jsonText(entity.m_5446_().getString())
			+ "\",\"color\":\"white\"},\"" + newline + "\",{\"text\":\"Status:\",\"color\":\"light_purple\"},{\"text\":\" " + status + "\",\"color\":\"" + statusColor + "\"},\"" + newline + "\",{\"text\":\"Health:\",\"color\":\"red\"},{\"text\":\" "
			+ ((entity instanceof LivingEntity _livingEntity) ? _livingEntity.m_21223_() : -1) + "\",\"color\":\"white\"},\"" + newline + "\",{\"text\":\"Food:\",\"color\":\"green\"},{\"text\":\" " + ((entity instanceof Player _player) ? _player.m_36324_().m_38702_() : 0)
			+ "\",\"color\":\"white\"},\"" + newline + "\",{\"text\":\"Oxygen:\",\"color\":\"blue\"},{\"text\":\" " + entity.m_20146_() + "\",\"color\":\"white\"},\"" + newline + "\",{\"text\":\"Armor:\",\"color\":\"gray\"},{\"text\":\" "
			+ ((entity instanceof LivingEntity _livingEntity) ? _livingEntity.m_21230_() : 0) + "\",\"color\":\"white\"},\"" + newline + "\",{\"text\":\"XP:\",\"color\":\"yellow\"},{\"text\":\" " + ((entity instanceof Player _player) ? _player.f_36078_ : 0)
			+ "\",\"color\":\"white\"}]}},{\"text\":\"" + endBracketName + " \",\"color\":\""
			+ endBracketColor + "\"},");
	}

	/**
	 * Gson quotes and escapes the value, then the first and last characters, the quotes, are cut
	 * off. Null becomes an empty string.
	 */
	private static String jsonText(String value) {
		String quoted = new JsonPrimitive(value == null ? "" : value).toString();
		return quoted.substring(1, quoted.length() - 1);
	}
}
