// Stand-in for Minecraft 1.19.4 (plain host stand-in, not the game): the server's list of the players online.
package net.minecraft.server.players;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
	private final List<ServerPlayer> players;

	public PlayerList(List<ServerPlayer> players) {
		this.players = players;
	}

	public List<ServerPlayer> m_11314_() {
		return players;
	}
}
