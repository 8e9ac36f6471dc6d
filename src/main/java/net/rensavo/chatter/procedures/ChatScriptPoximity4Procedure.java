/*
 * Builds and broadcasts one proximity chat line for a speaker as a tellraw command whose JSON text
 * components carry that speaker's chat style. It first stores the ChatterWorld persistent value in
 * the player-variables capability and fills an empty nickname. It then reads every style field
 * back from the capability, escapes the player-set text with MessageSubScriptProcedure.jsonText,
 * and splices it all into the command string. Recipients are chosen by distance around the passed
 * x, y, z, using the speaker's proximityChatDistance. There are two near-identical command
 * strings, and the hasShop one differs only by an extra hover section with the shop location, so
 * any layout change must be made in both.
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
 * Stateless holder; all work happens in the static execute call, which keeps nothing between
 * calls.
 */
public class ChatScriptPoximity4Procedure {
	/**
	 * x, y and z only centre the recipient selector, while the X, Y and Z hover entries come from
	 * the entity's own position, so the two can differ if a caller passes another point. Nothing
	 * is returned; the only effects are the capability writes and the dispatched command.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, String text) {
		// A null speaker or message ends the call before any capability write or command dispatch.
		if (entity == null || text == null)
			return;
		// Each placeholder below is overwritten before it is used in the command.
		double distance = 0;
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
		// JSON escape sequence for a line break inside the hover text
		newline = "\\n";
		// The persistent-data value is captured once in a local so the lambda can use it. It
		// replaces the capability's world field on every call and is synced right after the write.
		String storedWorld = entity.getPersistentData().m_128461_("ChatterWorld");
		{
			Entity _ent = entity;
			_ent.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.world = storedWorld;
				capability.syncPlayerVariables(_ent);
			});
		}
		// When the capability is absent, orElse yields a fresh PlayerVariables, so every read in
		// this method falls back to that object's defaults instead of failing, while the ifPresent
		// writes are skipped.
		if ((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).nickname.equals("")) {
			// An empty nickname is replaced with the string form of m_5446_, so the name segment
			// is filled on first use; a non-empty nickname is left untouched.
			String nameCopy = entity.m_5446_().getString();
			{
				Entity _ent = entity;
				_ent.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.nickname = nameCopy;
					capability.syncPlayerVariables(_ent);
				});
			}
		}
		// String concatenation turns a null world into the text "null". Names longer than 16
		// characters are cut to their first 16, so a 20-character name keeps characters 0 to 15;
		// shorter names pass unchanged.
		if (("" + (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).world).length() > 16) {
			worldName = ("" + (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).world).substring(0, 16);
		} else {
			worldName = "" + (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).world;
		}
		// The capability is read again for every field, and because the world and nickname writes
		// happen first, the values read here already include them.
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
		nickname = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).nickname;
		messageColor = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).messageColor;
		status = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).statusName;
		statusColor = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).statusColor;
		// Player-set text is escaped before it is spliced into the tellraw JSON.
		startBracketName = MessageSubScriptProcedure.jsonText(startBracketName);
		endBracketName = MessageSubScriptProcedure.jsonText(endBracketName);
		prefixName = MessageSubScriptProcedure.jsonText(prefixName);
		suffixName = MessageSubScriptProcedure.jsonText(suffixName);
		nickname = MessageSubScriptProcedure.jsonText(nickname);
		status = MessageSubScriptProcedure.jsonText(status);
		text = MessageSubScriptProcedure.jsonText(text);
		// distance becomes the upper bound of the selector's distance=0.. range after
		// DecimalFormat("##") rounds it to a whole number with half-even rounding, so 12.5 gives
		// 12 and 13.5 gives 14. The same rounding applies to x, y, z and the hover coordinates, so
		// 12.7 gives 13.
		distance = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).proximityChatDistance;
		// Both branches build the same component list; this one also appends an empty line and a
		// Shop entry at the end of the name hover, with the rounded shopPosX, shopPosY, shopPosZ
		// and the escaped shopWorld.
		if ((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).hasShop) {
			{
				// The command runs with permission level 4 and the speaker as its source entity.
				// It is dispatched only when m_5776_ on the entity's level is false and m_20194_
				// returns a server; otherwise the message is silently dropped.
				Entity _ent = entity;
				// In the command, Time is the world time modulo 24000, so 30500 shows as 6500.
				// Health falls back to -1.0 and Armor to 0 for entities that are not LivingEntity,
				// and Food and XP show 0 for non-players. The selector leaves out players that
				// carry a tag equal to the speaker's name string.
				if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null)
					_ent.m_20194_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.f_19853_ instanceof ServerLevel _level ? _level : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(),
									_ent.f_19853_.m_7654_(), _ent),
							"tellraw @a[tag=!" + entity.m_7755_().getString() + ",x=" + new DecimalFormat("##").format(x) + ",y=" + new DecimalFormat("##").format(y) + ",z=" + new DecimalFormat("##").format(z) + ",distance=0.." + new DecimalFormat("##").format(distance)
									+ "] [\"\",{\"text\":\"" + startBracketName + "\",\"color\":\"" + startBracketColor + "\"},{\"text\":\"L\",\"color\":\"green\"},{\"text\":\"" + endBracketName + " \",\"color\":\"" + endBracketColor + "\"},{\"text\":\"" + startBracketName + "\",\"color\":\"" + startBracketColor
									+ "\"},{\"text\":\"" + worldName + "\",\"color\":\"" + worldColor
									+ "\",\"hoverEvent\":{\"action\":\"show_text\",\"contents\":[{\"text\":\"X:\",\"color\":\"red\"},{\"text\":\" " + new DecimalFormat("##").format(entity.m_20185_()) + "\",\"color\":\"white\"},\"" + newline
									+ "\",{\"text\":\"Y:\",\"color\":\"green\"},{\"text\":\" " + new DecimalFormat("##").format(entity.m_20186_()) + "\",\"color\":\"white\"},\"" + newline
									+ "\",{\"text\":\"Z:\",\"color\":\"blue\"},{\"text\":\" " + new DecimalFormat("##").format(entity.m_20189_()) + "\",\"color\":\"white\"},\"" + newline
									+ "\",{\"text\":\"Time:\",\"color\":\"yellow\"},{\"text\":\" " + world.m_8044_() % 24000L + "\",\"color\":\"white\"}]}},{\"text\":\"" + endBracketName + " \",\"color\":\"" + endBracketColor + "\"},{\"text\":\""
									+ startBracketName + "\",\"color\":\"" + startBracketColor + "\"},{\"text\":\"" + prefixName + "\",\"color\":\"" + prefixColor + "\"},{\"text\":\"" + endBracketName + " \",\"color\":\"" + endBracketColor + "\"},{\"text\":\"" + startBracketName + "\",\"color\":\"" + startBracketColor
									+ "\"},{\"text\":\"" + nickname + "\",\"color\":\"" + nameColor
									+ "\",\"hoverEvent\":{\"action\":\"show_text\",\"contents\":[{\"text\":\"Name:\",\"color\":\"aqua\"},{\"text\":\" " + entity.m_5446_().getString() + "\",\"color\":\"white\"},\"" + newline
									+ "\",{\"text\":\"Status:\",\"color\":\"light_purple\"},{\"text\":\" " + status + "\",\"color\":\"" + statusColor + "\"},\"" + newline
									+ "\",{\"text\":\"Health:\",\"color\":\"red\"},{\"text\":\" " + ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1.0F)) + "\",\"color\":\"white\"},\"" + newline
									+ "\",{\"text\":\"Food:\",\"color\":\"green\"},{\"text\":\" " + (entity instanceof Player _player ? _player.m_36324_().m_38702_() : 0) + "\",\"color\":\"white\"},\"" + newline
									+ "\",{\"text\":\"Oxygen:\",\"color\":\"blue\"},{\"text\":\" " + entity.m_20146_() + "\",\"color\":\"white\"},\"" + newline
									+ "\",{\"text\":\"Armor:\",\"color\":\"gray\"},{\"text\":\" " + ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21230_() : 0)) + "\",\"color\":\"white\"},\"" + newline
									+ "\",{\"text\":\"XP:\",\"color\":\"yellow\"},{\"text\":\" " + (entity instanceof Player _player ? _player.f_36078_ : 0) + "\",\"color\":\"white\"},\"" + newline + "\",\"" + newline
									+ "\",{\"text\":\"Shop:\",\"color\":\"gray\"},{\"text\":\" "
									+ new DecimalFormat("##").format((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).shopPosX) + " "
									+ new DecimalFormat("##").format((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).shopPosY) + " "
									+ new DecimalFormat("##").format((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).shopPosZ) + " in "
									+ MessageSubScriptProcedure.jsonText((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).shopWorld) + "\",\"color\":\"white\"}]}},{\"text\":\"" + endBracketName
									+ " \",\"color\":\"" + endBracketColor + "\"},{\"text\":\"" + startBracketName + "\",\"color\":\"" + startBracketColor + "\"},{\"text\":\"" + suffixName + "\",\"color\":\"" + suffixColor + "\"},{\"text\":\"" + endBracketName + "\",\"color\":\"" + endBracketColor
									+ "\"},{\"text\":\": \",\"color\":\"white\"},{\"text\":\"" + text + "\",\"color\":\"" + messageColor + "\"}]");
			}
		} else {
			{
				// This is the same command as the shop branch without the Shop hover entry, so any
				// change to the shared layout must be repeated in both strings.
				Entity _ent = entity;
				// Same dispatch guard as above: no command is sent when m_5776_ is true or
				// m_20194_ returns null.
				if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null)
					_ent.m_20194_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.f_19853_ instanceof ServerLevel _level ? _level : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(),
									_ent.f_19853_.m_7654_(), _ent),
							"tellraw @a[tag=!" + entity.m_7755_().getString() + ",x=" + new DecimalFormat("##").format(x) + ",y=" + new DecimalFormat("##").format(y) + ",z=" + new DecimalFormat("##").format(z) + ",distance=0.." + new DecimalFormat("##").format(distance)
									+ "] [\"\",{\"text\":\"" + startBracketName + "\",\"color\":\"" + startBracketColor + "\"},{\"text\":\"L\",\"color\":\"green\"},{\"text\":\"" + endBracketName + " \",\"color\":\"" + endBracketColor + "\"},{\"text\":\"" + startBracketName + "\",\"color\":\"" + startBracketColor
									+ "\"},{\"text\":\"" + worldName + "\",\"color\":\"" + worldColor
									+ "\",\"hoverEvent\":{\"action\":\"show_text\",\"contents\":[{\"text\":\"X:\",\"color\":\"red\"},{\"text\":\" " + new DecimalFormat("##").format(entity.m_20185_()) + "\",\"color\":\"white\"},\"" + newline
									+ "\",{\"text\":\"Y:\",\"color\":\"green\"},{\"text\":\" " + new DecimalFormat("##").format(entity.m_20186_()) + "\",\"color\":\"white\"},\"" + newline
									+ "\",{\"text\":\"Z:\",\"color\":\"blue\"},{\"text\":\" " + new DecimalFormat("##").format(entity.m_20189_()) + "\",\"color\":\"white\"},\"" + newline
									+ "\",{\"text\":\"Time:\",\"color\":\"yellow\"},{\"text\":\" " + world.m_8044_() % 24000L + "\",\"color\":\"white\"}]}},{\"text\":\"" + endBracketName + " \",\"color\":\"" + endBracketColor + "\"},{\"text\":\""
									+ startBracketName + "\",\"color\":\"" + startBracketColor + "\"},{\"text\":\"" + prefixName + "\",\"color\":\"" + prefixColor + "\"},{\"text\":\"" + endBracketName + " \",\"color\":\"" + endBracketColor + "\"},{\"text\":\"" + startBracketName + "\",\"color\":\"" + startBracketColor
									+ "\"},{\"text\":\"" + nickname + "\",\"color\":\"" + nameColor
									+ "\",\"hoverEvent\":{\"action\":\"show_text\",\"contents\":[{\"text\":\"Name:\",\"color\":\"aqua\"},{\"text\":\" " + entity.m_5446_().getString() + "\",\"color\":\"white\"},\"" + newline
									+ "\",{\"text\":\"Status:\",\"color\":\"light_purple\"},{\"text\":\" " + status + "\",\"color\":\"" + statusColor + "\"},\"" + newline
									+ "\",{\"text\":\"Health:\",\"color\":\"red\"},{\"text\":\" " + ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1.0F)) + "\",\"color\":\"white\"},\"" + newline
									+ "\",{\"text\":\"Food:\",\"color\":\"green\"},{\"text\":\" " + (entity instanceof Player _player ? _player.m_36324_().m_38702_() : 0) + "\",\"color\":\"white\"},\"" + newline
									+ "\",{\"text\":\"Oxygen:\",\"color\":\"blue\"},{\"text\":\" " + entity.m_20146_() + "\",\"color\":\"white\"},\"" + newline
									+ "\",{\"text\":\"Armor:\",\"color\":\"gray\"},{\"text\":\" " + ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21230_() : 0)) + "\",\"color\":\"white\"},\"" + newline
									+ "\",{\"text\":\"XP:\",\"color\":\"yellow\"},{\"text\":\" " + (entity instanceof Player _player ? _player.f_36078_ : 0) + "\",\"color\":\"white\"}]}},{\"text\":\"" + endBracketName
									+ " \",\"color\":\"" + endBracketColor + "\"},{\"text\":\"" + startBracketName + "\",\"color\":\"" + startBracketColor + "\"},{\"text\":\"" + suffixName + "\",\"color\":\"" + suffixColor + "\"},{\"text\":\"" + endBracketName + "\",\"color\":\"" + endBracketColor
									+ "\"},{\"text\":\": \",\"color\":\"white\"},{\"text\":\"" + text + "\",\"color\":\"" + messageColor + "\"}]");
			}
		}
	}
}
