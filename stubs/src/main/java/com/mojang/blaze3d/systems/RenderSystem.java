// Stand-in for Minecraft 1.19.4 (plain host stand-in, not a renderer): keeps the bound texture for the recorded draws and reports textures the class path lacks.
package com.mojang.blaze3d.systems;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.host.Host;

public class RenderSystem {
	private static ResourceLocation texture;

	public static void m_157429_(float red, float green, float blue, float alpha) {
	}

	public static void m_157456_(int unit, ResourceLocation location) {
		texture = location;
		if (RenderSystem.class.getClassLoader().getResource("assets/" + location.m_135827_() + "/" + location.m_135815_()) == null)
			Host.missing("texture " + location);
	}

	public static ResourceLocation getShaderTexture() {
		return texture;
	}

	public static void m_69478_() {
	}

	public static void m_69453_() {
	}

	public static void m_69461_() {
	}
}
