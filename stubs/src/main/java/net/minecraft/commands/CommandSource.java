// Stand-in for Minecraft 1.19.4 (plain host stand-in, not the game): where command output goes; NULL drops it.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;

public interface CommandSource {
	CommandSource f_80164_ = message -> {
	};

	void m_213846_(Component message);
}
