// Stand-in for Minecraft 1.19.4 (plain host stand-in, not the game): who runs a command, from where, with which permission level.
package net.minecraft.commands;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
	private final CommandSource source;
	private final Vec3 position;
	private final ServerLevel level;
	private final int permission;
	private final String textName;
	private final MinecraftServer server;
	@Nullable
	private final Entity entity;

	public CommandSourceStack(CommandSource source, Vec3 position, Vec2 rotation, ServerLevel level, int permission, String textName, Component displayName, MinecraftServer server, @Nullable Entity entity) {
		this.source = source;
		this.position = position;
		this.level = level;
		this.permission = permission;
		this.textName = textName;
		this.server = server;
		this.entity = entity;
	}

	public ServerLevel m_81372_() {
		return level;
	}

	public Vec3 m_81371_() {
		return position;
	}

	@Nullable
	public Entity m_81373_() {
		return entity;
	}

	public MinecraftServer m_81377_() {
		return server;
	}

	public String m_81368_() {
		return textName;
	}

	public boolean m_6761_(int level) {
		return permission >= level;
	}

	/**
	 * broadcastToAdmins is ignored, so no operator is told, unlike the game.
	 */
	public void m_81354_(Component message, boolean broadcastToAdmins) {
		source.m_213846_(message);
	}

	/**
	 * Red comes from a section-sign prefix, not a style as in the game.
	 */
	public void m_81352_(Component message) {
		source.m_213846_(Component.m_237113_("\u00A7c" + message.getString()));
	}
}
