// Stand-in for Minecraft 1.19.4 (plain host stand-in, not the game): the server: three flat levels, one world data with the game rules, commands, advancements, players with their advancement progress and an op list.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.commands.Commands;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.level.storage.WorldData;

public class MinecraftServer {
	private final LevelData worldData = new LevelData();
	private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
	private final ServerAdvancementManager advancements = new ServerAdvancementManager();
	private final List<ServerPlayer> players = new ArrayList<>();
	private final PlayerList playerList = new PlayerList(players);
	private final Map<String, Integer> ops = new HashMap<>();
	private final Map<String, PlayerAdvancements> playerAdvancements = new HashMap<>();
	private final Commands commands;

	public MinecraftServer() {
		for (ResourceKey<Level> key : List.of(Level.f_46428_, Level.f_46429_, Level.f_46430_))
			levels.put(key, new ServerLevel(this, key, worldData));
		commands = new Commands();
	}

	public Commands m_129892_() {
		return commands;
	}

	public ServerAdvancementManager m_129889_() {
		return advancements;
	}

	public WorldData m_129910_() {
		return worldData;
	}

	@Nullable
	public ServerLevel m_129880_(ResourceKey<Level> key) {
		return levels.get(key);
	}

	public ServerLevel m_129783_() {
		return levels.get(Level.f_46428_);
	}

	public PlayerList m_6846_() {
		return playerList;
	}

	public List<ServerPlayer> players() {
		return players;
	}

	@Nullable
	public ServerPlayer player(String name) {
		return players.stream().filter(player -> player.m_7755_().getString().equals(name)).findFirst().orElse(null);
	}

	public PlayerAdvancements playerAdvancements(String name) {
		return playerAdvancements.computeIfAbsent(name, key -> new PlayerAdvancements());
	}

	public void op(String name, int level) {
		ops.put(name, level);
	}

	public int opLevel(String name) {
		return ops.getOrDefault(name, 0);
	}

	/**
	 * No server tick event is posted here, unlike Forge, which posts one before and one after the
	 * levels tick.
	 */
	public void tick() {
		for (ServerLevel level : levels.values())
			level.tick();
		// Day time advances every tick whatever the game rules say; Minecraft advances it only
		// while doDaylightCycle is true.
		worldData.m_7831_(worldData.m_6792_() + 1);
	}
}
