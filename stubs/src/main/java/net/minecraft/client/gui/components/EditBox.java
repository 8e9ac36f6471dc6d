// Stand-in for Minecraft 1.19.4 (plain host stand-in, not the game): a one-line text box with a cursor, a maximum length and a suggestion shown while empty.
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.vertex.PoseStack;

import javax.annotation.Nullable;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
	private final Font font;
	private String value = "";
	private int maxLength = 32, cursor;
	@Nullable
	private String suggestion;

	public EditBox(Font font, int x, int y, int width, int height, Component message) {
		super(x, y, width, height, message);
		this.font = font;
	}

	public String m_94155_() {
		return value;
	}

	/**
	 * Inserts with none of the game's character filtering, selection replacement or change
	 * responder.
	 */
	public void m_94164_(String text) {
		String inserted = text.substring(0, Math.min(text.length(), maxLength - value.length()));
		value = value.substring(0, cursor) + inserted + value.substring(cursor);
		m_94192_(cursor + inserted.length());
	}

	public void m_94192_(int pos) {
		cursor = Math.max(0, Math.min(pos, value.length()));
	}

	public void m_94167_(@Nullable String suggestion) {
		this.suggestion = suggestion;
	}

	public void m_94199_(int length) {
		maxLength = length;
		if (value.length() > length)
			value = value.substring(0, length);
	}

	public void m_94120_() {
	}

	/**
	 * Only one key code is handled, deleting the character before the cursor; the game's text box
	 * handles many more keys.
	 */
	@Override
	public boolean m_7933_(int key, int scanCode, int modifiers) {
		if (key != 259 || cursor == 0)
			return false;
		value = value.substring(0, cursor - 1) + value.substring(cursor);
		m_94192_(cursor - 1);
		return true;
	}

	@Override
	public void m_86412_(PoseStack poseStack, int mouseX, int mouseY, float partialTicks) {
		font.m_92889_(poseStack, Component.m_237113_(value.isEmpty() && suggestion != null ? suggestion : value), x + 4, y + (height - 8) / 2, -1);
	}

	@Override
	public String describe() {
		return "EditBox \"" + message.getString() + "\" value \"" + value + "\" at " + x + "," + y;
	}
}
