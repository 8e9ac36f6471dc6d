// Stand-in for Brigadier (small working replacement): source and parsed arguments of a running command.
package com.mojang.brigadier.context;

import java.lang.invoke.MethodType;
import java.util.HashMap;
import java.util.Map;

public class CommandContext<S> {
	private final S source;
	private final Map<String, Object> arguments;

	public CommandContext(S source, Map<String, Object> arguments) {
		this.source = source;
		this.arguments = new HashMap<>(arguments);
	}

	public S getSource() {
		return source;
	}

	@SuppressWarnings("unchecked")
	public <V> V getArgument(String name, Class<V> clazz) {
		Object value = arguments.get(name);
		// A value of the wrong type also gets the no-such-argument message here, where Brigadier's
		// message names both types.
		if (value == null || !MethodType.methodType(clazz).wrap().returnType().isInstance(value)) {
			throw new IllegalArgumentException("No such argument '" + name + "' exists on this command");
		}
		return (V) value;
	}
}
