/*
 * Builds a proximity chat line as a tellraw JSON text component and has the server run it, so only
 * players near the given point see it. It first copies the ChatterWorld value from the entity's
 * persistent data into its player-variables capability and fills in an empty nickname. It then
 * reads the styling fields from that capability and escapes them with escapeJson before splicing
 * them into the JSON. One of two near-identical commands is sent, chosen by hasShop; the shop
 * branch adds a Shop line to the nickname's hover text.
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

public class ChatScriptPoximity2Procedure {
	/**
	 * Sends text as a local chat message centred on (x, y, z), which sets the selector's origin,
	 * not the entity's own position. Returns silently if entity or text is null, so nothing is
	 * written to the capability in that case.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, String text) {
		if (entity == null || text == null)
			return;
		// Every field starts empty and is overwritten below; the capability reads decide what
		// actually reaches the JSON.
		double chatDistance = 0;
		String nameColor = "";
		String prefixName = "";
		String msgColor = "";
		String nickName = "";
		String startBracketColor = "";
		String startBracketName = "";
		String endBracketColor = "";
		String endBracketName = "";
		String prefixColor = "";
		String suffixName = "";
		String suffixColor = "";
		String worldColor = "";
		String worldName = "";
		String newline = "";
		String statusName = "";
		String statusColor = "";
		// Holds a backslash followed by n, not a real line break. Spliced between quotes in the
		// JSON, it decodes to a line break inside the hover tooltip.
		newline = "\\n";
		// Read before the capability is written and synced, so the world segment below shows this
		// value rather than an older stored one.
		String chatterWorld = entity.getPersistentData().m_128461_("ChatterWorld");
		entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.world = chatterWorld;
			capability.syncPlayerVariables(entity);
		});
		// An empty nickname is replaced by the string from m_5446_() and synced, so the name
		// segment is never blank for a new player.
		if (((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).nickname).equals("")) {
			String displayName = entity.m_5446_().getString();
			entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.nickname = displayName;
				capability.syncPlayerVariables(entity);
			});
		}
		// The "" + concatenation turns a null world into the text "null" instead of throwing.
		// Names over 16 characters are cut before escaping; for example, a 20-character name keeps
		// characters 0 to 15. Escaping can still make the result longer than 16.
		if (("" + (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).world).length() > 16) {
			worldName = escapeJson(("" + (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).world).substring(0, 16));
		} else {
			worldName = escapeJson("" + (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).world);
		}
		// Every read goes through orElse. If the capability is absent, each value comes from a
		// fresh default PlayerVariables, and the writes above did nothing.
		worldColor = escapeJson((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).worldColor);
		startBracketColor = escapeJson((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).startBracketColor);
		startBracketName = escapeJson((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).startBracketName);
		endBracketColor = escapeJson((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).endBracketColor);
		endBracketName = escapeJson((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).endBracketName);
		prefixColor = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).prefixColor;
		suffixColor = escapeJson((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).suffixColor);
		suffixName = escapeJson((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).suffixName);
		prefixName = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).prefixName;
		nameColor = escapeJson((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).nameColor);
		nickName = escapeJson((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).nickname);
		msgColor = escapeJson((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).messageColor);
		statusName = escapeJson((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).statusName);
		statusColor = escapeJson((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).statusColor);
		// Escaped so that quotes or backslashes typed by the player cannot close the JSON string
		// early. For example, He said "hi" becomes He said \"hi\".
		text = escapeJson(text);
		// Becomes the upper bound of the selector's distance range, so players farther than this
		// from (x, y, z) do not receive the message.
		chatDistance = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).proximityChatDistance;
		// The two branches build the same component. Only the shop branch appends an empty line
		// and the Shop position and world to the nickname's hover.
		if ((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).hasShop) {
			{
				Entity _ent = entity;
				// The command runs only when f_19853_.m_5776_() is false and m_20194_() is
				// non-null. Otherwise the message is dropped without any fallback.
				if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null) {
					// The source is built with permission level 4, so the command is not limited
					// by the sender's own rights. @a[tag=!N,x,y,z,distance=0..D] picks all players
					// within D blocks who lack a tag equal to the sender's m_7755_() string.
					// DecimalFormat("##") rounds half-even with no decimals, so 12.5 prints 12,
					// 13.5 prints 14 and -3.7 prints -4. The leading "" element gives the array a
					// neutral parent style, and the Time value is m_8044_() modulo 24000, so 30000
					// shows as 6000.
					_ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.f_19853_ instanceof ServerLevel ? (ServerLevel) _ent.f_19853_ : null, 4,
							_ent.m_7755_().getString(), _ent.m_5446_(), _ent.f_19853_.m_7654_(), _ent), "tellraw @a[tag=!" + entity.m_7755_().getString() + ",x=" + new java.text.DecimalFormat("##").format(x)
									+ ",y=" + new java.text.DecimalFormat("##").format(y) + ",z=" + new java.text.DecimalFormat("##").format(z) + ",distance=0.." + new java.text.DecimalFormat("##").format(chatDistance)
									+ "] " + "[\"\",{\"text\":\"" + startBracketName + "\",\"color\":\"" + startBracketColor + "\"},{\"text\":\"L\",\"color\":\"green\"},{\"text\":\"" + endBracketName + " \",\"color\":\"" + endBracketColor
									+ "\"},{\"text\":\"" + startBracketName + "\",\"color\":\"" + startBracketColor + "\"},{\"text\":\"" + worldName + "\",\"color\":\"" + worldColor
									+ "\",\"hoverEvent\":{\"action\":\"show_text\",\"contents\":[{\"text\":\"X:\",\"color\":\"red\"},{\"text\":\" " + new java.text.DecimalFormat("##").format(entity.m_20185_())
									+ "\",\"color\":\"white\"},\"" + newline + "\",{\"text\":\"Y:\",\"color\":\"green\"},{\"text\":\" "
									+ new java.text.DecimalFormat("##").format(entity.m_20186_()) + "\",\"color\":\"white\"},\"" + newline + "\",{\"text\":\"Z:\",\"color\":\"blue\"},{\"text\":\" "
									+ new java.text.DecimalFormat("##").format(entity.m_20189_()) + "\",\"color\":\"white\"},\"" + newline + "\",{\"text\":\"Time:\",\"color\":\"yellow\"},{\"text\":\" "
									+ world.m_8044_() % 24000 + "\",\"color\":\"white\"}]}},{\"text\":\"" + endBracketName + " \",\"color\":\"" + endBracketColor + "\"},{\"text\":\"" + startBracketName + "\",\"color\":\""
									+ startBracketColor + "\"},{\"text\":\"" + nickName + "\",\"color\":\"" + nameColor + "\",\"hoverEvent\":{\"action\":\"show_text\",\"contents\":[{\"text\":\"Name:\",\"color\":\"aqua\"},{\"text\":\" "
									+ escapeJson(entity.m_5446_().getString()) + "\",\"color\":\"white\"},\"" + newline + "\",{\"text\":\"Status:\",\"color\":\"light_purple\"},{\"text\":\" " + statusName + "\",\"color\":\""
									+ statusColor + "\"},\"" + newline + "\",{\"text\":\"Health:\",\"color\":\"red\"},{\"text\":\" "
									+ (entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) + "\",\"color\":\"white\"},\"" + newline
									+ "\",{\"text\":\"Food:\",\"color\":\"green\"},{\"text\":\" " + (entity instanceof Player _plr ? _plr.m_36324_().m_38702_() : 0) + "\",\"color\":\"white\"},\"" + newline
									+ "\",{\"text\":\"Oxygen:\",\"color\":\"blue\"},{\"text\":\" " + entity.m_20146_() + "\",\"color\":\"white\"},\"" + newline + "\",{\"text\":\"Armor:\",\"color\":\"gray\"},{\"text\":\" "
									+ (entity instanceof LivingEntity _livEnt ? _livEnt.m_21230_() : 0) + "\",\"color\":\"white\"},\"" + newline + "\",{\"text\":\"XP:\",\"color\":\"yellow\"},{\"text\":\" "
									+ (entity instanceof Player _plr ? _plr.f_36078_ : 0) + "\",\"color\":\"white\"},\"" + newline + "\",\"" + newline + "\",{\"text\":\"Shop:\",\"color\":\"gray\"},{\"text\":\" "
									+ new java.text.DecimalFormat("##").format((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).shopPosX)
									+ " " + new java.text.DecimalFormat("##").format((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).shopPosY)
									+ " " + new java.text.DecimalFormat("##").format((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).shopPosZ)
									+ " in " + escapeJson((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).shopWorld) + "\",\"color\":\"white\"}]}},{\"text\":\""
									+ endBracketName + " \",\"color\":\"" + endBracketColor + "\"},{\"text\":\"" + startBracketName + "\",\"color\":\"" + startBracketColor + "\"},{\"text\":\"" + suffixName + "\",\"color\":\"" + suffixColor
									+ "\"},{\"text\":\"" + endBracketName + "\",\"color\":\"" + endBracketColor + "\"},{\"text\":\": \",\"color\":\"white\"},{\"text\":\"" + text + "\",\"color\":\"" + msgColor + "\"}]");
				}
			}
		} else {
			{
				// Same guard as the shop branch.
				Entity _ent = entity;
				if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null) {
					// Matches the shop branch segment for segment up to XP, then closes the hover.
					// Changes to the shared segments must be made in both commands to keep them
					// consistent.
					_ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.f_19853_ instanceof ServerLevel ? (ServerLevel) _ent.f_19853_ : null, 4,
							_ent.m_7755_().getString(), _ent.m_5446_(), _ent.f_19853_.m_7654_(), _ent), "tellraw @a[tag=!" + entity.m_7755_().getString() + ",x=" + new java.text.DecimalFormat("##").format(x)
									+ ",y=" + new java.text.DecimalFormat("##").format(y) + ",z=" + new java.text.DecimalFormat("##").format(z) + ",distance=0.." + new java.text.DecimalFormat("##").format(chatDistance)
									+ "] " + "[\"\",{\"text\":\"" + startBracketName + "\",\"color\":\"" + startBracketColor + "\"},{\"text\":\"L\",\"color\":\"green\"},{\"text\":\"" + endBracketName + " \",\"color\":\"" + endBracketColor
									+ "\"},{\"text\":\"" + startBracketName + "\",\"color\":\"" + startBracketColor + "\"},{\"text\":\"" + worldName + "\",\"color\":\"" + worldColor
									+ "\",\"hoverEvent\":{\"action\":\"show_text\",\"contents\":[{\"text\":\"X:\",\"color\":\"red\"},{\"text\":\" " + new java.text.DecimalFormat("##").format(entity.m_20185_())
									+ "\",\"color\":\"white\"},\"" + newline + "\",{\"text\":\"Y:\",\"color\":\"green\"},{\"text\":\" "
									+ new java.text.DecimalFormat("##").format(entity.m_20186_()) + "\",\"color\":\"white\"},\"" + newline + "\",{\"text\":\"Z:\",\"color\":\"blue\"},{\"text\":\" "
									+ new java.text.DecimalFormat("##").format(entity.m_20189_()) + "\",\"color\":\"white\"},\"" + newline + "\",{\"text\":\"Time:\",\"color\":\"yellow\"},{\"text\":\" "
									+ world.m_8044_() % 24000 + "\",\"color\":\"white\"}]}},{\"text\":\"" + endBracketName + " \",\"color\":\"" + endBracketColor + "\"},{\"text\":\"" + startBracketName
									+ "\",\"color\":\"" + startBracketColor + "\"},{\"text\":\"" + nickName + "\",\"color\":\"" + nameColor
									+ "\",\"hoverEvent\":{\"action\":\"show_text\",\"contents\":[{\"text\":\"Name:\",\"color\":\"aqua\"},{\"text\":\" " + escapeJson(entity.m_5446_().getString())
									+ "\",\"color\":\"white\"},\"" + newline + "\",{\"text\":\"Status:\",\"color\":\"light_purple\"},{\"text\":\" " + statusName + "\",\"color\":\"" + statusColor + "\"},\"" + newline
									+ "\",{\"text\":\"Health:\",\"color\":\"red\"},{\"text\":\" " + (entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) + "\",\"color\":\"white\"},\"" + newline
									+ "\",{\"text\":\"Food:\",\"color\":\"green\"},{\"text\":\" " + (entity instanceof Player _plr ? _plr.m_36324_().m_38702_() : 0) + "\",\"color\":\"white\"},\"" + newline
									+ "\",{\"text\":\"Oxygen:\",\"color\":\"blue\"},{\"text\":\" " + entity.m_20146_() + "\",\"color\":\"white\"},\"" + newline + "\",{\"text\":\"Armor:\",\"color\":\"gray\"},{\"text\":\" "
									+ (entity instanceof LivingEntity _livEnt ? _livEnt.m_21230_() : 0) + "\",\"color\":\"white\"},\"" + newline + "\",{\"text\":\"XP:\",\"color\":\"yellow\"},{\"text\":\" "
									+ (entity instanceof Player _plr ? _plr.f_36078_ : 0) + "\",\"color\":\"white\"}]}},{\"text\":\"" + endBracketName + " \",\"color\":\"" + endBracketColor + "\"},{\"text\":\"" + startBracketName
									+ "\",\"color\":\"" + startBracketColor + "\"},{\"text\":\"" + suffixName + "\",\"color\":\"" + suffixColor + "\"},{\"text\":\"" + endBracketName + "\",\"color\":\"" + endBracketColor + "\"},{\"text\":\": \",\"color\":\"white\"},{\"text\":\""
									+ text + "\",\"color\":\"" + msgColor + "\"}]");
				}
			}
		}
	}

	/**
	 * Makes a value safe to place between double quotes in the hand-built JSON. A null input
	 * returns null, which string concatenation then writes as the text null.
	 */
	private static String escapeJson(String s) {
		if (s == null)
			return null;
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			// Quote and backslash get a backslash prefix, so a\b becomes a\\b.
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
