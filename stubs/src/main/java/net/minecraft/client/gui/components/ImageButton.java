// Stand-in for Minecraft 1.19.4 (plain host stand-in, not the game): a button drawn from a texture; the console names it by that texture.
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class ImageButton extends Button {
	private final ResourceLocation f_94223_;
	private final int xTexStart, yTexStart, textureWidth, textureHeight;

	/**
	 * yDiffTex is ignored, so hovered buttons draw the same region; the game shifts the texture
	 * row by it when hovered.
	 */
	public ImageButton(int x, int y, int width, int height, int xTexStart, int yTexStart, int yDiffTex, ResourceLocation resourceLocation, int textureWidth, int textureHeight, Button.OnPress onPress) {
		super(x, y, width, height, Component.m_237113_(""), onPress);
		this.f_94223_ = resourceLocation;
		this.xTexStart = xTexStart;
		this.yTexStart = yTexStart;
		this.textureWidth = textureWidth;
		this.textureHeight = textureHeight;
	}

	@Override
	public void m_86412_(PoseStack poseStack, int mouseX, int mouseY, float partialTicks) {
		RenderSystem.m_157456_(0, f_94223_);
		m_93133_(poseStack, x, y, xTexStart, yTexStart, width, height, textureWidth, textureHeight);
	}

	private String textureName() {
		String path = f_94223_.m_135815_();
		return path.substring(path.lastIndexOf('/') + 1).replaceAll("\\.png$", "");
	}

	@Override
	public boolean matches(String name) {
		return textureName().equals(name) || textureName().equals("imagebutton_" + name);
	}

	@Override
	public String describe() {
		return "ImageButton " + textureName() + " at " + x + "," + y;
	}
}
