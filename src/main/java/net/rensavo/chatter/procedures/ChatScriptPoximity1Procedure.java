/*
 * Sends a chat line from one entity to nearby players by building a `tellraw` command with a JSON
 * text component and running it on the server as that entity. `execute` first writes two values
 * into the player-variables capability, syncing after each write: the persistent `ChatterWorld`
 * string and, when the nickname is empty, a default nickname. It then reads the cosmetic fields
 * back from the same capability and passes each string it will embed through `jsonEscape`. Last,
 * it picks one of two command strings that differ only in a Shop hover line. The writes come
 * before the reads so the copied world and the default nickname already appear in this message.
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
 * Stateless holder for the procedure; its only entry point is the static `execute`, and it keeps
 * no fields between calls.
 */
public class ChatScriptPoximity1Procedure {
    /**
     * The x, y, z arguments only centre the recipient selector, while the hover coordinates come
     * from the entity's own position, so the two can differ when a caller passes another point.
     */
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, String text) {
        // With a null entity or null text nothing is synced and no command runs.
        if (entity == null || text == null)
            return;
        // Every local gets its value from the capability below; the empty initial values are never
        // used in the command.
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
        // The Java literal is a backslash followed by n, two characters. Placed as a quoted
        // element in the hover contents array, the JSON parser reads it as a line break between
        // hover lines.
        newline = "\\n";
        {
            // Reads the string stored under the `ChatterWorld` key in the entity's persistent data
            // and copies it into the capability's `world` field. When the capability is absent,
            // `ifPresent` skips the write and the sync.
            String _setval = (entity.getPersistentData().m_128461_("ChatterWorld"));
            entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                capability.world = _setval;
                capability.syncPlayerVariables(entity);
            });
        }
        // Only an empty nickname is replaced, so a nickname set elsewhere survives every message.
        if ((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).nickname.equals("")) {
            // The default nickname is the text of the entity's display-name component.
            String _setval = ((entity.m_5446_().getString()));
            entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                capability.nickname = _setval;
                capability.syncPlayerVariables(entity);
            });
        }
        // Appending an empty string turns a null world into the text "null" before the length
        // test. Truncation works on the raw value, before escaping, so a 16-character name that
        // holds quotes grows past 16 once escaped. For example, "AVeryLongWorldName1" (19
        // characters) becomes "AVeryLongWorldNa".
        if (((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).world + "").length() > 16) {
            worldName = ((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).world + "").substring(0, 16);
        } else {
            worldName = ((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).world + "");
        }
        // Each read fetches the capability again; when it is absent, `orElse` returns a fresh
        // `PlayerVariables`, so its default field values go into the message.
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
        // This is a double, later rounded by the same whole-number format as the coordinates to
        // form the selector's upper distance bound.
        proximityChatDistance = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).proximityChatDistance;
        // Escaping is needed because every value below is spliced between JSON string quotes in
        // the command. An unescaped quote in a world name would end the string early, leaving JSON
        // that `tellraw` cannot parse.
        worldName = jsonEscape(worldName);
        worldColor = jsonEscape(worldColor);
        startBracketColor = jsonEscape(startBracketColor);
        startBracketName = jsonEscape(startBracketName);
        endBracketColor = jsonEscape(endBracketColor);
        endBracketName = jsonEscape(endBracketName);
        nameColor = jsonEscape(nameColor);
        nickname = jsonEscape(nickname);
        messageColor = jsonEscape(messageColor);
        status = jsonEscape(status);
        statusColor = jsonEscape(statusColor);
        // The chat text itself is escaped the same way. A message such as `say "hi"` reaches the
        // command as `say \"hi\"` and still shows with its quotes.
        text = jsonEscape(text);
        // The display name is escaped on its own because the hover shows it under "Name:", next to
        // the visible nickname, which may differ from it.
        String displayName = jsonEscape(entity.m_5446_().getString());
        // The message goes to every player within the proximity chat distance, as a command run by the sender
        if ((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).hasShop) {
            // Runs only when the level is not client-side and a server is present. The command
            // runs at permission level 4 with the sender as its source. The selector targets every
            // player within proximityChatDistance of x, y, z, except players carrying a tag equal
            // to the sender's name. DecimalFormat("##") prints whole numbers rounded
            // half-even, so 12.5 gives 12, 13.5 gives 14 and a distance of 30.6 gives 31. In the
            // hover text, Time is the remainder modulo 24000, so 30000 shows as 6000. An entity
            // that is not living shows -1.0 health and 0 armor. An entity that is not a player
            // shows 0 food and 0 XP. Only this branch adds the Shop line, with the rounded shop
            // position and the escaped shopWorld.
            if (!entity.f_19853_.m_5776_() && entity.m_20194_() != null)
                entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(),
                        entity.f_19853_ instanceof ServerLevel _level ? _level : null, 4, entity.m_7755_().getString(),
                        entity.m_5446_(), entity.f_19853_.m_7654_(), entity),
                        ("tellraw @a[tag=!" + entity.m_7755_().getString() + ",x=" + new java.text.DecimalFormat("##").format(x) + ",y="
                                + new java.text.DecimalFormat("##").format(y) + ",z=" + new java.text.DecimalFormat("##").format(z) + ",distance=0.."
                                + new java.text.DecimalFormat("##").format(proximityChatDistance) + "] [\"\",{\"text\":\"" + startBracketName
                                + "\",\"color\":\"" + startBracketColor + "\"},{\"text\":\"L\",\"color\":\"green\"},{\"text\":\"" + endBracketName
                                + " \",\"color\":\"" + endBracketColor + "\"},{\"text\":\"" + startBracketName + "\",\"color\":\"" + startBracketColor
                                + "\"},{\"text\":\"" + worldName + "\",\"color\":\"" + worldColor + "\",\"hoverEvent\":{\"action\":\"show_text\",\"contents\":[{\"text\":\"X:\",\"color\":\"red\"},{\"text\":\" "
                                + new java.text.DecimalFormat("##").format(entity.m_20185_()) + "\",\"color\":\"white\"},\"" + newline
                                + "\",{\"text\":\"Y:\",\"color\":\"green\"},{\"text\":\" " + new java.text.DecimalFormat("##").format(entity.m_20186_())
                                + "\",\"color\":\"white\"},\"" + newline + "\",{\"text\":\"Z:\",\"color\":\"blue\"},{\"text\":\" "
                                + new java.text.DecimalFormat("##").format(entity.m_20189_()) + "\",\"color\":\"white\"},\"" + newline
                                + "\",{\"text\":\"Time:\",\"color\":\"yellow\"},{\"text\":\" " + (world.m_8044_() % 24000L) + "\",\"color\":\"white\"}]}},{\"text\":\""
                                + endBracketName + " \",\"color\":\"" + endBracketColor + "\"},{\"text\":\"" + startBracketName + "\",\"color\":\""
                                + startBracketColor + "\"},{\"text\":\"" + nickname + "\",\"color\":\"" + nameColor
                                + "\",\"hoverEvent\":{\"action\":\"show_text\",\"contents\":[{\"text\":\"Name:\",\"color\":\"aqua\"},{\"text\":\" "
                                + displayName + "\",\"color\":\"white\"},\"" + newline
                                + "\",{\"text\":\"Status:\",\"color\":\"light_purple\"},{\"text\":\" " + status
                                + "\",\"color\":\"" + statusColor + "\"},\"" + newline + "\",{\"text\":\"Health:\",\"color\":\"red\"},{\"text\":\" "
                                + (entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1.0F) + "\",\"color\":\"white\"},\""
                                + newline + "\",{\"text\":\"Food:\",\"color\":\"green\"},{\"text\":\" "
                                + ((entity instanceof Player _plr ? _plr.m_36324_().m_38702_() : 0)) + "\",\"color\":\"white\"},\""
                                + newline + "\",{\"text\":\"Oxygen:\",\"color\":\"blue\"},{\"text\":\" " + entity.m_20146_()
                                + "\",\"color\":\"white\"},\"" + newline + "\",{\"text\":\"Armor:\",\"color\":\"gray\"},{\"text\":\" "
                                + (entity instanceof LivingEntity _livEnt ? _livEnt.m_21230_() : 0) + "\",\"color\":\"white\"},\""
                                + newline + "\",{\"text\":\"XP:\",\"color\":\"yellow\"},{\"text\":\" " + (entity instanceof Player _plr ? _plr.f_36078_ : 0) + "\",\"color\":\"white\"},\""
                                + newline + "\",\"" + newline + "\",{\"text\":\"Shop:\",\"color\":\"gray\"},{\"text\":\" "
                                + new java.text.DecimalFormat("##").format((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).shopPosX)
                                + " " + new java.text.DecimalFormat("##").format((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).shopPosY)
                                + " " + new java.text.DecimalFormat("##").format((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).shopPosZ)
                                + " in " + jsonEscape((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).shopWorld)
                                + "\",\"color\":\"white\"}]}},{\"text\":\"" + endBracketName + "\",\"color\":\"" + endBracketColor
                                + "\"},{\"text\":\": \",\"color\":\"white\"},{\"text\":\"" + text + "\",\"color\":\"" + messageColor + "\"}]"));
        } else {
            // Same guard as the other branch: the command runs only on the server side and only
            // when a server is reachable. It uses the same source and selector. The JSON here
            // closes the nickname hover right after the XP line, so players without a shop get no
            // blank line and no Shop entry.
            if (!entity.f_19853_.m_5776_() && entity.m_20194_() != null)
                entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(),
                        entity.f_19853_ instanceof ServerLevel _level ? _level : null, 4, entity.m_7755_().getString(),
                        entity.m_5446_(), entity.f_19853_.m_7654_(), entity),
                        ("tellraw @a[tag=!" + entity.m_7755_().getString() + ",x=" + new java.text.DecimalFormat("##").format(x) + ",y="
                                + new java.text.DecimalFormat("##").format(y) + ",z=" + new java.text.DecimalFormat("##").format(z) + ",distance=0.."
                                + new java.text.DecimalFormat("##").format(proximityChatDistance) + "] [\"\",{\"text\":\"" + startBracketName
                                + "\",\"color\":\"" + startBracketColor + "\"},{\"text\":\"L\",\"color\":\"green\"},{\"text\":\"" + endBracketName
                                + " \",\"color\":\"" + endBracketColor + "\"},{\"text\":\"" + startBracketName + "\",\"color\":\"" + startBracketColor
                                + "\"},{\"text\":\"" + worldName + "\",\"color\":\"" + worldColor + "\",\"hoverEvent\":{\"action\":\"show_text\",\"contents\":[{\"text\":\"X:\",\"color\":\"red\"},{\"text\":\" "
                                + new java.text.DecimalFormat("##").format(entity.m_20185_()) + "\",\"color\":\"white\"},\"" + newline
                                + "\",{\"text\":\"Y:\",\"color\":\"green\"},{\"text\":\" " + new java.text.DecimalFormat("##").format(entity.m_20186_())
                                + "\",\"color\":\"white\"},\"" + newline + "\",{\"text\":\"Z:\",\"color\":\"blue\"},{\"text\":\" "
                                + new java.text.DecimalFormat("##").format(entity.m_20189_()) + "\",\"color\":\"white\"},\"" + newline
                                + "\",{\"text\":\"Time:\",\"color\":\"yellow\"},{\"text\":\" " + (world.m_8044_() % 24000L) + "\",\"color\":\"white\"}]}},{\"text\":\""
                                + endBracketName + " \",\"color\":\"" + endBracketColor + "\"},{\"text\":\"" + startBracketName + "\",\"color\":\""
                                + startBracketColor + "\"},{\"text\":\"" + nickname + "\",\"color\":\"" + nameColor
                                + "\",\"hoverEvent\":{\"action\":\"show_text\",\"contents\":[{\"text\":\"Name:\",\"color\":\"aqua\"},{\"text\":\" "
                                + displayName + "\",\"color\":\"white\"},\"" + newline
                                + "\",{\"text\":\"Status:\",\"color\":\"light_purple\"},{\"text\":\" " + status
                                + "\",\"color\":\"" + statusColor + "\"},\"" + newline + "\",{\"text\":\"Health:\",\"color\":\"red\"},{\"text\":\" "
                                + (entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1.0F) + "\",\"color\":\"white\"},\""
                                + newline + "\",{\"text\":\"Food:\",\"color\":\"green\"},{\"text\":\" "
                                + ((entity instanceof Player _plr ? _plr.m_36324_().m_38702_() : 0)) + "\",\"color\":\"white\"},\""
                                + newline + "\",{\"text\":\"Oxygen:\",\"color\":\"blue\"},{\"text\":\" " + entity.m_20146_()
                                + "\",\"color\":\"white\"},\"" + newline + "\",{\"text\":\"Armor:\",\"color\":\"gray\"},{\"text\":\" "
                                + (entity instanceof LivingEntity _livEnt ? _livEnt.m_21230_() : 0) + "\",\"color\":\"white\"},\""
                                + newline + "\",{\"text\":\"XP:\",\"color\":\"yellow\"},{\"text\":\" " + (entity instanceof Player _plr ? _plr.f_36078_ : 0) + "\",\"color\":\"white\"}]}},{\"text\":\""
                                + endBracketName + "\",\"color\":\"" + endBracketColor + "\"},{\"text\":\": \",\"color\":\"white\"},{\"text\":\"" + text + "\",\"color\":\"" + messageColor + "\"}]"));
        }
    }

    /**
     * Makes any string fit inside a JSON string literal, with no surrounding quotes added. Only
     * double quotes, backslashes and control characters below 0x20 are changed; all other
     * characters, including non-ASCII ones, pass through as they are.
     */
    private static String jsonEscape(String value) {
        // Because the parameter is a String, this resolves to `valueOf(Object)`, so a null value
        // becomes the four characters "null" instead of throwing.
        String s = String.valueOf(value);
        // The input length is only a starting capacity; the builder grows when escapes make the
        // output longer.
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // Quote and backslash each get a leading backslash, so `a"b\` becomes `a\"b\\`.
            if (c == '"' || c == '\\') {
                sb.append('\\').append(c);
            } else if (c < 0x20) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        // On an empty input the loop never runs and the result is an empty string.
        return sb.toString();
    }
}
