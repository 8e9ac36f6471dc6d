/*
 * Sends one chat message from an entity as a tellraw command whose JSON text is built by string
 * concatenation. execute first copies the ChatterWorld persistent-data string into the
 * player-variables capability and fills an empty nickname there. It then reads every styling field
 * back from the capability and passes each through jsonEscape, so quotes, backslashes and control
 * characters cannot end a JSON string literal early. Two capability flags pick one of four
 * near-identical commands. worldChatEnabled limits recipients to players in the same ChatterWorld
 * and labels the line W, and otherwise the line is labelled G. hasShop adds a Shop entry to the
 * sender's hover card.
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
 * Has no fields, so nothing is kept between calls except what execute writes into the entity's
 * capability.
 */
public class ChatScriptNonPoximity3Procedure {
	private static String jsonEscape(String value) {
		// Null comes back as null, not as an empty string, so a caller that concatenates the
		// result inserts the four letters null.
		if (value == null)
			return null;
		// The input length is the smallest possible output, and each escape only adds chars, which
		// StringBuilder absorbs by growing.
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			// Among printable chars only these two need escaping: a quote would end the literal
			// and a backslash would start an escape.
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

	/**
	 * entity and text must be non-null. world must also be non-null whenever a command is actually
	 * built, because its m_8044_() value is read for the Time hover entry in every branch.
	 */
	public static void execute(LevelAccessor world, Entity entity, String text) {
		// Either null ends the call before any capability write, so a missing message leaves the
		// stored world and nickname untouched and sends nothing.
		if (entity == null || text == null)
			return;
		// Escaped once here, and this escaped form is what every branch inserts as the final
		// message component.
		text = jsonEscape(text);
		double proximityChatDistance = 0;
		String worldColor = "";
		String startBracketColor = "";
		String startBracketName = "";
		String endBracketColor = "";
		String endBracketName = "";
		String prefixColor = "";
		String suffixColor = "";
		String suffixName = "";
		String prefixName = "";
		String nameColor = "";
		String nickname = "";
		String messageColor = "";
		String status = "";
		String newline = "";
		String worldName = "";
		String statusColor = "";
		// This is a backslash followed by n, not a real line break, so inside the JSON it is the
		// \n escape. Placed as a bare string element between hover entries, it puts each entry on
		// its own line.
		newline = "\\n";
		// Read before the capability is updated. It is copied into the capability below, and in
		// the W branches its escaped form is also the exact value the nbt selector matches
		// against.
		String chatterWorld = entity.getPersistentData().m_128461_("ChatterWorld");
		{
			// This must run before worldName is derived, because the world read below comes from
			// this capability. When the capability is absent, ifPresent does nothing and every
			// later read falls back to a fresh PlayerVariables.
			entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.world = chatterWorld;
				capability.syncPlayerVariables(entity);
			});
		}
		// An empty nickname is replaced with m_5446_().getString() and synced before the nickname
		// is read back below. The message therefore shows a blank nickname only if that string is
		// empty or the capability is absent.
		if ((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).nickname.equals("")) {
			String _setval = entity.m_5446_().getString();
			entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.nickname = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// Prefixing "" turns a null world into the text null before its length is taken. Names of
		// up to 16 characters are kept whole, and longer ones keep only characters 0 to 15, so a
		// 20-character name loses its last four.
		if (("" + (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).world).length() > 16) {
			worldName = ("" + (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).world).substring(0, 16);
		} else {
			worldName = "" + (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).world;
		}
		// Escaping comes after the cut, so the 16-character limit counts raw characters and an
		// escape sequence can never be split. A cut name that contains quotes can therefore be
		// longer than 16 once escaped.
		worldName = jsonEscape(worldName);
		// Each styling field is escaped because it lands inside a JSON string literal. The hover
		// Status text comes from statusName, stored in the local status.
		worldColor = jsonEscape((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).worldColor);
		startBracketColor = jsonEscape((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).startBracketColor);
		startBracketName = jsonEscape((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).startBracketName);
		endBracketColor = jsonEscape((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).endBracketColor);
		endBracketName = jsonEscape((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).endBracketName);
		prefixColor = jsonEscape((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).prefixColor);
		suffixColor = jsonEscape((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).suffixColor);
		suffixName = jsonEscape((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).suffixName);
		prefixName = jsonEscape((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).prefixName);
		nameColor = jsonEscape((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).nameColor);
		nickname = jsonEscape((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).nickname);
		messageColor = jsonEscape((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).messageColor);
		status = jsonEscape((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).statusName);
		statusColor = jsonEscape((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).statusColor);
		proximityChatDistance = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).proximityChatDistance;
		// worldChatEnabled selects the W variants, whose selector adds an nbt filter. Only players
		// whose ForgeData ChatterWorld string equals the sender's escaped ChatterWorld receive the
		// line.
		if ((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).worldChatEnabled) {
			// hasShop only decides whether the nickname hover gains a Shop entry. Everything else
			// in the two commands below is the same.
			if ((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).hasShop) {
				// A command is built and run only when f_19853_.m_5776_() is false and m_20194_()
				// is non-null. It runs at permission level 4, the highest operator level, with the
				// sender as source entity and m_7755_().getString() as source name. The selector
				// excludes players tagged ChatterBlockGlobalChat and players carrying a tag equal
				// to that same m_7755_() string.
				if (!entity.f_19853_.m_5776_() && entity.m_20194_() != null)
					entity.m_20194_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(), entity.f_19853_ instanceof ServerLevel ? (ServerLevel) entity.f_19853_ : null, 4, entity.m_7755_().getString(),
									entity.m_5446_(), entity.f_19853_.m_7654_(), entity),
							"tellraw @a[tag=!ChatterBlockGlobalChat,tag=!" + entity.m_7755_().getString() + ",nbt={ForgeData:{ChatterWorld:\"" + jsonEscape(chatterWorld) + "\"}}] " + "[\"\",{\"text\":\"" + startBracketName + "\",\"color\":\"" + startBracketColor
									+ "\"},{\"text\":\"W\",\"color\":\"yellow\"},{\"text\":\"" + endBracketName + " \",\"color\":\"" + endBracketColor + "\"},{\"text\":\"" + startBracketName + "\",\"color\":\"" + startBracketColor + "\"},{\"text\":\"" + worldName + "\",\"color\":\"" + worldColor
									+ "\",\"hoverEvent\":{\"action\":\"show_text\",\"contents\":[{\"text\":\"X:\",\"color\":\"red\"},{\"text\":\" " + new java.text.DecimalFormat("##").format(entity.m_20185_())
									+ "\",\"color\":\"white\"},\"" + newline + "\"," + "{\"text\":\"Y:\",\"color\":\"green\"},{\"text\":\" " + new java.text.DecimalFormat("##").format(entity.m_20186_())
									+ "\",\"color\":\"white\"},\"" + newline + "\"," + "{\"text\":\"Z:\",\"color\":\"blue\"},{\"text\":\" " + new java.text.DecimalFormat("##").format(entity.m_20189_())
									+ "\",\"color\":\"white\"},\"" + newline + "\"," + "{\"text\":\"Time:\",\"color\":\"yellow\"},{\"text\":\" " + (world.m_8044_() % 24000) + "\",\"color\":\"white\"}]}},{\"text\":\""
									+ endBracketName + " \",\"color\":\"" + endBracketColor + "\"},{\"text\":\"" + startBracketName + "\",\"color\":\"" + startBracketColor + "\"},{\"text\":\"" + prefixName + "\",\"color\":\"" + prefixColor + "\"},{\"text\":\"" + endBracketName + " \",\"color\":\""
									+ endBracketColor + "\"},{\"text\":\"" + startBracketName + "\",\"color\":\"" + startBracketColor + "\"},{\"text\":\"" + nickname + "\",\"color\":\"" + nameColor + "\",\"hoverEvent\":{\"action\":\"show_text\",\"contents\":[{\"text\":\"Name:\","
									+ "\"color\":\"aqua\"},{\"text\":\" " + entity.m_5446_().getString() + "\",\"color\":\"white\"},\"" + newline + "\"," + "{\"text\":\"Status:\",\"color\":\"light_purple\"},{\"text\":\" " + status + "\",\"color\":\"" + statusColor
									+ "\"},\"" + newline + "\"," + "{\"text\":\"Health:\",\"color\":\"red\"},{\"text\":\" " + (entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) + "\",\"color\":\"white\"},\"" + newline
									+ "\"," + "{\"text\":\"Food:\",\"color\":\"green\"},{\"text\":\" " + (entity instanceof Player _plr ? _plr.m_36324_().m_38702_() : 0) + "\",\"color\":\"white\"},\"" + newline + "\","
									+ "{\"text\":\"Oxygen:\",\"color\":\"blue\"},{\"text\":\" " + entity.m_20146_() + "\",\"color\":\"white\"},\"" + newline + "\"," + "{\"text\":\"Armor:\",\"color\":\"gray\"},{\"text\":\" "
									+ (entity instanceof LivingEntity _livEnt ? _livEnt.m_21230_() : 0) + "\",\"color\":\"white\"},\"" + newline + "\"," + "{\"text\":\"XP:\",\"color\":\"yellow\"},{\"text\":\" "
									+ (entity instanceof Player _plr ? _plr.f_36078_ : 0) + "\",\"color\":\"white\"},\"" + newline + "\",\"" + newline
									+ "\",{\"text\":\"Shop:\",\"color\":\"gray\"},{\"text\":\" "
									+ new java.text.DecimalFormat("##").format((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).shopPosX) + " "
									+ new java.text.DecimalFormat("##").format((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).shopPosY) + " "
									+ new java.text.DecimalFormat("##").format((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).shopPosZ) + " in "
									+ jsonEscape((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).shopWorld) + "\",\"color\":\"white\"}]}},"
									+ "{\"text\":\"" + endBracketName + "\",\"color\":\"" + endBracketColor + "\"},{\"text\":\": \",\"color\":\"white\"},{\"text\":\"" + text + "\",\"color\":\"" + messageColor + "\"}]");
			} else {
				// This is the same command as above without the Shop entry, so XP closes the
				// nickname hover. The Time entry is the m_8044_() value modulo 24000, so 30500
				// shows 6500. X, Y and Z use DecimalFormat "##", which prints no fraction and
				// rounds half-even: 12.5 shows 12, 13.5 shows 14, and -3.7 shows -4.
				if (!entity.f_19853_.m_5776_() && entity.m_20194_() != null)
					entity.m_20194_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(), entity.f_19853_ instanceof ServerLevel ? (ServerLevel) entity.f_19853_ : null, 4, entity.m_7755_().getString(),
									entity.m_5446_(), entity.f_19853_.m_7654_(), entity),
							"tellraw @a[tag=!ChatterBlockGlobalChat,tag=!" + entity.m_7755_().getString() + ",nbt={ForgeData:{ChatterWorld:\"" + jsonEscape(chatterWorld) + "\"}}] " + "[\"\",{\"text\":\"" + startBracketName + "\",\"color\":\"" + startBracketColor
									+ "\"},{\"text\":\"W\",\"color\":\"yellow\"},{\"text\":\"" + endBracketName + " \",\"color\":\"" + endBracketColor + "\"},{\"text\":\"" + startBracketName + "\",\"color\":\"" + startBracketColor + "\"},{\"text\":\"" + worldName + "\",\"color\":\"" + worldColor
									+ "\",\"hoverEvent\":{\"action\":\"show_text\",\"contents\":[{\"text\":\"X:\",\"color\":\"red\"},{\"text\":\" " + new java.text.DecimalFormat("##").format(entity.m_20185_())
									+ "\",\"color\":\"white\"},\"" + newline + "\"," + "{\"text\":\"Y:\",\"color\":\"green\"},{\"text\":\" " + new java.text.DecimalFormat("##").format(entity.m_20186_())
									+ "\",\"color\":\"white\"},\"" + newline + "\"," + "{\"text\":\"Z:\",\"color\":\"blue\"},{\"text\":\" " + new java.text.DecimalFormat("##").format(entity.m_20189_())
									+ "\",\"color\":\"white\"},\"" + newline + "\"," + "{\"text\":\"Time:\",\"color\":\"yellow\"},{\"text\":\" " + (world.m_8044_() % 24000) + "\",\"color\":\"white\"}]}},{\"text\":\""
									+ endBracketName + " \",\"color\":\"" + endBracketColor + "\"},{\"text\":\"" + startBracketName + "\",\"color\":\"" + startBracketColor + "\"},{\"text\":\"" + prefixName + "\",\"color\":\"" + prefixColor + "\"},{\"text\":\"" + endBracketName + " \",\"color\":\""
									+ endBracketColor + "\"},{\"text\":\"" + startBracketName + "\",\"color\":\"" + startBracketColor + "\"},{\"text\":\"" + nickname + "\",\"color\":\"" + nameColor + "\",\"hoverEvent\":{\"action\":\"show_text\",\"contents\":[{\"text\":\"Name:\","
									+ "\"color\":\"aqua\"},{\"text\":\" " + entity.m_5446_().getString() + "\",\"color\":\"white\"},\"" + newline + "\"," + "{\"text\":\"Status:\",\"color\":\"light_purple\"},{\"text\":\" " + status + "\",\"color\":\"" + statusColor
									+ "\"},\"" + newline + "\"," + "{\"text\":\"Health:\",\"color\":\"red\"},{\"text\":\" " + (entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) + "\",\"color\":\"white\"},\"" + newline
									+ "\"," + "{\"text\":\"Food:\",\"color\":\"green\"},{\"text\":\" " + (entity instanceof Player _plr ? _plr.m_36324_().m_38702_() : 0) + "\",\"color\":\"white\"},\"" + newline + "\","
									+ "{\"text\":\"Oxygen:\",\"color\":\"blue\"},{\"text\":\" " + entity.m_20146_() + "\",\"color\":\"white\"},\"" + newline + "\"," + "{\"text\":\"Armor:\",\"color\":\"gray\"},{\"text\":\" "
									+ (entity instanceof LivingEntity _livEnt ? _livEnt.m_21230_() : 0) + "\",\"color\":\"white\"},\"" + newline + "\"," + "{\"text\":\"XP:\",\"color\":\"yellow\"},{\"text\":\" "
									+ (entity instanceof Player _plr ? _plr.f_36078_ : 0) + "\",\"color\":\"white\"}]}},{\"text\":\"" + endBracketName + "\",\"color\":\"" + endBracketColor + "\"},{\"text\":\": \",\"color\":\"white\"},"
									+ "{\"text\":\"" + text + "\",\"color\":\"" + messageColor + "\"}]");
			}
		} else {
			// The G variants have no nbt world filter, so any player without the two excluded tags
			// receives the line, whatever their ChatterWorld. The label letter is a blue G instead
			// of a yellow W, and the rest of the layout matches the W variants.
			if ((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).hasShop) {
				// In the nickname hover, Health falls back to -1 for a sender that is not a
				// LivingEntity and Armor falls back to 0. Food and XP fall back to 0 for a sender
				// that is not a Player, while Oxygen comes from m_20146_() for any entity. The
				// Shop entry follows two consecutive newline elements, which leaves one empty
				// line. It prints shopPosX, shopPosY and shopPosZ in "##" format, then the escaped
				// shopWorld, so 100.4, 64, -20.6 in spawn shows 100 64 -21 in spawn.
				if (!entity.f_19853_.m_5776_() && entity.m_20194_() != null)
					entity.m_20194_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(), entity.f_19853_ instanceof ServerLevel ? (ServerLevel) entity.f_19853_ : null, 4, entity.m_7755_().getString(),
									entity.m_5446_(), entity.f_19853_.m_7654_(), entity),
							"tellraw @a[tag=!ChatterBlockGlobalChat,tag=!" + entity.m_7755_().getString() + "] " + "[\"\",{\"text\":\"" + startBracketName + "\",\"color\":\"" + startBracketColor + "\"},{\"text\":\"G\",\"color\":\"blue\"},"
									+ "{\"text\":\"" + endBracketName + " \",\"color\":\"" + endBracketColor + "\"},{\"text\":\"" + startBracketName + "\",\"color\":\"" + startBracketColor + "\"},{\"text\":\"" + worldName + "\",\"color\":\"" + worldColor
									+ "\",\"hoverEvent\":{\"action\":\"show_text\",\"contents\":[{\"text\":\"X:\",\"color\":\"red\"},{\"text\":\" " + new java.text.DecimalFormat("##").format(entity.m_20185_())
									+ "\",\"color\":\"white\"},\"" + newline + "\"," + "{\"text\":\"Y:\",\"color\":\"green\"},{\"text\":\" " + new java.text.DecimalFormat("##").format(entity.m_20186_())
									+ "\",\"color\":\"white\"},\"" + newline + "\"," + "{\"text\":\"Z:\",\"color\":\"blue\"},{\"text\":\" " + new java.text.DecimalFormat("##").format(entity.m_20189_())
									+ "\",\"color\":\"white\"},\"" + newline + "\"," + "{\"text\":\"Time:\",\"color\":\"yellow\"},{\"text\":\" " + (world.m_8044_() % 24000) + "\",\"color\":\"white\"}]}},{\"text\":\""
									+ endBracketName + " \",\"color\":\"" + endBracketColor + "\"},{\"text\":\"" + startBracketName + "\",\"color\":\"" + startBracketColor + "\"},{\"text\":\"" + prefixName + "\",\"color\":\"" + prefixColor + "\"},{\"text\":\"" + endBracketName + " \",\"color\":\"" + endBracketColor
									+ "\"},{\"text\":\"" + startBracketName + "\",\"color\":\"" + startBracketColor + "\"},{\"text\":\"" + nickname + "\",\"color\":\"" + nameColor + "\",\"hoverEvent\":{\"action\":\"show_text\",\"contents\":[{\"text\":\"Name:\","
									+ "\"color\":\"aqua\"},{\"text\":\" " + entity.m_5446_().getString() + "\",\"color\":\"white\"},\"" + newline + "\"," + "{\"text\":\"Status:\",\"color\":\"light_purple\"},{\"text\":\" " + status + "\",\"color\":\"" + statusColor
									+ "\"},\"" + newline + "\"," + "{\"text\":\"Health:\",\"color\":\"red\"},{\"text\":\" " + (entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) + "\",\"color\":\"white\"},\"" + newline
									+ "\"," + "{\"text\":\"Food:\",\"color\":\"green\"},{\"text\":\" " + (entity instanceof Player _plr ? _plr.m_36324_().m_38702_() : 0) + "\",\"color\":\"white\"},\"" + newline + "\","
									+ "{\"text\":\"Oxygen:\",\"color\":\"blue\"},{\"text\":\" " + entity.m_20146_() + "\",\"color\":\"white\"},\"" + newline + "\"," + "{\"text\":\"Armor:\",\"color\":\"gray\"},{\"text\":\" "
									+ (entity instanceof LivingEntity _livEnt ? _livEnt.m_21230_() : 0) + "\",\"color\":\"white\"},\"" + newline + "\"," + "{\"text\":\"XP:\",\"color\":\"yellow\"},{\"text\":\" "
									+ (entity instanceof Player _plr ? _plr.f_36078_ : 0) + "\",\"color\":\"white\"},\"" + newline + "\",\"" + newline
									+ "\",{\"text\":\"Shop:\",\"color\":\"gray\"},{\"text\":\" "
									+ new java.text.DecimalFormat("##").format((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).shopPosX) + " "
									+ new java.text.DecimalFormat("##").format((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).shopPosY) + " "
									+ new java.text.DecimalFormat("##").format((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).shopPosZ) + " in "
									+ jsonEscape((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).shopWorld) + "\",\"color\":\"white\"}]}},"
									+ "{\"text\":\"" + endBracketName + "\",\"color\":\"" + endBracketColor + "\"},{\"text\":\": \",\"color\":\"white\"},{\"text\":\"" + text + "\",\"color\":\"" + messageColor + "\"}]");
			} else {
				// This last variant has no world filter and no Shop entry. As in every branch, the
				// message text goes last as its own component coloured by messageColor, after the
				// end bracket and a white colon-and-space separator.
				if (!entity.f_19853_.m_5776_() && entity.m_20194_() != null)
					entity.m_20194_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(), entity.f_19853_ instanceof ServerLevel ? (ServerLevel) entity.f_19853_ : null, 4, entity.m_7755_().getString(),
									entity.m_5446_(), entity.f_19853_.m_7654_(), entity),
							"tellraw @a[tag=!ChatterBlockGlobalChat,tag=!" + entity.m_7755_().getString() + "] " + "[\"\",{\"text\":\"" + startBracketName + "\",\"color\":\"" + startBracketColor + "\"},{\"text\":\"G\",\"color\":\"blue\"},"
									+ "{\"text\":\"" + endBracketName + " \",\"color\":\"" + endBracketColor + "\"},{\"text\":\"" + startBracketName + "\",\"color\":\"" + startBracketColor + "\"},{\"text\":\"" + worldName + "\",\"color\":\"" + worldColor
									+ "\",\"hoverEvent\":{\"action\":\"show_text\",\"contents\":[{\"text\":\"X:\",\"color\":\"red\"},{\"text\":\" " + new java.text.DecimalFormat("##").format(entity.m_20185_())
									+ "\",\"color\":\"white\"},\"" + newline + "\"," + "{\"text\":\"Y:\",\"color\":\"green\"},{\"text\":\" " + new java.text.DecimalFormat("##").format(entity.m_20186_())
									+ "\",\"color\":\"white\"},\"" + newline + "\"," + "{\"text\":\"Z:\",\"color\":\"blue\"},{\"text\":\" " + new java.text.DecimalFormat("##").format(entity.m_20189_())
									+ "\",\"color\":\"white\"},\"" + newline + "\"," + "{\"text\":\"Time:\",\"color\":\"yellow\"},{\"text\":\" " + (world.m_8044_() % 24000) + "\",\"color\":\"white\"}]}},{\"text\":\""
									+ endBracketName + " \",\"color\":\"" + endBracketColor + "\"},{\"text\":\"" + startBracketName + "\",\"color\":\"" + startBracketColor + "\"},{\"text\":\"" + prefixName + "\",\"color\":\"" + prefixColor + "\"},{\"text\":\"" + endBracketName + " \",\"color\":\"" + endBracketColor
									+ "\"},{\"text\":\"" + startBracketName + "\",\"color\":\"" + startBracketColor + "\"},{\"text\":\"" + nickname + "\",\"color\":\"" + nameColor + "\",\"hoverEvent\":{\"action\":\"show_text\",\"contents\":[{\"text\":\"Name:\","
									+ "\"color\":\"aqua\"},{\"text\":\" " + entity.m_5446_().getString() + "\",\"color\":\"white\"},\"" + newline + "\"," + "{\"text\":\"Status:\",\"color\":\"light_purple\"},{\"text\":\" " + status + "\",\"color\":\"" + statusColor
									+ "\"},\"" + newline + "\"," + "{\"text\":\"Health:\",\"color\":\"red\"},{\"text\":\" " + (entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) + "\",\"color\":\"white\"},\"" + newline
									+ "\"," + "{\"text\":\"Food:\",\"color\":\"green\"},{\"text\":\" " + (entity instanceof Player _plr ? _plr.m_36324_().m_38702_() : 0) + "\",\"color\":\"white\"},\"" + newline + "\","
									+ "{\"text\":\"Oxygen:\",\"color\":\"blue\"},{\"text\":\" " + entity.m_20146_() + "\",\"color\":\"white\"},\"" + newline + "\"," + "{\"text\":\"Armor:\",\"color\":\"gray\"},{\"text\":\" "
									+ (entity instanceof LivingEntity _livEnt ? _livEnt.m_21230_() : 0) + "\",\"color\":\"white\"},\"" + newline + "\"," + "{\"text\":\"XP:\",\"color\":\"yellow\"},{\"text\":\" "
									+ (entity instanceof Player _plr ? _plr.f_36078_ : 0) + "\",\"color\":\"white\"}]}},{\"text\":\"" + endBracketName + "\",\"color\":\"" + endBracketColor + "\"},{\"text\":\": \",\"color\":\"white\"},"
									+ "{\"text\":\"" + text + "\",\"color\":\"" + messageColor + "\"}]");
			}
		}
	}
}
