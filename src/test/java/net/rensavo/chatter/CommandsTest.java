/*
 * Runs /chatter subcommands for an op and a non-op player and checks what each one leaves behind.
 * This covers stored player or map variables, the open menu, tags, advancements, teleports and
 * game-rule refusals. JUnit builds a new instance for each test method, so each test starts with a
 * fresh Session.
 */
package net.rensavo.chatter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.rensavo.chatter.network.ChatterModVariables;
import net.rensavo.chatter.world.inventory.ChatterAdminMenu1Menu;
import net.rensavo.chatter.world.inventory.EmojiMenuMenu;
import net.rensavo.chatter.world.inventory.MessageEditorMenu;
import net.rensavo.chatter.world.inventory.NameEditorMenu;

class CommandsTest {
	private final Session session = new Session("join Alice op", "join Bob");

	@Test
	void editorCommandsStoreWhatTheySetAndOpenTheirMenu() {
		session.run("Bob: /chatter editor name Bobby");
		// The name editor command also opens its menu, which the test reads from f_36096_.
		assertInstanceOf(NameEditorMenu.class, session.player("Bob").f_36096_);
		session.run("Bob: /chatter editor prefix VIP", "Bob: /chatter editor suffix ++", "Bob: /chatter editor status Busy", "Bob: /chatter editor brackets start <<",
				"Bob: /chatter editor brackets end >>", "Bob: /chatter editor message");
		assertInstanceOf(MessageEditorMenu.class, session.player("Bob").f_36096_);
		ChatterModVariables.PlayerVariables vars = session.vars("Bob");
		// Six stored fields are joined with single spaces.
		assertEquals("Bobby VIP ++ Busy << >>", String.join(" ", vars.nickname, vars.prefixName, vars.suffixName, vars.statusName, vars.startBracketName, vars.endBracketName));
		// Giving prefix with no text clears it to an empty string and reports that.
		assertTrue(session.run("Bob: /chatter editor prefix").contains("Your prefix has been cleared."));
		assertEquals("", session.vars("Bob").prefixName);
	}

	@Test
	void distanceIsClampedToTheRuleAndRaisedToOne() {
		// Under the default rule of 1024, a request for 5000 is cut down to 1024.
		assertTrue(session.run("Bob: /chatter editor distance 5000").contains("distance is now set to §a1024"));
		// After the rule is lowered to 100, the same request stores 100.
		session.run("Alice: /gamerule chatterMaximumProximityDistance 100", "Bob: /chatter editor distance 5000");
		assertEquals(100, session.vars("Bob").proximityChatDistance);
		// 0.2 is below one and is raised to 1, while 12 is in range and kept as it is.
		session.run("Bob: /chatter editor distance 0.2");
		assertEquals(1, session.vars("Bob").proximityChatDistance);
		session.run("Bob: /chatter editor distance 12");
		assertEquals(12, session.vars("Bob").proximityChatDistance);
		// With no number, the input ends on a node with no command, so the dispatcher reports an
		// unknown or incomplete command.
		assertTrue(session.run("Bob: /chatter editor distance").contains("Unknown or incomplete command"));
	}

	@Test
	void channelWorldFlipsWorldChatAndItsAdvancements() {
		// Each run flips worldChatEnabled and grants the matching on or off advancement, taking
		// the other away.
		session.run("Bob: /chatter channel world");
		assertTrue(session.vars("Bob").worldChatEnabled);
		assertTrue(session.has("Bob", "chatter:chatter_world_chat_on"));
		session.run("Bob: /chatter channel world");
		assertFalse(session.vars("Bob").worldChatEnabled);
		assertTrue(session.has("Bob", "chatter:chatter_world_chat_off"));
		assertFalse(session.has("Bob", "chatter:chatter_world_chat_on"));
	}

