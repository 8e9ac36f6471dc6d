// Stand-in for Brigadier (small working replacement): error raised when command input cannot be parsed or run.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
	private static final long serialVersionUID = 1L;
	private static final int CONTEXT_AMOUNT = 10;
	private final String message;
	private final String input;
	private final int cursor;

	/**
	 * Takes a plain string, where Brigadier's constructors take an exception type and a Message.
	 */
	public CommandSyntaxException(String message) {
		this(message, null, -1);
	}

	public CommandSyntaxException(String message, String input, int cursor) {
		super(message);
		this.message = message;
		this.input = input;
		this.cursor = cursor;
	}

	@Override
	public String getMessage() {
		if (input == null || cursor < 0) {
			return message;
		}
		int at = Math.min(cursor, input.length());
		String before = input.substring(Math.max(0, at - CONTEXT_AMOUNT), at);
		return message + " at position " + cursor + ": " + (at > CONTEXT_AMOUNT ? "..." : "") + before + "<--[HERE]";
	}

	public String getRawMessage() {
		return message;
	}

	public String getInput() {
		return input;
	}
}
