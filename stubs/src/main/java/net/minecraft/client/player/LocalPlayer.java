// Stand-in for Minecraft 1.19.4 (plain host stand-in, not the game): the client's own player; closing its menu also closes it on the server.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.host.Host;

public class LocalPlayer extends Player {
	public LocalPlayer(ClientLevel level, String name) {
		super(level, name);
	}

	@Override
	public void m_5661_(Component message, boolean actionBar) {
		Host.print("[" + m_7755_().getString() + " client] " + message.getString());
	}

	@Override
	public void m_6915_() {
		Host.closeServerMenu(this);
		super.m_6915_();
		Minecraft.m_91087_().m_91152_(null);
	}
}
