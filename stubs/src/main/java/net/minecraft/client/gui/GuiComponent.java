// Stand-in for Minecraft 1.19.4 (plain host stand-in, not a renderer): blit records the bound texture and where it is drawn.
package net.minecraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraftforge.host.Host;

public abstract class GuiComponent {
	public static void m_93133_(PoseStack poseStack, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		Host.draw("blit " + RenderSystem.getShaderTexture() + " at " + x + "," + y + " " + width + "x" + height);
	}
}
