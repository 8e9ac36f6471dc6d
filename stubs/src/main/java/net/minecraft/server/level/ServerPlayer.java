// Stand-in for Minecraft 1.19.4 (plain host stand-in, not the game): a player on the server; what it is sent is printed on the host console.
package net.minecraft.server.level;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.host.Host;

public class ServerPlayer extends Player {
	public final MinecraftServer f_8924_;
	public final ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl(this);
	private final PlayerAdvancements advancements;
	public int f_8940_;

	public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
		super(level, name);
		this.f_8924_ = server;
		this.advancements = server.playerAdvancements(name);
	}

	public PlayerAdvancements m_8960_() {
		return advancements;
	}

	@Override
	protected int m_8088_() {
		return f_8924_.opLevel(m_7755_().getString());
	}

	@Override
	public void m_5661_(Component message, boolean actionBar) {
		Host.print("[" + m_7755_().getString() + (actionBar ? " actionbar] " : "] ") + message.getString());
	}

	@Override
	public void m_213846_(Component message) {
		m_5661_(message, false);
	}

	public void m_9230_() {
		if (f_36096_ != null)
			Host.print("[" + m_7755_().getString() + "] menu closed");
		// Leaves no menu open (null), whereas Minecraft falls back to the player's inventory menu
		// and never holds null.
		super.m_6915_();
	}

	@Override
	public void m_6915_() {
		m_9230_();
		Host.closeClientScreen(this);
	}
}
