/*
 * Checks the variables a new player starts with, then respawns that player. It checks that the new
 * ServerPlayer keeps its nickname, distance and channel on both server and client, and that no
 * advancement is granted again.
 */
package net.rensavo.chatter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerPlayer;
import net.rensavo.chatter.network.ChatterModVariables;

class VariablesTest {
	@Test
	void newPlayerGetsTheDefaultsAndKeepsItsVariablesAndChannelOnRespawn() {
		Session session = new Session("join Alice op", "Alice: /chatter editor distance 12", "Alice: /chatter editor name Ally", "Alice: esc", "Alice: hi", "Alice: /chatter channel local");
		ChatterModVariables.PlayerVariables vars = session.vars("Alice");
		// The prefix is empty, hence the trailing space in the expected text.
		assertEquals("[ ] gray white ", vars.startBracketName + " " + vars.endBracketName + " " + vars.startBracketColor + " " + vars.messageColor + " " + vars.prefixName);
		ServerPlayer before = session.player("Alice");
		session.run("respawn Alice");
		assertNotSame(before, session.player("Alice"));
		assertEquals("Ally", session.vars("Alice").nickname);
		assertEquals(12, session.vars("Alice").proximityChatDistance);
		assertEquals("Ally", session.clientVars().nickname);
		assertEquals(1024, session.mapVars().adminMaxmimumDistance);
		String after = session.run("Alice: after respawn");
		// The local channel and distance 12 survive the respawn, and the sender now stands at 0,
		// 64, 0.
		assertTrue(after.contains("[tellraw @a[tag=!Alice,x=0,y=64,z=0,distance=0..12]]"), after);
		assertFalse(after.contains("advancement grant"), after);
	}
}
