// Stand-in for Minecraft 1.19.4 (plain host stand-in, not the game): chat text, literal or translated through the lang files.
package net.minecraft.network.chat;

public interface Component {
	String getString();

	static MutableComponent m_237113_(String text) {
		return new MutableComponent(text, null);
	}

	static MutableComponent m_237115_(String key) {
		return new MutableComponent(null, key);
	}
}
