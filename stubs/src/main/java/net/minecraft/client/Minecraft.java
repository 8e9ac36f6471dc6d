// Stand-in for Minecraft 1.19.4 (plain host stand-in, not the game): the client of a single-player game, with its level, local player, font, window and open screen.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import javax.annotation.Nullable;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.host.Host;

public class Minecraft {
	private static Minecraft instance;
	public LocalPlayer f_91074_;
	public ClientLevel f_91073_;
	public final Font f_91062_ = new Font();
	@Nullable
	public Screen f_91080_;
	private final Window window = new Window(427, 240);
	private final MinecraftServer server;

	public Minecraft(MinecraftServer server) {
		this.server = server;
		instance = this;
	}

	public static Minecraft m_91087_() {
		return instance;
	}

	public MinecraftServer m_91092_() {
		return server;
	}

	public Window m_91268_() {
		return window;
	}

	/**
	 * Unlike the game, the old screen's removed hook is not called, and a null screen is never
	 * swapped for a title or death screen.
	 */
	public void m_91152_(@Nullable Screen screen) {
		if (f_91080_ != null)
			Host.print("[screen] closed " + f_91080_.getClass().getSimpleName());
		f_91080_ = screen;
		if (screen == null)
			return;
		screen.m_6575_(this, window.m_85445_(), window.m_85446_());
		Host.print("[screen] opened " + screen.getClass().getSimpleName() + " \"" + screen.m_96636_().getString() + "\"");
		for (AbstractWidget widget : screen.widgets())
			Host.print("[screen]   " + widget.describe());
	}
}