	@Test
	void ignoreAddsAndRemovesATagNamedAfterThePlayer() {
		// Ignoring is done by a tag command the player runs, which adds the ignored name as a tag.
		assertTrue(session.run("Bob: /chatter ignore add Carol").contains("[Bob runs] tag @s add Carol"));
		assertTrue(session.player("Bob").m_19880_().contains("Carol"));
		session.run("Bob: /chatter ignore remove Carol");
		assertFalse(session.player("Bob").m_19880_().contains("Carol"));
		assertTrue(session.run("Bob: /chatter ignore add").contains("Unknown or incomplete command"));
	}

	@Test
	void shopIsSetRemovedAndTeleportsOnlyToARecordedShopOnSafeGround() {
		// The first shop command records the player's block, x 2 from position 2.5. The second
		// removes it.
		session.run("Bob: /chatter shop");
		assertTrue(session.vars("Bob").hasShop);
		assertEquals(2, session.vars("Bob").shopPosX);
		session.run("Bob: /chatter shop");
		assertFalse(session.vars("Bob").hasShop);
		// A teleport to coordinates with no recorded shop leaves the player where it was.
		assertTrue(session.run("Bob: /chatter shop 10 64 -5").contains("no shop at the location"));
		assertEquals(2.5, session.player("Bob").m_20185_());
		// The op records a shop at y 63, which the test expects to be refused as not safe.
		session.run("tp Alice 10 63 -5", "Alice: /chatter shop");
		assertTrue(session.run("Bob: /chatter shop 10 63 -5").contains("not safe"));
		// The op's next two shop commands remove the y 63 shop and then record one at 10.7, 64,
		// -4.2, stored as block 10, 64, -5. The teleport lands on its centre, 10.5 and -4.5.
		session.run("tp Alice 10.7 64 -4.2", "Alice: /chatter shop", "Alice: /chatter shop", "Bob: /chatter shop 10 64 -5");
		assertEquals(10.5, session.player("Bob").m_20185_());
		assertEquals(-4.5, session.player("Bob").m_20189_());
		// With the shop rule off, even a plain /chatter shop is refused.
		session.run("Alice: /gamerule chatterCanPeopleUseShops false");
		assertTrue(session.run("Bob: /chatter shop").contains("permission to use the shop command"));
	}

	@Test
	void adminMenuIsForOpsOnly() {
		// The non-op is refused and gets no menu, while the op gets the first admin page's menu.
		assertTrue(session.run("Bob: /chatter admin").contains("permission to change world settings"));
		assertNull(session.player("Bob").f_36096_);
		session.run("Alice: /chatter admin");
		assertInstanceOf(ChatterAdminMenu1Menu.class, session.player("Alice").f_36096_);
	}

	@Test
	void bothBracketCommandsFollowTheBracketRule() {
		// Turning off the suffix rule does not block brackets. Turning off the bracket rule
		// refuses both start and end.
		session.run("Alice: /gamerule chatterCanPlayersEditSuffixSettings false", "Bob: /chatter editor brackets start <<");
		assertEquals("<<", session.vars("Bob").startBracketName);
		String out = session.run("Alice: /gamerule chatterCanPlayersEditBracketSettings false", "Bob: /chatter editor brackets start {", "Bob: /chatter editor brackets end }");
		// Splitting with limit -1 keeps trailing parts, so the number of pieces minus one counts
		// the refusals: 2.
		assertEquals(2, out.split("permission to change your bracket settings", -1).length - 1, out);
		assertEquals("<<", session.vars("Bob").startBracketName);
	}

	@Test
	void reactStoresColourAndMessageAndOpensTheEmojiMenu() {
		// The colour letter is stored in lower case, the rest of the line becomes the message, and
		// the emoji menu opens.
		session.run("Bob: /chatter react E hello there");
		assertEquals("e", session.mapVars().reactionColor);
		assertEquals("hello there", session.mapVars().reactionMessage);
		assertInstanceOf(EmojiMenuMenu.class, session.player("Bob").f_36096_);
		// An unknown colour falls back to f.
		session.run("Bob: /chatter react zz");
		assertEquals("f", session.mapVars().reactionColor);
	}
}
