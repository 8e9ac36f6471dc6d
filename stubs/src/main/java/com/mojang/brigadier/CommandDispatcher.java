// Stand-in for Brigadier (small working replacement): registers command trees, parses input and runs commands.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;
import java.util.LinkedHashMap;
import java.util.Map;

public class CommandDispatcher<S> {
	private static final String UNKNOWN = "Unknown or incomplete command, see below for error";
	private static final String INCORRECT = "Incorrect argument for command";
	private final RootCommandNode<S> root = new RootCommandNode<>();

	public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
		LiteralCommandNode<S> node = command.build();
		root.addChild(node);
		return node;
	}

	/**
	 * Unlike Brigadier, this stub parses and runs in one pass, with no redirects, forks or result
	 * consumers. The context it builds holds only the source and the parsed arguments.
	 */
	public int execute(String input, S source) throws CommandSyntaxException {
		Map<String, Object> arguments = new LinkedHashMap<>();
		Command<S> command = descend(root, new StringReader(input), source, arguments);
		return command.run(new CommandContext<>(source, arguments));
	}

	private Command<S> descend(CommandNode<S> node, StringReader reader, S source, Map<String, Object> arguments) throws CommandSyntaxException {
		String input = reader.getString();
		int start = reader.getCursor();
		if (!reader.canRead()) {
			if (node.getCommand() == null) {
				throw new CommandSyntaxException(UNKNOWN, input, start);
			}
			return node.getCommand();
		}
		for (CommandNode<S> child : node.getChildren()) {
			int end = start + child.getName().length();
			if (child instanceof LiteralCommandNode && child.canUse(source) && input.startsWith(child.getName(), start)
					&& (end == input.length() || input.charAt(end) == ' ')) {
				reader.setCursor(end);
				return next(child, reader, source, arguments);
			}
		}
		CommandSyntaxException failure = null;
		for (CommandNode<S> child : node.getChildren()) {
			if (!(child instanceof ArgumentCommandNode<S, ?> argument) || !child.canUse(source)) {
				continue;
			}
			StringReader sub = new StringReader(input);
			sub.setCursor(start);
			Object value;
			try {
				value = argument.getType().parse(sub);
			} catch (CommandSyntaxException e) {
				if (failure == null) {
					failure = e.getInput() != null ? e : new CommandSyntaxException(e.getRawMessage(), input, sub.getCursor());
				}
				continue;
			}
			if (sub.canRead() && sub.peek() != ' ') {
				continue;
			}
			Map<String, Object> branch = new LinkedHashMap<>(arguments);
			branch.put(child.getName(), value);
			try {
				Command<S> command = next(child, sub, source, branch);
				arguments.putAll(branch);
				return command;
			} catch (CommandSyntaxException e) {
				if (failure == null) {
					failure = e;
				}
			}
		}
		if (failure != null) {
			throw failure;
		}
		throw new CommandSyntaxException(node == root ? UNKNOWN : INCORRECT, input, start);
	}

	private Command<S> next(CommandNode<S> child, StringReader reader, S source, Map<String, Object> arguments) throws CommandSyntaxException {
		if (reader.canRead()) {
			if (!reader.canRead(2)) {
				throw new CommandSyntaxException(INCORRECT, reader.getString(), reader.getCursor());
			}
			reader.skip();
		}
		return descend(child, reader, source, arguments);
	}
}
