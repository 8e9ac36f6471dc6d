/*
 * Formats one chat message from an entity's stored chat settings and broadcasts it with a tellraw
 * command. execute first copies the ChatterWorld value from the entity's persistent data into its
 * player-variables capability and fills an empty nickname. It then reads the style fields back
 * from that capability, JSON-escapes them, and picks one of four near-identical command strings by
 * worldChatEnabled and hasShop. escapeJson is the shared helper that keeps stored and typed
 * strings from breaking the JSON text component. The shown line carries a W or G tag, the world
 * name, the nickname, the suffix and the message, with hover details on the world name and the
 * nickname.
 */
package net.rensavo.chatter.procedures;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.rensavo.chatter.network.ChatterModVariables;

/**
 * Holds only static members: execute is the entry point and escapeJson its helper, so no instance
 * state is shared between calls.
 */
public class ChatScriptNonPoximity2Procedure {
	/**
	 * Escapes a string for use inside a double-quoted JSON string: each double quote and backslash
	 * gets a backslash in front, each char below 0x20 becomes a unicode escape, and everything
	 * else is copied. For example He said "hi" becomes He said \"hi\". A null input returns null,
	 * not an empty string.
	 */
	private static String escapeJson(String value) {
		if (value == null)
			return null;
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			// Without this, a quote in a nickname or message would end the JSON string early, and
			// the rest would be parsed as JSON syntax, so tellraw would reject the component.
			if (c == '"' || c == '\\') {
				sb.append('\\').append(c);
			} else if (c < 0x20) {
				sb.append(String.format("\\u%04x", (int) c));
			} else {
				// Characters from 0x20 upward, including non-ASCII letters, pass through unchanged
				// because JSON strings allow them as they are.
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Builds and sends the chat line for entity saying text, and world supplies the value shown
	 * under Time in the world-name hover. Besides sending, it changes the entity's capability:
	 * world is overwritten from persistent data and an empty nickname is replaced, each followed
	 * by syncPlayerVariables.
	 */
	public static void execute(LevelAccessor world, Entity entity, String text) {
		// Both nulls return before any capability write, so a null message leaves the entity's
		// stored settings untouched.
		if (entity == null || text == null)
			return;
		// The message is escaped once here and later inserted as is, so escaping it again would
		// double its backslashes. For example a\b becomes a\\b in the JSON and still shows as a\b.
		text = escapeJson(text);
		// Every one of these placeholders is reassigned from the capability below before it is
		// used.
		double proximityChatDistance = 0;
		String nameColor = "";
		String prefixColor = "";
		String messageColor = "";
		String nickname = "";
		String startBracketColor = "";
		String startBracketName = "";
		String endBracketColor = "";
		String endBracketName = "";
		String prefixName = "";
		String suffixColor = "";
		String suffixName = "";
		String worldColor = "";
		String worldName = "";
		String newline = "";
		String status = "";
		String statusColor = "";
		// This is a Java string of two characters, backslash and n, so inside the JSON it is the
		// \n escape and splits hover text into lines. It is never passed through escapeJson.
		newline = "\\n";
		// The raw value stored under ChatterWorld, read with m_128461_. It stays unescaped so it
		// can be stored in the capability, and it is escaped separately where it feeds the
		// world-chat selector.
		String chatterWorld = entity.getPersistentData().m_128461_("ChatterWorld");
		// Written before the reads below so worldName reflects the current persistent value. When
		// the capability is absent nothing is written, and the later reads fall back to a new
		// PlayerVariables.
		entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.world = chatterWorld;
			capability.syncPlayerVariables(entity);
		});
		// fall back to the display name when no nickname is set
		if ((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ChatterModVariables.PlayerVariables())).nickname.equals("")) {
			// The m_5446_ string is stored as the nickname and synced, so the nickname read below
			// sees it and later calls skip this branch.
			String playerName = entity.m_5446_().getString();
			entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.nickname = playerName;
				capability.syncPlayerVariables(entity);
			});
		}
		// world names are shown with at most 16 characters
		if (("" + (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ChatterModVariables.PlayerVariables())).world).length() > 16) {
			// The 16-char cap applies to the raw name, so a 20-char name keeps its first 16 chars.
			// A null world becomes the four chars null through the string concatenation. Escaping
			// happens afterwards, so a name containing quotes can exceed 16 chars in the JSON.
			worldName = ("" + (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new ChatterModVariables.PlayerVariables())).world).substring(0, 16);
		} else {
			worldName = "" + (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new ChatterModVariables.PlayerVariables())).world;
		}
		// Each field comes from a fresh getCapability lookup. If the capability is missing, every
		// orElse builds a new PlayerVariables and that class's defaults are used.
		worldColor = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ChatterModVariables.PlayerVariables())).worldColor;
		startBracketColor = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ChatterModVariables.PlayerVariables())).startBracketColor;
		startBracketName = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ChatterModVariables.PlayerVariables())).startBracketName;
		endBracketColor = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ChatterModVariables.PlayerVariables())).endBracketColor;
		endBracketName = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ChatterModVariables.PlayerVariables())).endBracketName;
		prefixColor = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ChatterModVariables.PlayerVariables())).prefixColor;
		suffixColor = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ChatterModVariables.PlayerVariables())).suffixColor;
		suffixName = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ChatterModVariables.PlayerVariables())).suffixName;
		prefixName = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ChatterModVariables.PlayerVariables())).prefixName;
		nameColor = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ChatterModVariables.PlayerVariables())).nameColor;
		// Read after the fallback write above, so with a present capability this holds the display
		// name when no nickname had been set.
		nickname = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ChatterModVariables.PlayerVariables())).nickname;
		messageColor = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ChatterModVariables.PlayerVariables())).messageColor;
		status = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ChatterModVariables.PlayerVariables())).statusName;
		statusColor = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ChatterModVariables.PlayerVariables())).statusColor;
		proximityChatDistance = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ChatterModVariables.PlayerVariables())).proximityChatDistance;
		// Escaping comes after the truncation and before any concatenation, because each of these
		// values, colors included, lands inside a JSON string.
		worldName = escapeJson(worldName);
		worldColor = escapeJson(worldColor);
		startBracketColor = escapeJson(startBracketColor);
		startBracketName = escapeJson(startBracketName);
		endBracketColor = escapeJson(endBracketColor);
		endBracketName = escapeJson(endBracketName);
		prefixColor = escapeJson(prefixColor);
		suffixColor = escapeJson(suffixColor);
		suffixName = escapeJson(suffixName);
		prefixName = escapeJson(prefixName);
		nameColor = escapeJson(nameColor);
		nickname = escapeJson(nickname);
		messageColor = escapeJson(messageColor);
		status = escapeJson(status);
		statusColor = escapeJson(statusColor);
		// world chat only reaches players whose ChatterWorld matches; otherwise the message goes to everyone
		if ((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ChatterModVariables.PlayerVariables())).worldChatEnabled) {
			// Within world chat, hasShop only decides whether the nickname hover gets a blank line
			// and a Shop line, and the rest of the command matches the else branch.
			if ((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new ChatterModVariables.PlayerVariables())).hasShop) {
				{
					Entity _ent = entity;
					// The command is dispatched only when this level check passes and m_20194_
					// returns non-null. Otherwise nothing is sent and no error is raised.
					if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null) {
						// Runs tellraw through a CommandSourceStack built from the entity at
						// permission level 4. The selector skips players tagged
						// ChatterBlockGlobalChat or tagged with the sender's m_7755_ string. The
						// nbt filter keeps players whose ForgeData ChatterWorld equals the full
						// chatterWorld, not the truncated worldName. With brackets [ and ], world
						// lobby, nickname Sam and suffix VIP, the line reads [W] [lobby] [Sam]
						// [VIP]: hello.
						_ent.m_20194_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
										_ent.f_19853_ instanceof ServerLevel _level ? _level : null, 4,
										_ent.m_7755_().getString(), _ent.m_5446_(),
										_ent.f_19853_.m_7654_(), _ent),
								"tellraw @a[tag=!ChatterBlockGlobalChat,tag=!" + entity.m_7755_().getString()
										+ ",nbt={ForgeData:{ChatterWorld:\"" + escapeJson(chatterWorld) + "\"}}] [\"\",{\"text\":\""
										+ startBracketName + "\",\"color\":\"" + startBracketColor
										+ "\"},{\"text\":\"W\",\"color\":\"yellow\"},{\"text\":\"" + endBracketName
										+ " \",\"color\":\"" + endBracketColor + "\"},{\"text\":\""
										+ startBracketName + "\",\"color\":\"" + startBracketColor
										+ "\"},{\"text\":\"" + worldName + "\",\"color\":\"" + worldColor
										+ "\",\"hoverEvent\":{\"action\":\"show_text\",\"contents\":[{\"text\":\"X:\",\"color\":\"red\"},{\"text\":\" "
										+ new java.text.DecimalFormat("##").format(entity.m_20185_())
										+ "\",\"color\":\"white\"},\"" + newline
										+ "\",{\"text\":\"Y:\",\"color\":\"green\"},{\"text\":\" "
										+ new java.text.DecimalFormat("##").format(entity.m_20186_())
										+ "\",\"color\":\"white\"},\"" + newline
										+ "\",{\"text\":\"Z:\",\"color\":\"blue\"},{\"text\":\" "
										+ new java.text.DecimalFormat("##").format(entity.m_20189_())
										+ "\",\"color\":\"white\"},\"" + newline
										+ "\",{\"text\":\"Time:\",\"color\":\"yellow\"},{\"text\":\" "
										+ world.m_8044_() % 24000 + "\",\"color\":\"white\"}]}},{\"text\":\""
										+ endBracketName + " \",\"color\":\"" + endBracketColor + "\"},{\"text\":\""
										+ startBracketName + "\",\"color\":\"" + startBracketColor
										+ "\"},{\"text\":\"" + nickname + "\",\"color\":\"" + nameColor
										+ "\",\"hoverEvent\":{\"action\":\"show_text\",\"contents\":[{\"text\":\"Name:\",\"color\":\"aqua\"},{\"text\":\" "
										+ entity.m_5446_().getString() + "\",\"color\":\"white\"},\""
										+ newline + "\",{\"text\":\"Status:\",\"color\":\"light_purple\"},{\"text\":\" "
										+ status + "\",\"color\":\"" + statusColor + "\"},\"" + newline
										+ "\",{\"text\":\"Health:\",\"color\":\"red\"},{\"text\":\" "
										+ (entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1)
										+ "\",\"color\":\"white\"},\"" + newline
										+ "\",{\"text\":\"Food:\",\"color\":\"green\"},{\"text\":\" "
										+ (entity instanceof Player _plr ? _plr.m_36324_().m_38702_() : 0)
										+ "\",\"color\":\"white\"},\"" + newline
										+ "\",{\"text\":\"Oxygen:\",\"color\":\"blue\"},{\"text\":\" "
										+ entity.m_20146_() + "\",\"color\":\"white\"},\"" + newline
										+ "\",{\"text\":\"Armor:\",\"color\":\"gray\"},{\"text\":\" "
										+ (entity instanceof LivingEntity _livEnt ? _livEnt.m_21230_() : 0)
										+ "\",\"color\":\"white\"},\"" + newline
										+ "\",{\"text\":\"XP:\",\"color\":\"yellow\"},{\"text\":\" "
										+ (entity instanceof Player _player ? _player.f_36078_ : 0)
										+ "\",\"color\":\"white\"},\"" + newline + "\",\"" + newline
										+ "\",{\"text\":\"Shop:\",\"color\":\"gray\"},{\"text\":\" "
										+ new java.text.DecimalFormat("##").format((entity
												.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY,
														null)
												.orElse(new ChatterModVariables.PlayerVariables())).shopPosX)
										+ " "
										+ new java.text.DecimalFormat("##").format((entity
												.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY,
														null)
												.orElse(new ChatterModVariables.PlayerVariables())).shopPosY)
										+ " "
										+ new java.text.DecimalFormat("##").format((entity
												.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY,
														null)
												.orElse(new ChatterModVariables.PlayerVariables())).shopPosZ)
										+ " in " + escapeJson((entity
												.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY,
														null)
												.orElse(new ChatterModVariables.PlayerVariables())).shopWorld)
										+ "\",\"color\":\"white\"}]}},{\"text\":\""
										+ endBracketName + " \",\"color\":\"" + endBracketColor + "\"},{\"text\":\""
										+ startBracketName + "\",\"color\":\"" + startBracketColor
										+ "\"},{\"text\":\"" + suffixName + "\",\"color\":\"" + suffixColor
										+ "\"},{\"text\":\"" + endBracketName + "\",\"color\":\"" + endBracketColor
										+ "\"},{\"text\":\": \",\"color\":\"white\"},{\"text\":\"" + text
										+ "\",\"color\":\"" + messageColor + "\"}]");
					}
				}
			} else {
				{
					// Same structure and recipients as the hasShop branch above, minus the blank
					// line and Shop line in the nickname hover.
					Entity _ent = entity;
					if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null) {
						// Coordinates go through DecimalFormat("##"), which drops the fraction
						// with half-even rounding: 12.5 gives 12, 13.5 gives 14 and -3.7 gives -4.
						// Time is m_8044_() modulo 24000, so 30500 shows as 6500. Health shows -1
						// when the entity is not a LivingEntity, and Food, Armor and XP show 0
						// when it lacks the type each one checks.
						_ent.m_20194_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
										_ent.f_19853_ instanceof ServerLevel _level ? _level : null, 4,
										_ent.m_7755_().getString(), _ent.m_5446_(),
										_ent.f_19853_.m_7654_(), _ent),
								"tellraw @a[tag=!ChatterBlockGlobalChat,tag=!" + entity.m_7755_().getString()
										+ ",nbt={ForgeData:{ChatterWorld:\"" + escapeJson(chatterWorld) + "\"}}] [\"\",{\"text\":\""
										+ startBracketName + "\",\"color\":\"" + startBracketColor
										+ "\"},{\"text\":\"W\",\"color\":\"yellow\"},{\"text\":\"" + endBracketName
										+ " \",\"color\":\"" + endBracketColor + "\"},{\"text\":\""
										+ startBracketName + "\",\"color\":\"" + startBracketColor
										+ "\"},{\"text\":\"" + worldName + "\",\"color\":\"" + worldColor
										+ "\",\"hoverEvent\":{\"action\":\"show_text\",\"contents\":[{\"text\":\"X:\",\"color\":\"red\"},{\"text\":\" "
										+ new java.text.DecimalFormat("##").format(entity.m_20185_())
										+ "\",\"color\":\"white\"},\"" + newline
										+ "\",{\"text\":\"Y:\",\"color\":\"green\"},{\"text\":\" "
										+ new java.text.DecimalFormat("##").format(entity.m_20186_())
										+ "\",\"color\":\"white\"},\"" + newline
										+ "\",{\"text\":\"Z:\",\"color\":\"blue\"},{\"text\":\" "
										+ new java.text.DecimalFormat("##").format(entity.m_20189_())
										+ "\",\"color\":\"white\"},\"" + newline
										+ "\",{\"text\":\"Time:\",\"color\":\"yellow\"},{\"text\":\" "
										+ world.m_8044_() % 24000 + "\",\"color\":\"white\"}]}},{\"text\":\""
										+ endBracketName + " \",\"color\":\"" + endBracketColor + "\"},{\"text\":\""
										+ startBracketName + "\",\"color\":\"" + startBracketColor
										+ "\"},{\"text\":\"" + nickname + "\",\"color\":\"" + nameColor
										+ "\",\"hoverEvent\":{\"action\":\"show_text\",\"contents\":[{\"text\":\"Name:\",\"color\":\"aqua\"},{\"text\":\" "
										+ entity.m_5446_().getString() + "\",\"color\":\"white\"},\""
										+ newline + "\",{\"text\":\"Status:\",\"color\":\"light_purple\"},{\"text\":\" "
										+ status + "\",\"color\":\"" + statusColor + "\"},\"" + newline
										+ "\",{\"text\":\"Health:\",\"color\":\"red\"},{\"text\":\" "
										+ (entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1)
										+ "\",\"color\":\"white\"},\"" + newline
										+ "\",{\"text\":\"Food:\",\"color\":\"green\"},{\"text\":\" "
										+ (entity instanceof Player _plr ? _plr.m_36324_().m_38702_() : 0)
										+ "\",\"color\":\"white\"},\"" + newline
										+ "\",{\"text\":\"Oxygen:\",\"color\":\"blue\"},{\"text\":\" "
										+ entity.m_20146_() + "\",\"color\":\"white\"},\"" + newline
										+ "\",{\"text\":\"Armor:\",\"color\":\"gray\"},{\"text\":\" "
										+ (entity instanceof LivingEntity _livEnt ? _livEnt.m_21230_() : 0)
										+ "\",\"color\":\"white\"},\"" + newline
										+ "\",{\"text\":\"XP:\",\"color\":\"yellow\"},{\"text\":\" "
										+ (entity instanceof Player _player ? _player.f_36078_ : 0)
										+ "\",\"color\":\"white\"}]}},{\"text\":\"" + endBracketName
										+ " \",\"color\":\"" + endBracketColor + "\"},{\"text\":\""
										+ startBracketName + "\",\"color\":\"" + startBracketColor
										+ "\"},{\"text\":\"" + suffixName + "\",\"color\":\"" + suffixColor
										+ "\"},{\"text\":\"" + endBracketName + "\",\"color\":\"" + endBracketColor
										+ "\"},{\"text\":\": \",\"color\":\"white\"},{\"text\":\"" + text
										+ "\",\"color\":\"" + messageColor + "\"}]");
					}
				}
			}
		} else {
			// Global chat builds the same two shop variants as world chat, but with a blue G tag
			// and no nbt filter. Any player not excluded by the two tags receives it, whatever
			// their ChatterWorld.
			if ((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new ChatterModVariables.PlayerVariables())).hasShop) {
				{
					// Same dispatch guard as the world-chat branches, so a failing check drops the
					// global message too.
					Entity _ent = entity;
					if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null) {
						// The two consecutive newlines leave a blank line before Shop. The shop
						// coordinates use the same ## format joined by spaces, then in and the
						// escaped shopWorld. For example 100.4, 64, -20.6 in spawn shows Shop: 100
						// 64 -21 in spawn.
						_ent.m_20194_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
										_ent.f_19853_ instanceof ServerLevel _level ? _level : null, 4,
										_ent.m_7755_().getString(), _ent.m_5446_(),
										_ent.f_19853_.m_7654_(), _ent),
								"tellraw @a[tag=!ChatterBlockGlobalChat,tag=!" + entity.m_7755_().getString()
										+ "] [\"\",{\"text\":\"" + startBracketName + "\",\"color\":\""
										+ startBracketColor + "\"},{\"text\":\"G\",\"color\":\"blue\"},{\"text\":\""
										+ endBracketName + " \",\"color\":\"" + endBracketColor + "\"},{\"text\":\""
										+ startBracketName + "\",\"color\":\"" + startBracketColor
										+ "\"},{\"text\":\"" + worldName + "\",\"color\":\"" + worldColor
										+ "\",\"hoverEvent\":{\"action\":\"show_text\",\"contents\":[{\"text\":\"X:\",\"color\":\"red\"},{\"text\":\" "
										+ new java.text.DecimalFormat("##").format(entity.m_20185_())
										+ "\",\"color\":\"white\"},\"" + newline
										+ "\",{\"text\":\"Y:\",\"color\":\"green\"},{\"text\":\" "
										+ new java.text.DecimalFormat("##").format(entity.m_20186_())
										+ "\",\"color\":\"white\"},\"" + newline
										+ "\",{\"text\":\"Z:\",\"color\":\"blue\"},{\"text\":\" "
										+ new java.text.DecimalFormat("##").format(entity.m_20189_())
										+ "\",\"color\":\"white\"},\"" + newline
										+ "\",{\"text\":\"Time:\",\"color\":\"yellow\"},{\"text\":\" "
										+ world.m_8044_() % 24000 + "\",\"color\":\"white\"}]}},{\"text\":\""
										+ endBracketName + " \",\"color\":\"" + endBracketColor + "\"},{\"text\":\""
										+ startBracketName + "\",\"color\":\"" + startBracketColor
										+ "\"},{\"text\":\"" + nickname + "\",\"color\":\"" + nameColor
										+ "\",\"hoverEvent\":{\"action\":\"show_text\",\"contents\":[{\"text\":\"Name:\",\"color\":\"aqua\"},{\"text\":\" "
										+ entity.m_5446_().getString() + "\",\"color\":\"white\"},\""
										+ newline + "\",{\"text\":\"Status:\",\"color\":\"light_purple\"},{\"text\":\" "
										+ status + "\",\"color\":\"" + statusColor + "\"},\"" + newline
										+ "\",{\"text\":\"Health:\",\"color\":\"red\"},{\"text\":\" "
										+ (entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1)
										+ "\",\"color\":\"white\"},\"" + newline
										+ "\",{\"text\":\"Food:\",\"color\":\"green\"},{\"text\":\" "
										+ (entity instanceof Player _plr ? _plr.m_36324_().m_38702_() : 0)
										+ "\",\"color\":\"white\"},\"" + newline
										+ "\",{\"text\":\"Oxygen:\",\"color\":\"blue\"},{\"text\":\" "
										+ entity.m_20146_() + "\",\"color\":\"white\"},\"" + newline
										+ "\",{\"text\":\"Armor:\",\"color\":\"gray\"},{\"text\":\" "
										+ (entity instanceof LivingEntity _livEnt ? _livEnt.m_21230_() : 0)
										+ "\",\"color\":\"white\"},\"" + newline
										+ "\",{\"text\":\"XP:\",\"color\":\"yellow\"},{\"text\":\" "
										+ (entity instanceof Player _player ? _player.f_36078_ : 0)
										+ "\",\"color\":\"white\"},\"" + newline + "\",\"" + newline
										+ "\",{\"text\":\"Shop:\",\"color\":\"gray\"},{\"text\":\" "
										+ new java.text.DecimalFormat("##").format((entity
												.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY,
														null)
												.orElse(new ChatterModVariables.PlayerVariables())).shopPosX)
										+ " "
										+ new java.text.DecimalFormat("##").format((entity
												.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY,
														null)
												.orElse(new ChatterModVariables.PlayerVariables())).shopPosY)
										+ " "
										+ new java.text.DecimalFormat("##").format((entity
												.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY,
														null)
												.orElse(new ChatterModVariables.PlayerVariables())).shopPosZ)
										+ " in " + escapeJson((entity
												.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY,
														null)
												.orElse(new ChatterModVariables.PlayerVariables())).shopWorld)
										+ "\",\"color\":\"white\"}]}},{\"text\":\""
										+ endBracketName + " \",\"color\":\"" + endBracketColor + "\"},{\"text\":\""
										+ startBracketName + "\",\"color\":\"" + startBracketColor
										+ "\"},{\"text\":\"" + suffixName + "\",\"color\":\"" + suffixColor
										+ "\"},{\"text\":\"" + endBracketName + "\",\"color\":\"" + endBracketColor
										+ "\"},{\"text\":\": \",\"color\":\"white\"},{\"text\":\"" + text
										+ "\",\"color\":\"" + messageColor + "\"}]");
					}
				}
			} else {
				{
					// Global chat without a shop is the plainest variant, with no nbt filter and
					// no Shop lines.
					Entity _ent = entity;
					if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null) {
						// Only the suffix's closing bracket lacks a trailing space, so the colon
						// follows it directly. Each earlier closing bracket carries one space,
						// which separates the four bracketed parts.
						_ent.m_20194_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
										_ent.f_19853_ instanceof ServerLevel _level ? _level : null, 4,
										_ent.m_7755_().getString(), _ent.m_5446_(),
										_ent.f_19853_.m_7654_(), _ent),
								"tellraw @a[tag=!ChatterBlockGlobalChat,tag=!" + entity.m_7755_().getString()
										+ "] [\"\",{\"text\":\"" + startBracketName + "\",\"color\":\""
										+ startBracketColor + "\"},{\"text\":\"G\",\"color\":\"blue\"},{\"text\":\""
										+ endBracketName + " \",\"color\":\"" + endBracketColor + "\"},{\"text\":\""
										+ startBracketName + "\",\"color\":\"" + startBracketColor
										+ "\"},{\"text\":\"" + worldName + "\",\"color\":\"" + worldColor
										+ "\",\"hoverEvent\":{\"action\":\"show_text\",\"contents\":[{\"text\":\"X:\",\"color\":\"red\"},{\"text\":\" "
										+ new java.text.DecimalFormat("##").format(entity.m_20185_())
										+ "\",\"color\":\"white\"},\"" + newline
										+ "\",{\"text\":\"Y:\",\"color\":\"green\"},{\"text\":\" "
										+ new java.text.DecimalFormat("##").format(entity.m_20186_())
										+ "\",\"color\":\"white\"},\"" + newline
										+ "\",{\"text\":\"Z:\",\"color\":\"blue\"},{\"text\":\" "
										+ new java.text.DecimalFormat("##").format(entity.m_20189_())
										+ "\",\"color\":\"white\"},\"" + newline
										+ "\",{\"text\":\"Time:\",\"color\":\"yellow\"},{\"text\":\" "
										+ world.m_8044_() % 24000 + "\",\"color\":\"white\"}]}},{\"text\":\""
										+ endBracketName + " \",\"color\":\"" + endBracketColor + "\"},{\"text\":\""
										+ startBracketName + "\",\"color\":\"" + startBracketColor
										+ "\"},{\"text\":\"" + nickname + "\",\"color\":\"" + nameColor
										+ "\",\"hoverEvent\":{\"action\":\"show_text\",\"contents\":[{\"text\":\"Name:\",\"color\":\"aqua\"},{\"text\":\" "
										+ entity.m_5446_().getString() + "\",\"color\":\"white\"},\""
										+ newline + "\",{\"text\":\"Status:\",\"color\":\"light_purple\"},{\"text\":\" "
										+ status + "\",\"color\":\"" + statusColor + "\"},\"" + newline
										+ "\",{\"text\":\"Health:\",\"color\":\"red\"},{\"text\":\" "
										+ (entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1)
										+ "\",\"color\":\"white\"},\"" + newline
										+ "\",{\"text\":\"Food:\",\"color\":\"green\"},{\"text\":\" "
										+ (entity instanceof Player _plr ? _plr.m_36324_().m_38702_() : 0)
										+ "\",\"color\":\"white\"},\"" + newline
										+ "\",{\"text\":\"Oxygen:\",\"color\":\"blue\"},{\"text\":\" "
										+ entity.m_20146_() + "\",\"color\":\"white\"},\"" + newline
										+ "\",{\"text\":\"Armor:\",\"color\":\"gray\"},{\"text\":\" "
										+ (entity instanceof LivingEntity _livEnt ? _livEnt.m_21230_() : 0)
										+ "\",\"color\":\"white\"},\"" + newline
										+ "\",{\"text\":\"XP:\",\"color\":\"yellow\"},{\"text\":\" "
										+ (entity instanceof Player _player ? _player.f_36078_ : 0)
										+ "\",\"color\":\"white\"}]}},{\"text\":\"" + endBracketName
										+ " \",\"color\":\"" + endBracketColor + "\"},{\"text\":\""
										+ startBracketName + "\",\"color\":\"" + startBracketColor
										+ "\"},{\"text\":\"" + suffixName + "\",\"color\":\"" + suffixColor
										+ "\"},{\"text\":\"" + endBracketName + "\",\"color\":\"" + endBracketColor
										+ "\"},{\"text\":\": \",\"color\":\"white\"},{\"text\":\"" + text
										+ "\",\"color\":\"" + messageColor + "\"}]");
					}
				}
			}
		}
	}
}
