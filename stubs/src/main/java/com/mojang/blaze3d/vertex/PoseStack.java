// Stand-in for Minecraft 1.19.4 (plain host stand-in, not the game): the transform stack handed to draw calls; it holds nothing.
package com.mojang.blaze3d.vertex;

public class PoseStack {
}
