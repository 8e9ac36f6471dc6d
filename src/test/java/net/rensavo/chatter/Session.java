/*
 * Wraps a Host whose console output goes to an in-memory byte buffer. run feeds lines in order and
 * returns only the output they added. The helpers read a player's server or client variables, the
 * map variables, the game rules and advancement state straight from the host's server. The
 * constructor runs its lines the same way, so players joined there exist for every later call.
 */
package net.rensavo.chatter;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.host.Host;
import net.rensavo.chatter.network.ChatterModVariables;

/**
 * A fresh host (server and client) fed console lines, as a user of the host console would.
 */
class Session {
	private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	final Host host = new Host(new PrintStream(bytes, true, StandardCharsets.UTF_8));

	Session(String... lines) {
		run(lines);
	}

	String run(String... lines) {
		// The output length before these lines, so the returned text leaves out whatever earlier
		// calls printed.
		int start = output().length();
		for (String line : lines)
			host.runLine(line);
		return output().substring(start);
	}

	String output() {
		return bytes.toString(StandardCharsets.UTF_8);
	}

	ServerPlayer player(String name) {
		return host.player(name);
	}

	static ChatterModVariables.PlayerVariables vars(Player player) {
		// Gives null if the player has no such capability.
		return player.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	ChatterModVariables.PlayerVariables vars(String name) {
		return vars(player(name));
	}

	ChatterModVariables.PlayerVariables clientVars() {
		return vars(Minecraft.m_91087_().f_91074_);
	}

	ChatterModVariables.MapVariables mapVars() {
		return ChatterModVariables.MapVariables.get(host.server.m_129783_());
	}

	GameRules rules() {
		return host.server.m_129783_().m_6106_().m_5470_();
	}

	boolean has(String name, String advancement) {
		ServerPlayer player = player(name);
		// Builds a ResourceLocation from an id such as chatter:chatter_world_chat_on and passes it
		// through the server's lookup chain to the player's progress.
		return player.m_8960_().m_135996_(host.server.m_129889_().m_136041_(new ResourceLocation(advancement))).m_8193_();
	}
}
