/*
 * Builds one chat line as a tellraw command and runs it on the server with the sending entity as
 * the command source. The sender's capability record is refreshed first: its world is copied from
 * persistent data and an empty nickname is filled in. Its styling fields are then read into
 * locals, and the player-typed parts are escaped for JSON. Two flags pick one of four nearly
 * identical commands. worldChatEnabled narrows the recipients to players whose persistent
 * ChatterWorld matches and labels the line W; otherwise every player is targeted and the label is
 * G. hasShop adds a shop entry to the name hover.
 */
package net.rensavo.chatter.procedures;

import java.text.DecimalFormat;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.rensavo.chatter.network.ChatterModVariables;

/**
 * Holds only a static entry point and no fields, so separate calls share nothing except the
 * entity's capability record and persistent data.
 */
public class ChatScriptNonPoximity1Procedure {
	/**
	 * Expects a non-null entity and message. Nothing here checks world for null, and world is read
	 * only for the tick value shown under the Time hover. The result is a side effect: the
	 * capability writes and the executed command.
	 */
	public static void execute(LevelAccessor world, Entity entity, String message) {
		// A null entity or message returns before any capability write, so nothing is synced and
		// nothing is sent.
		if (entity == null || message == null)
			return;
		double proximityChatDistance = 0;
		String worldName = "";
		String prefixColor = "";
		String suffixColor = "";
		String prefixName = "";
		String suffixName = "";
		String nameColor = "";
		String nickName = "";
		String messageColor = "";
		String worldColor = "";
		String startBracketName = "";
		String startBracketColor = "";
		String endBracketName = "";
		String endBracketColor = "";
		String newLine = "";
		String status = "";
		String statusColor = "";
		// The Java literal is a backslash followed by n, two characters. Spliced inside a JSON
		// string, it is read by the JSON parser as an escaped line break, which puts each hover
		// entry on its own line.
		newLine = "\\n";
		{
			// Copies the string stored under ChatterWorld in persistent data into the capability's
			// world field and syncs it, so the worldName read below reflects the current value.
			// The same persistent key is read again in the world-chat selector to decide who
			// receives the line. _setval is final so the lambda can capture it.
			final String _setval = entity.getPersistentData().m_128461_("ChatterWorld");
			// ifPresent runs only when the capability exists. For an entity without it, no write
			// or sync happens, and every later read falls back to a fresh PlayerVariables object.
			entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.world = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// Only an exactly empty nickname is replaced, with the text from m_5446_, so an earlier
		// nickname is kept. Whitespace does not count as empty because the test uses equals.
		if (((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).nickname).equals("")) {
			{
				final String _setval = (entity.m_5446_().getString());
				entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.nickname = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		// World names longer than 16 characters are cut to their first 16. For example, a
		// 20-character name keeps indices 0 through 15 and drops the last four. Because of the ""
		// + concatenation, a null field becomes the text "null" instead of throwing.
		if (("" + ((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).world)).length() > 16) {
			worldName = ("" + ((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).world)).substring(0, 16);
		} else {
			worldName = "" + ((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).world);
		}
		// Each read goes through orElse, so a missing capability yields the field defaults of a
		// new PlayerVariables object rather than an exception. Each call creates a separate
		// default object, so reads do not share one.
		worldColor = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).worldColor;
		startBracketColor = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).startBracketColor;
		startBracketName = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).startBracketName;
		endBracketColor = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).endBracketColor;
		endBracketName = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).endBracketName;
		prefixColor = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).prefixColor;
		suffixColor = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).suffixColor;
		suffixName = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).suffixName;
		prefixName = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).prefixName;
		nameColor = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).nameColor;
		nickName = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).nickname;
		messageColor = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).messageColor;
		status = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).statusName;
		statusColor = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).statusColor;
		// Player-set text is escaped before it is spliced into the tellraw JSON.
		startBracketName = MessageSubScriptProcedure.jsonText(startBracketName);
		endBracketName = MessageSubScriptProcedure.jsonText(endBracketName);
		nickName = MessageSubScriptProcedure.jsonText(nickName);
		status = MessageSubScriptProcedure.jsonText(status);
		// message is reassigned to its escaped form. Java strings are immutable, so the caller's
		// string is unchanged, and only the escaped text reaches the command.
		message = MessageSubScriptProcedure.jsonText(message);
		proximityChatDistance = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).proximityChatDistance;
		// worldChatEnabled chooses the audience. When true, the selector adds an nbt filter
		// requiring ForgeData ChatterWorld to equal the sender's persistent value, and the label
		// is a yellow W. When false, that filter is dropped and the label is a blue G.
		if ((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).worldChatEnabled) {
			// hasShop changes only the name hover. It appends a blank line, then a Shop entry
			// built from shopPosX, shopPosY, shopPosZ and the escaped shopWorld, for example
			// "Shop: 120 64 -35 in" followed by the world text.
			if ((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).hasShop) {
				// The command runs only when the f_19853_ level's m_5776_ returns false and
				// m_20194_ returns a server. Otherwise nothing is sent, but the capability writes
				// above have already happened.
				if (!entity.f_19853_.m_5776_() && entity.m_20194_() != null) {
					// The source uses permission level 4 and takes its position and rotation from
					// the entity. Its level is set only when it is a ServerLevel, and its text
					// comes from m_7755_ and m_5446_. Recipients exclude players tagged
					// ChatterBlockGlobalChat and any player carrying a tag equal to the sender's
					// m_7755_ string. The JSON array holds, in order: a bracketed label, the
					// bracketed world name with a coordinate and Time hover, the bracketed
					// nickname with a stats hover, then ": " and the message in messageColor.
					entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(), entity.f_19853_ instanceof ServerLevel _ser ? _ser : null, 4,
							entity.m_7755_().getString(), entity.m_5446_(), entity.f_19853_.m_7654_(), entity),
							("tellraw @a[tag=!ChatterBlockGlobalChat,tag=!" + entity.m_7755_().getString() + ",nbt={ForgeData:{ChatterWorld:\"" + entity.getPersistentData().m_128461_("ChatterWorld") + "\"}}] [\"\",{\"text\":\"" + startBracketName
									+ "\",\"color\":\"" + startBracketColor + "\"},{\"text\":\"W\",\"color\":\"yellow\"},{\"text\":\"" + endBracketName + " \",\"color\":\"" + endBracketColor + "\"},{\"text\":\""
									+ startBracketName + "\",\"color\":\"" + startBracketColor + "\"},{\"text\":\"" + worldName + "\",\"color\":\"" + worldColor + "\",\"hoverEvent\":{\"action\":\"show_text\",\"contents\":["
									+ "{\"text\":\"X:\",\"color\":\"red\"},{\"text\":\" "
									+ new DecimalFormat("##").format(entity.m_20185_()) + "\",\"color\":\"white\"},\"" + newLine + "\","
									+ "{\"text\":\"Y:\",\"color\":\"green\"},{\"text\":\" "
									+ new DecimalFormat("##").format(entity.m_20186_()) + "\",\"color\":\"white\"},\"" + newLine + "\","
									+ "{\"text\":\"Z:\",\"color\":\"blue\"},{\"text\":\" "
									+ new DecimalFormat("##").format(entity.m_20189_()) + "\",\"color\":\"white\"},\"" + newLine + "\","
									+ "{\"text\":\"Time:\",\"color\":\"yellow\"},{\"text\":\" "
									+ world.m_8044_() % 24000 + "\",\"color\":\"white\"}]}},{\"text\":\""
									+ endBracketName + " \",\"color\":\"" + endBracketColor + "\"},{\"text\":\"" + startBracketName + "\",\"color\":\"" + startBracketColor + "\"},{\"text\":\""
									+ nickName + "\",\"color\":\""
									+ nameColor + "\",\"hoverEvent\":{\"action\":\"show_text\",\"contents\":[{\"text\":\"Name:\",\"color\":\"aqua\"},"
									+ "{\"text\":\" " + entity.m_5446_().getString()
									+ "\",\"color\":\"white\"},\"" + newLine + "\"," + "{\"text\":\"Status:\",\"color\":\"light_purple\"},{\"text\":\" " 
									+ status + "\",\"color\":\"" + statusColor + "\"},\"" + newLine
									+ "\",{\"text\":\"Health:\",\"color\":\"red\"},{\"text\":\" "
									+ (entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1)
									+ "\",\"color\":\"white\"},\"" + newLine
									+ "\",{\"text\":\"Food:\",\"color\":\"green\"},{\"text\":\" "
									+ (entity instanceof Player _pl ? _pl.m_36324_().m_38702_() : 0)
									+ "\",\"color\":\"white\"},\"" + newLine
									+ "\",{\"text\":\"Oxygen:\",\"color\":\"blue\"},{\"text\":\" "
									+ entity.m_20146_()
									+ "\",\"color\":\"white\"},\"" + newLine
									+ "\",{\"text\":\"Armor:\",\"color\":\"gray\"},{\"text\":\" "
									+ (entity instanceof LivingEntity _livEnt ? _livEnt.m_21230_() : 0)
									+ "\",\"color\":\"white\"},\"" + newLine
									+ "\",{\"text\":\"XP:\",\"color\":\"yellow\"},{\"text\":\" "
									+ (entity instanceof Player _plr ? _plr.f_36078_ : 0)
									+ "\",\"color\":\"white\"},\"" + newLine + "\","
									+ "\"" + newLine
									+ "\",{\"text\":\"Shop:\",\"color\":\"gray\"},{\"text\":\" "
									+ new DecimalFormat("##").format(((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).shopPosX))
									+ " " + new DecimalFormat("##").format(((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).shopPosY))
									+ " " + new DecimalFormat("##").format(((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).shopPosZ))
									+ " in " + MessageSubScriptProcedure.jsonText((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).shopWorld)
									+ "\",\"color\":\"white\"}]}},{\"text\":\""
									+ endBracketName + "\",\"color\":\"" + endBracketColor + "\"},{\"text\":\": \",\"color\":\"white\"},{\"text\":\""
									+ message + "\",\"color\":\"" + messageColor + "\"}]"));
				}
			} else {
				// Same guard as the shop branch above; when it fails, this variant is skipped
				// silently.
				if (!entity.f_19853_.m_5776_() && entity.m_20194_() != null) {
					// Matches the shop variant except that the name hover ends at the XP entry.
					// Coordinates use DecimalFormat("##"), which drops the fraction with half-even
					// rounding: 12.5 shows 12, 13.5 shows 14 and -3.7 shows -4. Time is m_8044_
					// modulo 24000, so a value of 30500 shows 6500.
					entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(), entity.f_19853_ instanceof ServerLevel _ser ? _ser : null, 4,
							entity.m_7755_().getString(), entity.m_5446_(), entity.f_19853_.m_7654_(), entity),
							("tellraw @a[tag=!ChatterBlockGlobalChat,tag=!" + entity.m_7755_().getString() + ",nbt={ForgeData:{ChatterWorld:\"" + entity.getPersistentData().m_128461_("ChatterWorld") + "\"}}] [\"\",{\"text\":\"" + startBracketName
									+ "\",\"color\":\"" + startBracketColor + "\"},{\"text\":\"W\",\"color\":\"yellow\"},{\"text\":\"" + endBracketName + " \",\"color\":\"" + endBracketColor + "\"},{\"text\":\""
									+ startBracketName + "\",\"color\":\"" + startBracketColor + "\"},{\"text\":\"" + worldName + "\",\"color\":\"" + worldColor + "\",\"hoverEvent\":{\"action\":\"show_text\",\"contents\":["
									+ "{\"text\":\"X:\",\"color\":\"red\"},{\"text\":\" "
									+ new DecimalFormat("##").format(entity.m_20185_()) + "\",\"color\":\"white\"},\"" + newLine + "\","
									+ "{\"text\":\"Y:\",\"color\":\"green\"},{\"text\":\" "
									+ new DecimalFormat("##").format(entity.m_20186_()) + "\",\"color\":\"white\"},\"" + newLine + "\","
									+ "{\"text\":\"Z:\",\"color\":\"blue\"},{\"text\":\" "
									+ new DecimalFormat("##").format(entity.m_20189_()) + "\",\"color\":\"white\"},\"" + newLine + "\","
									+ "{\"text\":\"Time:\",\"color\":\"yellow\"},{\"text\":\" "
									+ world.m_8044_() % 24000 + "\",\"color\":\"white\"}]}},{\"text\":\""
									+ endBracketName + " \",\"color\":\"" + endBracketColor + "\"},{\"text\":\"" + startBracketName + "\",\"color\":\"" + startBracketColor + "\"},{\"text\":\""
									+ nickName + "\",\"color\":\""
									+ nameColor + "\",\"hoverEvent\":{\"action\":\"show_text\",\"contents\":[{\"text\":\"Name:\",\"color\":\"aqua\"},"
									+ "{\"text\":\" " + entity.m_5446_().getString()
									+ "\",\"color\":\"white\"},\"" + newLine + "\"," + "{\"text\":\"Status:\",\"color\":\"light_purple\"},{\"text\":\" " 
									+ status
									+ "\",\"color\":\"" + statusColor + "\"},\"" + newLine
									+ "\",{\"text\":\"Health:\",\"color\":\"red\"},{\"text\":\" "
									+ (entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1)
									+ "\",\"color\":\"white\"},\"" + newLine
									+ "\",{\"text\":\"Food:\",\"color\":\"green\"},{\"text\":\" "
									+ (entity instanceof Player _pl ? _pl.m_36324_().m_38702_() : 0)
									+ "\",\"color\":\"white\"},\"" + newLine
									+ "\",{\"text\":\"Oxygen:\",\"color\":\"blue\"},{\"text\":\" "
									+ entity.m_20146_()
									+ "\",\"color\":\"white\"},\"" + newLine
									+ "\",{\"text\":\"Armor:\",\"color\":\"gray\"},{\"text\":\" "
									+ (entity instanceof LivingEntity _livEnt ? _livEnt.m_21230_() : 0)
									+ "\",\"color\":\"white\"},\"" + newLine
									+ "\",{\"text\":\"XP:\",\"color\":\"yellow\"},{\"text\":\" "
									+ (entity instanceof Player _plr ? _plr.f_36078_ : 0)
									+ "\",\"color\":\"white\"}]}},{\"text\":\""
									+ endBracketName + "\",\"color\":\"" + endBracketColor + "\"},{\"text\":\": \",\"color\":\"white\"},{\"text\":\""
									+ message + "\",\"color\":\"" + messageColor + "\"}]"));
				}
			}
		} else {
			// Reached when world chat is off. hasShop again only decides whether the Shop entry is
			// added to the name hover.
			if ((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).hasShop) {
				// Same server-side guard as the world-chat branches, so a failing check sends
				// nothing.
				if (!entity.f_19853_.m_5776_() && entity.m_20194_() != null) {
					// The selector has no nbt part, so the line reaches every player not tagged
					// ChatterBlockGlobalChat or with the sender's m_7755_ string, whatever their
					// ChatterWorld. The label is a blue G instead of W. The hover contents and
					// Shop entry are built as in the world-chat shop variant.
					entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(), entity.f_19853_ instanceof ServerLevel _ser ? _ser : null,4,
							entity.m_7755_().getString(), entity.m_5446_(), entity.f_19853_.m_7654_(), entity),
							("tellraw @a[tag=!ChatterBlockGlobalChat,tag=!" + entity.m_7755_().getString() + "] [\"\",{\"text\":\"" + startBracketName
									+ "\",\"color\":\"" + startBracketColor + "\"},{\"text\":\"G\",\"color\":\"blue\"},{\"text\":\"" + endBracketName + " \",\"color\":\"" + endBracketColor + "\"},{\"text\":\""
									+ startBracketName + "\",\"color\":\"" + startBracketColor + "\"},{\"text\":\"" + worldName + "\",\"color\":\"" + worldColor + "\",\"hoverEvent\":{\"action\":\"show_text\",\"contents\":["
									+ "{\"text\":\"X:\",\"color\":\"red\"},{\"text\":\" "
									+ new DecimalFormat("##").format(entity.m_20185_()) + "\",\"color\":\"white\"},\"" + newLine + "\","
									+ "{\"text\":\"Y:\",\"color\":\"green\"},{\"text\":\" "
									+ new DecimalFormat("##").format(entity.m_20186_()) + "\",\"color\":\"white\"},\"" + newLine + "\","
									+ "{\"text\":\"Z:\",\"color\":\"blue\"},{\"text\":\" "
									+ new DecimalFormat("##").format(entity.m_20189_()) + "\",\"color\":\"white\"},\"" + newLine + "\","
									+ "{\"text\":\"Time:\",\"color\":\"yellow\"},{\"text\":\" "
									+ world.m_8044_() % 24000 + "\",\"color\":\"white\"}]}},{\"text\":\""
									+ endBracketName + " \",\"color\":\"" + endBracketColor + "\"},{\"text\":\"" + startBracketName + "\",\"color\":\"" + startBracketColor + "\"},{\"text\":\""
									+ nickName + "\",\"color\":\""
									+ nameColor + "\",\"hoverEvent\":{\"action\":\"show_text\",\"contents\":[{\"text\":\"Name:\",\"color\":\"aqua\"},"
									+ "{\"text\":\" " + entity.m_5446_().getString()
									+ "\",\"color\":\"white\"},\"" + newLine + "\"," + "{\"text\":\"Status:\",\"color\":\"light_purple\"},{\"text\":\" " 
									+ status + "\",\"color\":\"" + statusColor + "\"},\"" + newLine
									+ "\",{\"text\":\"Health:\",\"color\":\"red\"},{\"text\":\" "
									+ (entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1)
									+ "\",\"color\":\"white\"},\"" + newLine
									+ "\",{\"text\":\"Food:\",\"color\":\"green\"},{\"text\":\" "
									+ (entity instanceof Player _pl ? _pl.m_36324_().m_38702_() : 0)
									+ "\",\"color\":\"white\"},\"" + newLine
									+ "\",{\"text\":\"Oxygen:\",\"color\":\"blue\"},{\"text\":\" "
									+ entity.m_20146_()
									+ "\",\"color\":\"white\"},\"" + newLine
									+ "\",{\"text\":\"Armor:\",\"color\":\"gray\"},{\"text\":\" "
									+ (entity instanceof LivingEntity _livEnt ? _livEnt.m_21230_() : 0)
									+ "\",\"color\":\"white\"},\"" + newLine
									+ "\",{\"text\":\"XP:\",\"color\":\"yellow\"},{\"text\":\" "
									+ (entity instanceof Player _plr ? _plr.f_36078_ : 0)
									+ "\",\"color\":\"white\"},\"" + newLine + "\","
									+ "\"" + newLine
									+ "\",{\"text\":\"Shop:\",\"color\":\"gray\"},{\"text\":\" "
									+ new DecimalFormat("##").format(((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).shopPosX))
									+ " " + new DecimalFormat("##").format(((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).shopPosY))
									+ " " + new DecimalFormat("##").format(((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).shopPosZ))
									+ " in " + MessageSubScriptProcedure.jsonText((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).shopWorld)
									+ "\",\"color\":\"white\"}]}},{\"text\":\""
									+ endBracketName + "\",\"color\":\"" + endBracketColor + "\"},{\"text\":\": \",\"color\":\"white\"},{\"text\":\""
									+ message + "\",\"color\":\"" + messageColor + "\"}]"));
				}
			} else {
				// Last of the four variants: global audience and no shop entry. It is sent only
				// when the same guard passes.
				if (!entity.f_19853_.m_5776_() && entity.m_20194_() != null) {
					// In the stats hover, Health shows -1 for an entity that is not a
					// LivingEntity. Food and XP show 0 when it is not a Player, and Armor shows 0
					// when it is not a LivingEntity. Oxygen comes from m_20146_ for every entity.
					// The name hover here ends at XP, like the world-chat variant without a shop.
					entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(), entity.f_19853_ instanceof ServerLevel _ser ? _ser : null, 4,
							entity.m_7755_().getString(), entity.m_5446_(), entity.f_19853_.m_7654_(), entity),
							("tellraw @a[tag=!ChatterBlockGlobalChat,tag=!" + entity.m_7755_().getString() + "] [\"\",{\"text\":\"" + startBracketName
									+ "\",\"color\":\"" + startBracketColor + "\"},{\"text\":\"G\",\"color\":\"blue\"},{\"text\":\"" + endBracketName + " \",\"color\":\"" + endBracketColor + "\"},{\"text\":\""
									+ startBracketName + "\",\"color\":\"" + startBracketColor + "\"},{\"text\":\"" + worldName + "\",\"color\":\"" + worldColor + "\",\"hoverEvent\":{\"action\":\"show_text\",\"contents\":["
									+ "{\"text\":\"X:\",\"color\":\"red\"},{\"text\":\" "
									+ new DecimalFormat("##").format(entity.m_20185_()) + "\",\"color\":\"white\"},\"" + newLine + "\","
									+ "{\"text\":\"Y:\",\"color\":\"green\"},{\"text\":\" "
									+ new DecimalFormat("##").format(entity.m_20186_()) + "\",\"color\":\"white\"},\"" + newLine + "\","
									+ "{\"text\":\"Z:\",\"color\":\"blue\"},{\"text\":\" "
									+ new DecimalFormat("##").format(entity.m_20189_()) + "\",\"color\":\"white\"},\"" + newLine + "\","
									+ "{\"text\":\"Time:\",\"color\":\"yellow\"},{\"text\":\" "
									+ world.m_8044_() % 24000 + "\",\"color\":\"white\"}]}},{\"text\":\""
									+ endBracketName + " \",\"color\":\"" + endBracketColor + "\"},{\"text\":\"" + startBracketName + "\",\"color\":\"" + startBracketColor + "\"},{\"text\":\""
									+ nickName + "\",\"color\":\""
									+ nameColor + "\",\"hoverEvent\":{\"action\":\"show_text\",\"contents\":[{\"text\":\"Name:\",\"color\":\"aqua\"},"
									+ "{\"text\":\" " + entity.m_5446_().getString()
									+ "\",\"color\":\"white\"},\"" + newLine + "\"," + "{\"text\":\"Status:\",\"color\":\"light_purple\"},{\"text\":\" " 
									+ status + "\",\"color\":\"" + statusColor + "\"},\"" + newLine
									+ "\",{\"text\":\"Health:\",\"color\":\"red\"},{\"text\":\" "
									+ (entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1)
									+ "\",\"color\":\"white\"},\"" + newLine
									+ "\",{\"text\":\"Food:\",\"color\":\"green\"},{\"text\":\" "
									+ (entity instanceof Player _pl ? _pl.m_36324_().m_38702_() : 0)
									+ "\",\"color\":\"white\"},\"" + newLine
									+ "\",{\"text\":\"Oxygen:\",\"color\":\"blue\"},{\"text\":\" "
									+ entity.m_20146_()
									+ "\",\"color\":\"white\"},\"" + newLine
									+ "\",{\"text\":\"Armor:\",\"color\":\"gray\"},{\"text\":\" "
									+ (entity instanceof LivingEntity _livEnt ? _livEnt.m_21230_() : 0)
									+ "\",\"color\":\"white\"},\"" + newLine
									+ "\",{\"text\":\"XP:\",\"color\":\"yellow\"},{\"text\":\" "
									+ (entity instanceof Player _plr ? _plr.f_36078_ : 0)
									+ "\",\"color\":\"white\"}]}},{\"text\":\""
									+ endBracketName + "\",\"color\":\"" + endBracketColor + "\"},{\"text\":\": \",\"color\":\"white\"},{\"text\":\""
									+ message + "\",\"color\":\"" + messageColor + "\"}]"));
				}
			}
		}
	}
}
