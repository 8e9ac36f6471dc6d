// Stand-in host (plain stand-in for Minecraft's own commands): the vanilla commands the mod sends: advancement, tag, tellraw (printed with its selector, not delivered) and gamerule.
package net.minecraftforge.host;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.advancements.Advancement;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.ServerAdvancementManager;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.GameRules;

public class VanillaCommands {
	private static final ArgumentType<String> TOKEN = reader -> {
		int start = reader.getCursor(), depth = 0;
		boolean quoted = false;
		while (reader.canRead() && (depth > 0 || quoted || reader.peek() != ' ')) {
			char c = reader.read();
			if (c == '"')
				quoted = !quoted;
			else if (!quoted && (c == '[' || c == '{'))
				depth++;
			else if (!quoted && (c == ']' || c == '}'))
				depth--;
		}
		if (reader.getCursor() == start)
			throw new CommandSyntaxException("Expected an entity or id", reader.getString(), start);
		return reader.getString().substring(start, reader.getCursor());
	};

	public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
		// Only the only and from forms exist here; vanilla advancement also takes everything,
		// through, until and a single criterion after only.
		dispatcher.register(Commands.m_82127_("advancement").requires(source -> source.m_6761_(2)).then(advancement(true)).then(advancement(false)));
		dispatcher.register(Commands.m_82127_("tag").requires(source -> source.m_6761_(2)).then(Commands.m_82129_("targets", TOKEN)
				.then(Commands.m_82127_("add").then(Commands.m_82129_("name", StringArgumentType.word()).executes(context -> tag(context, true))))
				.then(Commands.m_82127_("remove").then(Commands.m_82129_("name", StringArgumentType.word()).executes(context -> tag(context, false))))));
		dispatcher.register(Commands.m_82127_("tellraw").requires(source -> source.m_6761_(2)).then(Commands.m_82129_("targets", TOKEN)
				.then(Commands.m_82129_("message", StringArgumentType.greedyString()).executes(VanillaCommands::tellraw))));
		LiteralArgumentBuilder<CommandSourceStack> gamerule = Commands.m_82127_("gamerule").requires(source -> source.m_6761_(2));
		for (GameRules.Key<?> key : GameRules.types().keySet())
			gamerule.then(Commands.m_82127_(key.m_46328_()).executes(context -> gamerule(context, key, null))
					.then(Commands.m_82129_("value", StringArgumentType.word()).executes(context -> gamerule(context, key, StringArgumentType.getString(context, "value")))));
		dispatcher.register(gamerule);
	}

	private static LiteralArgumentBuilder<CommandSourceStack> advancement(boolean grant) {
		return Commands.m_82127_(grant ? "grant" : "revoke").then(Commands.m_82129_("targets", TOKEN)
				.then(Commands.m_82127_("only").then(Commands.m_82129_("advancement", TOKEN).executes(context -> advancement(context, grant, false))))
				.then(Commands.m_82127_("from").then(Commands.m_82129_("advancement", TOKEN).executes(context -> advancement(context, grant, true)))));
	}

	private static List<Entity> targets(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
		String selector = context.getArgument("targets", String.class);
		CommandSourceStack source = context.getSource();
		List<ServerPlayer> players = source.m_81377_().players();
		List<Entity> found = new ArrayList<>();
		// Only @s, @p, @a and exact player names resolve here; vanilla also has @r and @e, and
		// selector arguments in brackets are not applied, so @a[tag=x] matches no one and fails
		// with No player was found.
		if (selector.equals("@s") && source.m_81373_() != null)
			found.add(source.m_81373_());
		else if (selector.equals("@p"))
			players.stream().filter(player -> player.f_19853_ == source.m_81372_()).min(Comparator.comparingDouble(player -> player.m_20182_().m_82557_(source.m_81371_()))).ifPresent(found::add);
		else if (selector.equals("@a"))
			found.addAll(players);
		else
			players.stream().filter(player -> player.m_7755_().getString().equals(selector)).forEach(found::add);
		if (found.isEmpty())
			throw new CommandSyntaxException("No player was found");
		return found;
	}

	private static int advancement(CommandContext<CommandSourceStack> context, boolean grant, boolean from) throws CommandSyntaxException {
		ResourceLocation id = new ResourceLocation(context.getArgument("advancement", String.class));
		ServerAdvancementManager manager = context.getSource().m_81377_().m_129889_();
		Advancement advancement = manager.m_136041_(id);
		if (advancement == null)
			throw new CommandSyntaxException("Unknown advancement: " + id);
		List<Advancement> selected = new ArrayList<>(List.of(advancement));
		for (int i = 0; from && i < selected.size(); i++)
			for (Advancement child : manager.m_136028_())
				if (selected.get(i).m_138327_().equals(child.parentId()))
					selected.add(child);
		int changed = 0;
		for (Entity target : targets(context))
			for (Advancement each : selected)
				for (String criterion : each.criteria())
					if (target instanceof ServerPlayer player && (grant ? player.m_8960_().m_135988_(each, criterion) : player.m_8960_().m_135998_(each, criterion)))
						changed++;
		if (changed == 0)
			throw new CommandSyntaxException("Couldn't " + (grant ? "grant" : "revoke") + " advancement [" + id + "]: nothing changed");
		context.getSource().m_81354_(Component.m_237113_((grant ? "Granted the advancement [" : "Revoked the advancement [") + id + "]"), true);
		return changed;
	}

	private static int tag(CommandContext<CommandSourceStack> context, boolean add) throws CommandSyntaxException {
		String name = StringArgumentType.getString(context, "name");
		int changed = 0;
		for (Entity target : targets(context))
			if (add ? target.m_20049_(name) : target.m_20137_(name))
				changed++;
		if (changed == 0)
			throw new CommandSyntaxException(add ? "Nothing changed. The players either already have the tag or have too many tags" : "Nothing changed. The players don't have that tag");
		context.getSource().m_81354_(Component.m_237113_((add ? "Added tag '" : "Removed tag '") + name + "'"), true);
		return changed;
	}

	private static int tellraw(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
		String json = StringArgumentType.getString(context, "message");
		try {
			new Gson().getAdapter(JsonElement.class).fromJson(json);
		} catch (IOException | JsonParseException e) {
			throw new CommandSyntaxException("Invalid chat component: " + e.getMessage());
		}
		// The targets are never resolved here, so an unknown name still prints, whereas vanilla
		// fails when no player matches.
		Host.print("[tellraw " + context.getArgument("targets", String.class) + "] " + json);
		return 1;
	}

	private static int gamerule(CommandContext<CommandSourceStack> context, GameRules.Key<?> key, String value) throws CommandSyntaxException {
		GameRules.Value<?> rule = context.getSource().m_81372_().m_6106_().m_5470_().value(key);
		if (value != null && !rule.setFromString(value))
			throw new CommandSyntaxException("Invalid value '" + value + "' for gamerule " + key.m_46328_());
		context.getSource().m_81354_(Component.m_237113_("Gamerule " + key.m_46328_() + (value == null ? " is currently set to: " : " is now set to: ") + rule.m_5831_()), false);
		return 1;
	}
}
