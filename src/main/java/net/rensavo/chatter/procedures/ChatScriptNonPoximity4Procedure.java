/*
 * Broadcasts one chat line from an entity as a single tellraw command built from the sender's
 * stored chat style. It first copies the "ChatterWorld" entry of the entity's persistent data into
 * the player-variables capability and fills in a blank nickname. It then reads every style field
 * back from that capability, escapes the player-set text, and picks one of four message layouts.
 * The world-chat flag chooses between a "W" line sent only to players whose own ChatterWorld data
 * matches and a "G" line sent to all. The shop flag adds a shop line to the name's hover text.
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
 * Has no instance state, so every call reads and writes the sender's capability afresh instead of
 * keeping anything between messages.
 */
public class ChatScriptNonPoximity4Procedure {
	/**
	 * Returns without sending anything when the entity or the message is null; world is read only
	 * for its day time, shown in the hover text of the world name.
	 */
	public static void execute(LevelAccessor world, Entity entity, String ChatterMessage) {
		if (entity == null || ChatterMessage == null)
			return;
		double ChatRad = 0;
		String nameColor = "";
		String prefixColor = "";
		String messageColor = "";
		String nickname = "";
		String ChatterOpenerColor = "";
		String ChatterOpenerName = "";
		String ChatterCloserColor = "";
		String ChatterCloserName = "";
		String CustomPrefixName = "";
		String CustomSuffixColor = "";
		String CustomSuffixName = "";
		String WorldColor = "";
		String WorldName = "";
		String newLine = "";
		String StatusName = "";
		String StatusColor = "";
		// The Java literal "\\n" holds a backslash and an n, which the JSON parser behind tellraw
		// reads as a newline escape, so each bare "\n" string component in the hover contents
		// starts a new line.
		newLine = "\\n";
		String finalWorld = "";
		// CompoundTag.getString gives an empty string when the key is missing, so finalWorld is
		// never null; it is used both for the capability and, unchanged and unescaped, inside the
		// world-chat selector.
		finalWorld = entity.getPersistentData().getString("ChatterWorld");
		{
			// Copied into an effectively final local so the lambda below can capture it.
			String _setval = finalWorld;
			// ifPresent means the write and sync happen only when the entity carries the
			// capability; without it nothing is stored and every later read falls back to a fresh
			// PlayerVariables with that class's default values.
			entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				// This write has to come before the reads below, so that WorldName reflects the
				// current persistent-data world and not an older capability value.
				capability.world = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// A blank nickname is replaced by the display name and stored, so the nickname read
		// further down is the display name rather than an empty string, and later messages skip
		// this step.
		if ((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).nickname.equals("")) {
			nickname = entity.getDisplayName().getString();
			{
				// Same capture pattern as the world write: the value goes into a final local and
				// is written only if the capability is present.
				String _setval = nickname;
				entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.nickname = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		// The shown world name is cut to at most 16 characters
		if (("" + (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).world).length() > 16) {
			// The "" + prefix turns a null world into the text "null" instead of throwing; a
			// 20-character world name keeps its first 16 characters, indices 0 to 15.
			WorldName = ("" + (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).world).substring(0, 16);
		} else {
			// World names of 16 characters or fewer pass through unchanged.
			WorldName = "" + (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).world;
		}
		// Each style field is fetched with its own capability lookup; if the capability is absent,
		// each lookup builds a separate default PlayerVariables, so all fields then carry the
		// defaults.
		WorldColor = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).worldColor;
		ChatterOpenerColor = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).startBracketColor;
		ChatterOpenerName = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).startBracketName;
		ChatterCloserColor = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).endBracketColor;
		ChatterCloserName = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).endBracketName;
		prefixColor = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).prefixColor;
		CustomSuffixColor = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).suffixColor;
		CustomSuffixName = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).suffixName;
		CustomPrefixName = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).prefixName;
		nameColor = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).nameColor;
		// Read after the defaulting step above, so a sender whose nickname was blank sees the
		// display name it just received.
		nickname = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).nickname;
		messageColor = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).messageColor;
		StatusName = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).statusName;
		StatusColor = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).statusColor;
		// Player-set text is escaped before it is spliced into the tellraw JSON.
		ChatterOpenerName = MessageSubScriptProcedure.jsonText(ChatterOpenerName);
		// Opener and closer names appear many times in every layout, so escaping them once here
		// covers each occurrence in all four commands.
		ChatterCloserName = MessageSubScriptProcedure.jsonText(ChatterCloserName);
		CustomPrefixName = MessageSubScriptProcedure.jsonText(CustomPrefixName);
		CustomSuffixName = MessageSubScriptProcedure.jsonText(CustomSuffixName);
		nickname = MessageSubScriptProcedure.jsonText(nickname);
		StatusName = MessageSubScriptProcedure.jsonText(StatusName);
		// Escaping reassigns the parameter, so the raw message text is not available after this
		// line; the escaped form is what every layout inserts last.
		ChatterMessage = MessageSubScriptProcedure.jsonText(ChatterMessage);
		ChatRad = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).proximityChatDistance;
		// Four layouts follow: world chat with or without shop, then global chat with or without
		// shop. They differ only in the selector, the one-letter channel tag and its colour, and
		// whether the name hover ends with a shop line. World chat reaches players without the tag
		// ChatterBlockGlobalChat, without a tag equal to the sender's name, and whose ForgeData
		// ChatterWorld equals finalWorld.
		if ((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).worldChatEnabled) {
			// The shop layout is the same as the one in the else branch below, plus a blank line
			// and a "Shop:" entry at the end of the name's hover text.
			if ((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).hasShop) {
				{
					// _ent aliases entity only inside this block for building the command source.
					Entity _ent = entity;
					// Commands can only run through a server, so on the client side or when no
					// server is reachable the message is dropped silently with no fallback.
					if (!_ent.level.isClientSide() && _ent.getServer() != null) {
						// CommandSource.NULL discards the command's feedback, permission level 4
						// lets tellraw use selectors, and the sender's position, rotation, level
						// and names give the command its context. DecimalFormat("##") prints
						// coordinates as whole numbers with half-even rounding, so X 12.7 shows
						// "13" and 2.5 shows "2". dayTime % 24000 keeps only the time within the
						// current day: 30000 shows 6000. Health shows as a float such as "20.0",
						// or -1 for a non-living entity.
						_ent.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
										_ent.level instanceof ServerLevel _level ? _level : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level.getServer(), _ent),
								"tellraw @a[tag=!ChatterBlockGlobalChat,tag=!" + entity.getName().getString() + ",nbt={ForgeData:{ChatterWorld:\"" + finalWorld + "\"}}] [\"\",{\"text\":\"" + ChatterOpenerName
										+ "\",\"color\":\"" + ChatterOpenerColor + "\"},{\"text\":\"W\",\"color\":\"yellow\"},{\"text\":\"" + ChatterCloserName + " \",\"color\":\"" + ChatterCloserColor + "\"},{\"text\":\""
										+ ChatterOpenerName + "\",\"color\":\"" + ChatterOpenerColor + "\"},{\"text\":\"" + WorldName + "\",\"color\":\"" + WorldColor
										+ "\",\"hoverEvent\":{\"action\":\"show_text\",\"contents\":[{\"text\":\"X:\",\"color\":\"red\"},{\"text\":\" " + new java.text.DecimalFormat("##").format(entity.getX())
										+ "\",\"color\":\"white\"},\"" + newLine + "\",{\"text\":\"Y:\",\"color\":\"green\"},{\"text\":\" " + new java.text.DecimalFormat("##").format(entity.getY())
										+ "\",\"color\":\"white\"},\"" + newLine + "\",{\"text\":\"Z:\",\"color\":\"blue\"},{\"text\":\" " + new java.text.DecimalFormat("##").format(entity.getZ()) + "\",\"color\":\"white\"},\""
										+ newLine + "\",{\"text\":\"Time:\",\"color\":\"yellow\"},{\"text\":\" " + (world.dayTime() % 24000L) + "\",\"color\":\"white\"}]}},{\"text\":\"" + ChatterCloserName + " \",\"color\":\""
										+ ChatterCloserColor + "\"},{\"text\":\"" + ChatterOpenerName + "\",\"color\":\"" + ChatterOpenerColor + "\"},{\"text\":\"" + CustomPrefixName + "\",\"color\":\""
										+ prefixColor + "\"},{\"text\":\"" + ChatterCloserName + " \",\"color\":\"" + ChatterCloserColor + "\"},{\"text\":\"" + ChatterOpenerName + "\",\"color\":\""
										+ ChatterOpenerColor + "\"},{\"text\":\"" + nickname + "\",\"color\":\"" + nameColor + "\",\"hoverEvent\":{\"action\":\"show_text\",\"contents\":[{\"text\":\"Name:\",\"color\":\"aqua\"},{\"text\":\" "
										+ entity.getDisplayName().getString() + "\",\"color\":\"white\"},\"" + newLine + "\",{\"text\":\"Status:\",\"color\":\"light_purple\"},{\"text\":\" " + StatusName
										+ "\",\"color\":\"" + StatusColor + "\"},\"" + newLine + "\",{\"text\":\"Health:\",\"color\":\"red\"},{\"text\":\" "
										+ (entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) + "\",\"color\":\"white\"},\"" + newLine + "\",{\"text\":\"Food:\",\"color\":\"green\"},{\"text\":\" "
										+ ((entity instanceof Player _pl) ? _pl.getFoodData().getFoodLevel() : 0) + "\",\"color\":\"white\"},\"" + newLine + "\",{\"text\":\"Oxygen:\",\"color\":\"blue\"},{\"text\":\" "
										+ entity.getAirSupply() + "\",\"color\":\"white\"},\"" + newLine + "\",{\"text\":\"Armor:\",\"color\":\"gray\"},{\"text\":\" "
										+ (entity instanceof LivingEntity _livEnt ? _livEnt.getArmorValue() : 0) + "\",\"color\":\"white\"},\"" + newLine + "\",{\"text\":\"XP:\",\"color\":\"yellow\"},{\"text\":\" "
										+ ((entity instanceof Player _plr ? _plr.experienceLevel : 0)) + "\",\"color\":\"white\"},\"" + newLine + "\",\"" + newLine + "\",{\"text\":\"Shop:\",\"color\":\"gray\"},{\"text\":\" "
										+ new java.text.DecimalFormat("##").format((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).shopPosX)
										+ " " + new java.text.DecimalFormat("##").format((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).shopPosY)
										+ " " + new java.text.DecimalFormat("##").format((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).shopPosZ)
										+ " in " + MessageSubScriptProcedure.jsonText((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).shopWorld) + "\",\"color\":\"white\"}]}},{\"text\":\""
										+ ChatterCloserName + " \",\"color\":\"" + ChatterCloserColor + "\"},{\"text\":\"" + ChatterOpenerName + "\",\"color\":\"" + ChatterOpenerColor + "\"},{\"text\":\""
										+ CustomSuffixName + "\",\"color\":\"" + CustomSuffixColor + "\"},{\"text\":\"" + ChatterCloserName + "\",\"color\":\"" + ChatterCloserColor + "\"},{\"text\":\": \",\"color\":\"white\"},{\"text\":\""
										+ ChatterMessage + "\",\"color\":\"" + messageColor + "\"}]");
					}
				}
			} else {
				{
					// World chat without a shop: the selector and the "W" tag match the branch
					// above, but the name hover ends after the XP line.
					Entity _ent = entity;
					// Same server-side guard as the shop branch; without it there is no command
					// dispatcher to send through.
					if (!_ent.level.isClientSide() && _ent.getServer() != null) {
						// The hover fields are the same: rounded coordinates, day time modulo
						// 24000, and health, food, oxygen, armor and XP, where food and XP fall
						// back to 0 for entities that are not players and armor falls back to 0
						// for entities that are not living.
						_ent.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
										_ent.level instanceof ServerLevel _level ? _level : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level.getServer(), _ent),
								"tellraw @a[tag=!ChatterBlockGlobalChat,tag=!" + entity.getName().getString() + ",nbt={ForgeData:{ChatterWorld:\"" + finalWorld + "\"}}] [\"\",{\"text\":\"" + ChatterOpenerName
										+ "\",\"color\":\"" + ChatterOpenerColor + "\"},{\"text\":\"W\",\"color\":\"yellow\"},{\"text\":\"" + ChatterCloserName + " \",\"color\":\"" + ChatterCloserColor + "\"},{\"text\":\""
										+ ChatterOpenerName + "\",\"color\":\"" + ChatterOpenerColor + "\"},{\"text\":\"" + WorldName + "\",\"color\":\"" + WorldColor
										+ "\",\"hoverEvent\":{\"action\":\"show_text\",\"contents\":[{\"text\":\"X:\",\"color\":\"red\"},{\"text\":\" " + new java.text.DecimalFormat("##").format(entity.getX())
										+ "\",\"color\":\"white\"},\"" + newLine + "\",{\"text\":\"Y:\",\"color\":\"green\"},{\"text\":\" " + new java.text.DecimalFormat("##").format(entity.getY())
										+ "\",\"color\":\"white\"},\"" + newLine + "\",{\"text\":\"Z:\",\"color\":\"blue\"},{\"text\":\" " + new java.text.DecimalFormat("##").format(entity.getZ()) + "\",\"color\":\"white\"},\""
										+ newLine + "\",{\"text\":\"Time:\",\"color\":\"yellow\"},{\"text\":\" " + (world.dayTime() % 24000L) + "\",\"color\":\"white\"}]}},{\"text\":\"" + ChatterCloserName + " \",\"color\":\""
										+ ChatterCloserColor + "\"},{\"text\":\"" + ChatterOpenerName + "\",\"color\":\"" + ChatterOpenerColor + "\"},{\"text\":\"" + CustomPrefixName + "\",\"color\":\""
										+ prefixColor + "\"},{\"text\":\"" + ChatterCloserName + " \",\"color\":\"" + ChatterCloserColor + "\"},{\"text\":\"" + ChatterOpenerName + "\",\"color\":\""
										+ ChatterOpenerColor + "\"},{\"text\":\"" + nickname + "\",\"color\":\"" + nameColor + "\",\"hoverEvent\":{\"action\":\"show_text\",\"contents\":[{\"text\":\"Name:\",\"color\":\"aqua\"},{\"text\":\" "
										+ entity.getDisplayName().getString() + "\",\"color\":\"white\"},\"" + newLine + "\",{\"text\":\"Status:\",\"color\":\"light_purple\"},{\"text\":\" " + StatusName
										+ "\",\"color\":\"" + StatusColor + "\"},\"" + newLine + "\",{\"text\":\"Health:\",\"color\":\"red\"},{\"text\":\" "
										+ (entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) + "\",\"color\":\"white\"},\"" + newLine + "\",{\"text\":\"Food:\",\"color\":\"green\"},{\"text\":\" "
										+ ((entity instanceof Player _pl) ? _pl.getFoodData().getFoodLevel() : 0) + "\",\"color\":\"white\"},\"" + newLine + "\",{\"text\":\"Oxygen:\",\"color\":\"blue\"},{\"text\":\" "
										+ entity.getAirSupply() + "\",\"color\":\"white\"},\"" + newLine + "\",{\"text\":\"Armor:\",\"color\":\"gray\"},{\"text\":\" "
										+ (entity instanceof LivingEntity _livEnt ? _livEnt.getArmorValue() : 0) + "\",\"color\":\"white\"},\"" + newLine + "\",{\"text\":\"XP:\",\"color\":\"yellow\"},{\"text\":\" "
										+ ((entity instanceof Player _plr ? _plr.experienceLevel : 0)) + "\",\"color\":\"white\"}]}},{\"text\":\"" + ChatterCloserName + " \",\"color\":\"" + ChatterCloserColor
										+ "\"},{\"text\":\"" + ChatterOpenerName + "\",\"color\":\"" + ChatterOpenerColor + "\"},{\"text\":\"" + CustomSuffixName + "\",\"color\":\"" + CustomSuffixColor
										+ "\"},{\"text\":\"" + ChatterCloserName + "\",\"color\":\"" + ChatterCloserColor + "\"},{\"text\":\": \",\"color\":\"white\"},{\"text\":\"" + ChatterMessage + "\",\"color\":\""
										+ messageColor + "\"}]");
					}
				}
			}
		} else if ((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).hasShop) {
			{
				// Global chat with a shop: the selector drops the nbt clause, so any player
				// without either excluding tag receives the line whatever their ChatterWorld. The
				// channel tag becomes a blue "G".
				Entity _ent = entity;
				// Messages are dropped on the client side or when no server is reachable, as in
				// the world-chat branches.
				if (!_ent.level.isClientSide() && _ent.getServer() != null) {
					// Two consecutive newline components put a blank line before "Shop:". The shop
					// position is rounded with the same "##" format, and the shop world is escaped
					// inline because it is not among the values escaped earlier.
					_ent.getServer().getCommands().performPrefixedCommand(
							new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
									_ent.level instanceof ServerLevel _level ? _level : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level.getServer(), _ent),
							"tellraw @a[tag=!ChatterBlockGlobalChat,tag=!" + entity.getName().getString() + "] [\"\",{\"text\":\"" + ChatterOpenerName + "\",\"color\":\"" + ChatterOpenerColor
									+ "\"},{\"text\":\"G\",\"color\":\"blue\"},{\"text\":\"" + ChatterCloserName + " \",\"color\":\"" + ChatterCloserColor + "\"},{\"text\":\"" + ChatterOpenerName + "\",\"color\":\""
									+ ChatterOpenerColor + "\"},{\"text\":\"" + WorldName + "\",\"color\":\"" + WorldColor + "\",\"hoverEvent\":{\"action\":\"show_text\",\"contents\":[{\"text\":\"X:\",\"color\":\"red\"},{\"text\":\" "
									+ new java.text.DecimalFormat("##").format(entity.getX()) + "\",\"color\":\"white\"},\"" + newLine + "\",{\"text\":\"Y:\",\"color\":\"green\"},{\"text\":\" "
									+ new java.text.DecimalFormat("##").format(entity.getY()) + "\",\"color\":\"white\"},\"" + newLine + "\",{\"text\":\"Z:\",\"color\":\"blue\"},{\"text\":\" "
									+ new java.text.DecimalFormat("##").format(entity.getZ()) + "\",\"color\":\"white\"},\"" + newLine + "\",{\"text\":\"Time:\",\"color\":\"yellow\"},{\"text\":\" "
									+ (world.dayTime() % 24000L) + "\",\"color\":\"white\"}]}},{\"text\":\"" + ChatterCloserName + " \",\"color\":\"" + ChatterCloserColor + "\"},{\"text\":\""
									+ ChatterOpenerName + "\",\"color\":\"" + ChatterOpenerColor + "\"},{\"text\":\"" + CustomPrefixName + "\",\"color\":\"" + prefixColor + "\"},{\"text\":\""
									+ ChatterCloserName + " \",\"color\":\"" + ChatterCloserColor + "\"},{\"text\":\"" + ChatterOpenerName + "\",\"color\":\"" + ChatterOpenerColor + "\"},{\"text\":\""
									+ nickname + "\",\"color\":\"" + nameColor + "\",\"hoverEvent\":{\"action\":\"show_text\",\"contents\":[{\"text\":\"Name:\",\"color\":\"aqua\"},{\"text\":\" "
									+ entity.getDisplayName().getString() + "\",\"color\":\"white\"},\"" + newLine + "\",{\"text\":\"Status:\",\"color\":\"light_purple\"},{\"text\":\" " + StatusName
									+ "\",\"color\":\"" + StatusColor + "\"},\"" + newLine + "\",{\"text\":\"Health:\",\"color\":\"red\"},{\"text\":\" "
									+ (entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) + "\",\"color\":\"white\"},\"" + newLine + "\",{\"text\":\"Food:\",\"color\":\"green\"},{\"text\":\" "
									+ ((entity instanceof Player _pl) ? _pl.getFoodData().getFoodLevel() : 0) + "\",\"color\":\"white\"},\"" + newLine + "\",{\"text\":\"Oxygen:\",\"color\":\"blue\"},{\"text\":\" "
									+ entity.getAirSupply() + "\",\"color\":\"white\"},\"" + newLine + "\",{\"text\":\"Armor:\",\"color\":\"gray\"},{\"text\":\" "
									+ (entity instanceof LivingEntity _livEnt ? _livEnt.getArmorValue() : 0) + "\",\"color\":\"white\"},\"" + newLine + "\",{\"text\":\"XP:\",\"color\":\"yellow\"},{\"text\":\" "
									+ ((entity instanceof Player _plr ? _plr.experienceLevel : 0)) + "\",\"color\":\"white\"},\"" + newLine + "\",\"" + newLine + "\",{\"text\":\"Shop:\",\"color\":\"gray\"},{\"text\":\" "
									+ new java.text.DecimalFormat("##").format((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).shopPosX) + " "
									+ new java.text.DecimalFormat("##").format((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).shopPosY) + " "
									+ new java.text.DecimalFormat("##").format((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).shopPosZ) + " in "
									+ MessageSubScriptProcedure.jsonText((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).shopWorld) + "\",\"color\":\"white\"}]}},{\"text\":\""
									+ ChatterCloserName + " \",\"color\":\"" + ChatterCloserColor + "\"},{\"text\":\"" + ChatterOpenerName + "\",\"color\":\"" + ChatterOpenerColor + "\"},{\"text\":\"" + CustomSuffixName
									+ "\",\"color\":\"" + CustomSuffixColor + "\"},{\"text\":\"" + ChatterCloserName + "\",\"color\":\"" + ChatterCloserColor + "\"},{\"text\":\": \",\"color\":\"white\"},{\"text\":\"" + ChatterMessage
									+ "\",\"color\":\"" + messageColor + "\"}]");
				}
			}
		} else {
			{
				// Global chat without a shop, reached when both flags are false: same open
				// selector and blue "G" as the previous branch, and the name hover ends after the
				// XP line.
				Entity _ent = entity;
				// Same server-side guard; on the client nothing is sent.
				if (!_ent.level.isClientSide() && _ent.getServer() != null) {
					// The message is the last component and takes messageColor. Every other
					// segment follows the pattern opener, text, closer with its own colour, and
					// the closer after the world, prefix and nickname is followed by a space,
					// while the last closer before ": " is not.
					_ent.getServer().getCommands().performPrefixedCommand(
							new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(),
									_ent.level instanceof ServerLevel _level ? _level : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level.getServer(), _ent),
							"tellraw @a[tag=!ChatterBlockGlobalChat,tag=!" + entity.getName().getString() + "] [\"\",{\"text\":\"" + ChatterOpenerName + "\",\"color\":\"" + ChatterOpenerColor
									+ "\"},{\"text\":\"G\",\"color\":\"blue\"},{\"text\":\"" + ChatterCloserName + " \",\"color\":\"" + ChatterCloserColor + "\"},{\"text\":\"" + ChatterOpenerName + "\",\"color\":\""
									+ ChatterOpenerColor + "\"},{\"text\":\"" + WorldName + "\",\"color\":\"" + WorldColor + "\",\"hoverEvent\":{\"action\":\"show_text\",\"contents\":[{\"text\":\"X:\",\"color\":\"red\"},{\"text\":\" "
									+ new java.text.DecimalFormat("##").format(entity.getX()) + "\",\"color\":\"white\"},\"" + newLine + "\",{\"text\":\"Y:\",\"color\":\"green\"},{\"text\":\" "
									+ new java.text.DecimalFormat("##").format(entity.getY()) + "\",\"color\":\"white\"},\"" + newLine + "\",{\"text\":\"Z:\",\"color\":\"blue\"},{\"text\":\" "
									+ new java.text.DecimalFormat("##").format(entity.getZ()) + "\",\"color\":\"white\"},\"" + newLine + "\",{\"text\":\"Time:\",\"color\":\"yellow\"},{\"text\":\" "
									+ (world.dayTime() % 24000L) + "\",\"color\":\"white\"}]}},{\"text\":\"" + ChatterCloserName + " \",\"color\":\"" + ChatterCloserColor + "\"},{\"text\":\"" + ChatterOpenerName
									+ "\",\"color\":\"" + ChatterOpenerColor + "\"},{\"text\":\"" + CustomPrefixName + "\",\"color\":\"" + prefixColor + "\"},{\"text\":\"" + ChatterCloserName + " \",\"color\":\""
									+ ChatterCloserColor + "\"},{\"text\":\"" + ChatterOpenerName + "\",\"color\":\"" + ChatterOpenerColor + "\"},{\"text\":\"" + nickname + "\",\"color\":\"" + nameColor
									+ "\",\"hoverEvent\":{\"action\":\"show_text\",\"contents\":[{\"text\":\"Name:\",\"color\":\"aqua\"},{\"text\":\" " + entity.getDisplayName().getString()
									+ "\",\"color\":\"white\"},\"" + newLine + "\",{\"text\":\"Status:\",\"color\":\"light_purple\"},{\"text\":\" " + StatusName + "\",\"color\":\"" + StatusColor + "\"},\""
									+ newLine + "\",{\"text\":\"Health:\",\"color\":\"red\"},{\"text\":\" " + (entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) + "\",\"color\":\"white\"},\"" + newLine
									+ "\",{\"text\":\"Food:\",\"color\":\"green\"},{\"text\":\" " + ((entity instanceof Player _pl) ? _pl.getFoodData().getFoodLevel() : 0) + "\",\"color\":\"white\"},\"" + newLine
									+ "\",{\"text\":\"Oxygen:\",\"color\":\"blue\"},{\"text\":\" " + entity.getAirSupply() + "\",\"color\":\"white\"},\"" + newLine
									+ "\",{\"text\":\"Armor:\",\"color\":\"gray\"},{\"text\":\" " + (entity instanceof LivingEntity _livEnt ? _livEnt.getArmorValue() : 0) + "\",\"color\":\"white\"},\"" + newLine
									+ "\",{\"text\":\"XP:\",\"color\":\"yellow\"},{\"text\":\" " + ((entity instanceof Player _plr ? _plr.experienceLevel : 0)) + "\",\"color\":\"white\"}]}},{\"text\":\"" + ChatterCloserName
									+ " \",\"color\":\"" + ChatterCloserColor + "\"},{\"text\":\"" + ChatterOpenerName + "\",\"color\":\"" + ChatterOpenerColor + "\"},{\"text\":\"" + CustomSuffixName + "\",\"color\":\""
									+ CustomSuffixColor + "\"},{\"text\":\"" + ChatterCloserName + "\",\"color\":\"" + ChatterCloserColor + "\"},{\"text\":\": \",\"color\":\"white\"},{\"text\":\"" + ChatterMessage
									+ "\",\"color\":\"" + messageColor + "\"}]");
				}
			}
		}
	}
}
