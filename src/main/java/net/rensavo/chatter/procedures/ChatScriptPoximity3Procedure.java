/*
 * Formats one chat line as a Minecraft tellraw JSON component and sends it only to players near a
 * given point. The sender's capability settings supply the world label, prefix, nickname, status
 * and colours, and the message text is added last. Before reading them, the method writes the
 * ChatterWorld entry from persistent data into the capability and fills in an empty nickname, so
 * the reads that follow see both updates. Hover text shows the sender's coordinates, time and
 * stats, and a Shop line is added when the hasShop flag is set.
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

public class ChatScriptPoximity3Procedure {
	/**
	 * Backslashes are doubled before quotes are escaped; in the other order the backslash added in
	 * front of each quote would be doubled again. For example, a"b becomes a\"b. String.valueOf
	 * turns a null setting into the literal text null, so no NullPointerException is thrown here.
	 */
	private static String escapeJson(String value) {
		return String.valueOf(value).replace("\\", "\\\\").replace("\"", "\\\"");
	}

	/**
	 * Returns without doing anything when entity or text is null. Every later step assumes both
	 * are present, and the world argument is only used to read the time.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, String text) {
		if (entity == null || text == null)
			return;
		double distance = 0;
		String namecolor = "";
		String pcolor = "";
		String messagecolor = "";
		String nick = "";
		String sb_color = "";
		String sb_name = "";
		String eb_color = "";
		String eb_name = "";
		String pname = "";
		String sufc = "";
		String sufn = "";
		String worldc = "";
		String worldn = "";
		String newl = "";
		String status = "";
		String statusc = "";

		// This is the two characters backslash and n, not a newline. Inside the JSON it becomes a
		// newline escape, and each bare "\n" entry in a hover contents array starts a new hover
		// line.
		newl = "\\n";
		// Escape the message so it stays a single JSON string
		String message = text.replace("\\", "\\\\").replace("\"", "\\\"");
		// The value is read once, outside the lambda, so the world field and the sync both use the
		// same string.
		String chatterWorld = entity.getPersistentData().m_128461_("ChatterWorld");
		entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.world = chatterWorld;
			capability.syncPlayerVariables(entity);
		});
		// Ensure nick is not empty
		if ((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ChatterModVariables.PlayerVariables())).nickname.equals("")) {
			// An empty nickname is replaced with the string of m_5446_ and synced, so the nick
			// read below is never empty while the capability exists. If the capability is absent,
			// ifPresent does nothing and the default PlayerVariables value is used.
			String name = entity.m_5446_().getString();
			entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.nickname = name;
				capability.syncPlayerVariables(entity);
			});
		}
		// Ensure worldname is never longer than 16 characters
		if (("" + (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ChatterModVariables.PlayerVariables())).world).length() > 16) {
			// The "" + prefix turns a null world into the text null, so length() cannot throw. For
			// example, a 20-character world value keeps only its first 16 characters.
			worldn = ("" + (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new ChatterModVariables.PlayerVariables())).world).substring(0, 16);
		} else {
			worldn = ("" + (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new ChatterModVariables.PlayerVariables())).world);
		}
		// Gather Info
		worldc = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ChatterModVariables.PlayerVariables())).worldColor;
		// Each setting is read through orElse(new PlayerVariables()), so an entity without the
		// capability gets the defaults of a fresh PlayerVariables object instead of a failure.
		sb_color = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ChatterModVariables.PlayerVariables())).startBracketColor;
		sb_name = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ChatterModVariables.PlayerVariables())).startBracketName;
		eb_color = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ChatterModVariables.PlayerVariables())).endBracketColor;
		eb_name = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ChatterModVariables.PlayerVariables())).endBracketName;
		pcolor = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ChatterModVariables.PlayerVariables())).prefixColor;
		sufc = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ChatterModVariables.PlayerVariables())).suffixColor;
		sufn = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ChatterModVariables.PlayerVariables())).suffixName;
		pname = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ChatterModVariables.PlayerVariables())).prefixName;
		namecolor = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ChatterModVariables.PlayerVariables())).nameColor;
		nick = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ChatterModVariables.PlayerVariables())).nickname;
		messagecolor = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ChatterModVariables.PlayerVariables())).messageColor;
		status = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ChatterModVariables.PlayerVariables())).statusName;
		statusc = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ChatterModVariables.PlayerVariables())).statusColor;
		// Escape the player settings so each stays a single JSON string
		worldn = escapeJson(worldn);
		// Every setting is escaped here because each one is placed between quotes in the command
		// JSON. An unescaped quote in a colour or name would end the string early and make tellraw
		// reject the component.
		worldc = escapeJson(worldc);
		sb_color = escapeJson(sb_color);
		sb_name = escapeJson(sb_name);
		eb_color = escapeJson(eb_color);
		eb_name = escapeJson(eb_name);
		pcolor = escapeJson(pcolor);
		sufc = escapeJson(sufc);
		sufn = escapeJson(sufn);
		pname = escapeJson(pname);
		namecolor = escapeJson(namecolor);
		nick = escapeJson(nick);
		messagecolor = escapeJson(messagecolor);
		status = escapeJson(status);
		statusc = escapeJson(statusc);
		// Read as a double and later written with DecimalFormat("##"). That format rounds
		// half-even and drops the fraction, so 32.0 becomes 32 and 12.5 becomes 12.
		distance = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ChatterModVariables.PlayerVariables())).proximityChatDistance;
		// Both branches build the same component and differ in one way: the shop branch adds a
		// blank line and a Shop line to the nickname hover. When editing the shared layout, change
		// both branches.
		if ((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ChatterModVariables.PlayerVariables())).hasShop) {
			// The command runs only when m_5776_ on the entity's level is false and m_20194_ is
			// non-null; otherwise nothing is sent. It runs with permission level 4, using the
			// entity as source. The selector matches every player that lacks a tag equal to the
			// m_7755_ string and is within the rounded distance of the rounded x, y, z. For
			// example, x=100.6, y=64.2, z=-3.7 and distance 32 give
			// x=101,y=64,z=-4,distance=0..32. The visible order is sb_name, a green L, eb_name,
			// then the world, prefix and nickname, each wrapped in sb_name and eb_name, followed
			// by a colon and the message. The Time value is world.m_8044_() modulo 24000, so 50000
			// shows as 2000. Health shows -1 when the entity is not a LivingEntity. Food and XP
			// show 0 when it is not a Player, and Armor shows 0 when it is not a LivingEntity.
			// Shop coordinates use the same rounding, and shopWorld is escaped inline because it
			// is read only here.
			if (!entity.f_19853_.m_5776_() && entity.m_20194_() != null)
				entity.m_20194_().m_129892_().m_230957_(
						new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(),
								entity.f_19853_ instanceof ServerLevel ? (ServerLevel) entity.f_19853_ : null, 4,
								entity.m_7755_().getString(), entity.m_5446_(), entity.f_19853_.m_7654_(), entity),
						("tellraw @a[tag=!" + (entity.m_7755_().getString()) + ",x="
								+ new DecimalFormat("##").format(x) + ",y=" + new DecimalFormat("##").format(y) + ",z="
								+ new DecimalFormat("##").format(z) + ",distance=0.." + new DecimalFormat("##").format(distance)
								+ "] [\"\",{\"text\":\"" + sb_name + "\",\"color\":\"" + sb_color
								+ "\"},{\"text\":\"L\",\"color\":\"green\"},{\"text\":\"" + eb_name + " \",\"color\":\"" + eb_color
								+ "\"},{\"text\":\"" + sb_name + "\",\"color\":\"" + sb_color + "\"},{\"text\":\"" + worldn
								+ "\",\"color\":\"" + worldc
								+ "\",\"hoverEvent\":{\"action\":\"show_text\",\"contents\":[{\"text\":\"X:\",\"color\":\"red\"},{\"text\":\" "
								+ new DecimalFormat("##").format(entity.m_20185_())
								+ "\",\"color\":\"white\"},\"" + newl + "\",{\"text\":\"Y:\",\"color\":\"green\"},{\"text\":\" "
								+ new DecimalFormat("##").format(entity.m_20186_())
								+ "\",\"color\":\"white\"},\"" + newl + "\",{\"text\":\"Z:\",\"color\":\"blue\"},{\"text\":\" "
								+ new DecimalFormat("##").format(entity.m_20189_())
								+ "\",\"color\":\"white\"},\"" + newl + "\",{\"text\":\"Time:\",\"color\":\"yellow\"},{\"text\":\" "
								+ ((world.m_8044_() % 24000L))
								+ "\",\"color\":\"white\"}]}},{\"text\":\"" + eb_name + " \",\"color\":\"" + eb_color
								+ "\"},{\"text\":\"" + sb_name + "\",\"color\":\"" + sb_color + "\"},{\"text\":\"" + pname
								+ "\",\"color\":\"" + pcolor + "\"},{\"text\":\"" + eb_name + " \",\"color\":\"" + eb_color
								+ "\"},{\"text\":\"" + sb_name + "\",\"color\":\"" + sb_color + "\"},{\"text\":\"" + nick
								+ "\",\"color\":\"" + namecolor
								+ "\",\"hoverEvent\":{\"action\":\"show_text\",\"contents\":[{\"text\":\"Name:\",\"color\":\"aqua\"},{\"text\":\" "
								+ (entity.m_5446_().getString()) + "\",\"color\":\"white\"},\"" + newl
								+ "\",{\"text\":\"Status:\",\"color\":\"light_purple\"},{\"text\":\" " + status + "\",\"color\":\""
								+ statusc + "\"},\"" + newl + "\",{\"text\":\"Health:\",\"color\":\"red\"},{\"text\":\" "
								+ ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1))
								+ "\",\"color\":\"white\"},\"" + newl
								+ "\",{\"text\":\"Food:\",\"color\":\"green\"},{\"text\":\" "
								+ ((entity instanceof Player _plr ? _plr.m_36324_().m_38702_() : 0))
								+ "\",\"color\":\"white\"},\"" + newl
								+ "\",{\"text\":\"Oxygen:\",\"color\":\"blue\"},{\"text\":\" " + (entity.m_20146_())
								+ "\",\"color\":\"white\"},\"" + newl
								+ "\",{\"text\":\"Armor:\",\"color\":\"gray\"},{\"text\":\" "
								+ ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21230_() : 0))
								+ "\",\"color\":\"white\"},\"" + newl
								+ "\",{\"text\":\"XP:\",\"color\":\"yellow\"},{\"text\":\" "
								+ ((entity instanceof Player _plr ? _plr.f_36078_ : 0)) + "\",\"color\":\"white\"},\"" + newl
								+ "\",\"" + newl
								+ "\",{\"text\":\"Shop:\",\"color\":\"gray\"},{\"text\":\" "
								+ new DecimalFormat("##").format((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new ChatterModVariables.PlayerVariables())).shopPosX)
								+ " "
								+ new DecimalFormat("##").format((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new ChatterModVariables.PlayerVariables())).shopPosY)
								+ " "
								+ new DecimalFormat("##").format((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new ChatterModVariables.PlayerVariables())).shopPosZ)
								+ " in "
								+ escapeJson((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new ChatterModVariables.PlayerVariables())).shopWorld)
								+ "\",\"color\":\"white\"}]}},{\"text\":\"" + eb_name + "\",\"color\":\"" + eb_color
								+ "\"},{\"text\":\": \",\"color\":\"white\"},{\"text\":\"" + message + "\",\"color\":\"" + messagecolor
								+ "\"}]"));
		} else {
			// This branch mirrors the shop branch with the same guard, source, selector and
			// fields, but it ends the nickname hover after the XP entry. It therefore never reads
			// the shop position or shopWorld fields.
			if (!entity.f_19853_.m_5776_() && entity.m_20194_() != null)
				entity.m_20194_().m_129892_().m_230957_(
						new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(),
								entity.f_19853_ instanceof ServerLevel ? (ServerLevel) entity.f_19853_ : null, 4,
								entity.m_7755_().getString(), entity.m_5446_(), entity.f_19853_.m_7654_(), entity),
						("tellraw @a[tag=!" + (entity.m_7755_().getString()) + ",x="
								+ new DecimalFormat("##").format(x) + ",y=" + new DecimalFormat("##").format(y) + ",z="
								+ new DecimalFormat("##").format(z) + ",distance=0.." + new DecimalFormat("##").format(distance)
								+ "] [\"\",{\"text\":\"" + sb_name + "\",\"color\":\"" + sb_color
								+ "\"},{\"text\":\"L\",\"color\":\"green\"},{\"text\":\"" + eb_name + " \",\"color\":\"" + eb_color
								+ "\"},{\"text\":\"" + sb_name + "\",\"color\":\"" + sb_color + "\"},{\"text\":\"" + worldn
								+ "\",\"color\":\"" + worldc
								+ "\",\"hoverEvent\":{\"action\":\"show_text\",\"contents\":[{\"text\":\"X:\",\"color\":\"red\"},{\"text\":\" "
								+ new DecimalFormat("##").format(entity.m_20185_())
								+ "\",\"color\":\"white\"},\"" + newl + "\",{\"text\":\"Y:\",\"color\":\"green\"},{\"text\":\" "
								+ new DecimalFormat("##").format(entity.m_20186_())
								+ "\",\"color\":\"white\"},\"" + newl + "\",{\"text\":\"Z:\",\"color\":\"blue\"},{\"text\":\" "
								+ new DecimalFormat("##").format(entity.m_20189_())
								+ "\",\"color\":\"white\"},\"" + newl + "\",{\"text\":\"Time:\",\"color\":\"yellow\"},{\"text\":\" "
								+ ((world.m_8044_() % 24000L))
								+ "\",\"color\":\"white\"}]}},{\"text\":\"" + eb_name + " \",\"color\":\"" + eb_color
								+ "\"},{\"text\":\"" + sb_name + "\",\"color\":\"" + sb_color + "\"},{\"text\":\"" + pname
								+ "\",\"color\":\"" + pcolor + "\"},{\"text\":\"" + eb_name + " \",\"color\":\"" + eb_color
								+ "\"},{\"text\":\"" + sb_name + "\",\"color\":\"" + sb_color + "\"},{\"text\":\"" + nick
								+ "\",\"color\":\"" + namecolor
								+ "\",\"hoverEvent\":{\"action\":\"show_text\",\"contents\":[{\"text\":\"Name:\",\"color\":\"aqua\"},{\"text\":\" "
								+ (entity.m_5446_().getString()) + "\",\"color\":\"white\"},\"" + newl
								+ "\",{\"text\":\"Status:\",\"color\":\"light_purple\"},{\"text\":\" " + status + "\",\"color\":\""
								+ statusc + "\"},\"" + newl + "\",{\"text\":\"Health:\",\"color\":\"red\"},{\"text\":\" "
								+ ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1))
								+ "\",\"color\":\"white\"},\"" + newl
								+ "\",{\"text\":\"Food:\",\"color\":\"green\"},{\"text\":\" "
								+ ((entity instanceof Player _plr ? _plr.m_36324_().m_38702_() : 0))
								+ "\",\"color\":\"white\"},\"" + newl
								+ "\",{\"text\":\"Oxygen:\",\"color\":\"blue\"},{\"text\":\" " + (entity.m_20146_())
								+ "\",\"color\":\"white\"},\"" + newl
								+ "\",{\"text\":\"Armor:\",\"color\":\"gray\"},{\"text\":\" "
								+ ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21230_() : 0))
								+ "\",\"color\":\"white\"},\"" + newl
								+ "\",{\"text\":\"XP:\",\"color\":\"yellow\"},{\"text\":\" "
								+ ((entity instanceof Player _plr ? _plr.f_36078_ : 0))
								+ "\",\"color\":\"white\"}]}},{\"text\":\"" + eb_name + "\",\"color\":\"" + eb_color
								+ "\"},{\"text\":\": \",\"color\":\"white\"},{\"text\":\"" + message + "\",\"color\":\"" + messagecolor
								+ "\"}]"));
		}
	}
}
