/*
 * Starts a Session with one op, then reads, sets and misreads the mod's game rules through the
 * gamerule command, and finally reads the rule values straight from the server's GameRules.
 */
package net.rensavo.chatter;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.rensavo.chatter.init.ChatterModGameRules;

class ChatterModTest {
	@Test
	void modLoadsWithItsGameRulesAndDefaults() {
		Session session = new Session("join Alice op");
		String out = session.run("Alice: /gamerule chatterMaximumProximityDistance", "Alice: /gamerule chatterCanPeopleUseShops false", "Alice: /gamerule chatterCanPeopleUseShops",
				"Alice: /gamerule chatterNoSuchRule");
		// 1024 is the default maximum proximity distance.
		assertTrue(out.contains("Gamerule chatterMaximumProximityDistance is currently set to: 1024"), out);
		assertTrue(out.contains("Gamerule chatterCanPeopleUseShops is currently set to: false"), out);
		// The gamerule literal matches but no child matches the unknown name, so the dispatcher
		// reports an incorrect argument rather than an unknown command.
		assertTrue(out.contains("Incorrect argument for command"), out);
		assertFalse(session.rules().m_46207_(ChatterModGameRules.CHATTERCANPEOPLEUSESHOPS));
		assertTrue(session.rules().m_46207_(ChatterModGameRules.CHATTERSTARTSCRIPT));
	}
}
