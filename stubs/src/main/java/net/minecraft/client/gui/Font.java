// Stand-in for Minecraft 1.19.4 (plain host stand-in, not a renderer): draw records the text, where and in which colour.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;
import net.minecraftforge.host.Host;

public class Font {
	public int m_92889_(PoseStack poseStack, Component text, float x, float y, int color) {
		String value = text.getString();
		Host.draw("text \"" + value + "\" at " + (int) x + "," + (int) y + " color " + String.format("%08x", color));
		return (int) x + value.length() * 6;
	}
}
