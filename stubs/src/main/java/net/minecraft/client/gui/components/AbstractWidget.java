// Stand-in for Minecraft 1.19.4 (plain host stand-in, not the game): a widget with bounds, a label and focus.
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget extends GuiComponent {
	protected final int x, y, width, height;
	protected final Component message;
	private boolean focused;

	protected AbstractWidget(int x, int y, int width, int height, Component message) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.message = message;
	}

	/**
	 * Draws only the message text in white, with no visibility check as in the game.
	 */
	public void m_86412_(PoseStack poseStack, int mouseX, int mouseY, float partialTicks) {
		Minecraft.m_91087_().f_91062_.m_92889_(poseStack, message, x + 4, y + (height - 8) / 2, -1);
	}

	public void m_5691_() {
	}

	public boolean m_7933_(int key, int scanCode, int modifiers) {
		return false;
	}

	public boolean m_93696_() {
		return focused;
	}

	public void m_93692_(boolean focused) {
		this.focused = focused;
	}

	public boolean matches(String name) {
		return message.getString().equals(name);
	}

	public String describe() {
		return getClass().getSimpleName() + " \"" + message.getString() + "\" at " + x + "," + y;
	}
}
