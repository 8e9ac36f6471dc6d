/*
 * Clicks through the client screens a Session opens and checks the effects on both sides. Colour
 * editors set the colour in the server's and the client's player variables, admin pages flip game
 * rules and map variables, and emoji pages link to each other. It also checks that every screen
 * finds its textures and translation keys.
 */
package net.rensavo.chatter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.rensavo.chatter.init.ChatterModGameRules;

class ScreensTest {
	private final Session session = new Session("join Alice op");

	@Test
	void colourEditorsSetTheColourOnServerAndClient() {
		String out = session.run("Alice: /chatter editor message");
		assertTrue(out.contains("[screen] opened MessageEditorScreen \"MessageEditor\""), out);
		// Splitting with limit -1 counts every button line, and the message editor is expected to
		// show 16 of them.
		assertEquals(16, out.split("\\[screen\\]   Button", -1).length - 1, out);
		// Buttons are labelled with Minecraft formatting codes: c gives red, d light_purple and 6
		// gold. Each click closes the screen.
		assertTrue(session.run("Alice: click c").contains("[screen] closed MessageEditorScreen"));
		assertNull(Minecraft.m_91087_().f_91080_);
		assertEquals("red", session.vars("Alice").messageColor);
		assertEquals("red", session.clientVars().messageColor);
		// Each editor command opens its screen, and the click that follows sets that editor's
		// colour.
		session.run("Alice: /chatter editor name", "Alice: /chatter editor name Ally", "Alice: click d", "Alice: /chatter editor brackets end ]", "Alice: click 6");
		assertEquals("light_purple gold", session.vars("Alice").nameColor + " " + session.vars("Alice").endBracketColor);
		assertEquals("gold", session.clientVars().endBracketColor);
	}

	@Test
	void statusColourKeepsTheStatusText() {
		// Colouring the status leaves its text in place.
		session.run("Alice: /chatter editor status Busy", "Alice: click 6");
		assertEquals("Busy", session.vars("Alice").statusName);
		assertEquals("gold", session.vars("Alice").statusColor);
	}

	@Test
	void adminPagesToggleRulesAndSetTheDistance() {
		session.run("Alice: /chatter admin", "Alice: click Messages");
		// Clicking Messages turns the message-colour rule off and mirrors it in adminMessages; a
		// second click turns it back on.
		assertFalse(session.rules().m_46207_(ChatterModGameRules.CHATTERCANPLAYERSEDITMESSAGECOLOR));
		assertFalse(session.mapVars().adminMessages);
		session.run("Alice: click Messages");
		assertTrue(session.rules().m_46207_(ChatterModGameRules.CHATTERCANPLAYERSEDITMESSAGECOLOR));
		// Visits pages 2, 3 and 4 and, on the way, turns off global blocking, sets the distance to
		// 200 from the typed text and turns off shops. It then steps back three pages to page 1
		// and closes it.
		String out = session.run("Alice: click Next", "Alice: click Global", "Alice: click Next", "Alice: type 200", "Alice: click Set Distance", "Alice: click Next", "Alice: click Shops",
				"Alice: click Previous", "Alice: click Previous", "Alice: click Previous", "Alice: esc");
		for (int page = 2; page <= 4; page++)
			assertTrue(out.contains("[screen] opened ChatterAdminMenu" + page + "Screen"), out);
		assertTrue(out.endsWith("[screen] closed ChatterAdminMenu1Screen\n"), out);
		assertEquals(200, session.rules().m_46215_(ChatterModGameRules.CHATTERMAXIMUMPROXIMITYDISTANCE));
		assertFalse(session.rules().m_46207_(ChatterModGameRules.CHATTERCANPLAYERSBLOCKGLOBALCHAT));
		assertFalse(session.rules().m_46207_(ChatterModGameRules.CHATTERCANPEOPLEUSESHOPS));
		// Closing the admin screen also leaves the player with no menu.
		assertNull(session.player("Alice").f_36096_);
	}

	@Test
	void emojiPagesLeadToEachOther() {
		String out = session.run("Alice: /chatter react", "Alice: click Next", "Alice: click Previous");
		assertTrue(out.contains("[screen] opened EmojiMenu2Screen \"EmojiMenu2\""), out);
		// The page-1 screen must open again after page 2.
		assertTrue(out.lastIndexOf("[screen] opened EmojiMenuScreen") > out.indexOf("[screen] opened EmojiMenu2Screen"), out);
	}

	@Test
	void everyScreenFindsItsTexturesAndLangKeys() {
		String out = session.run("Alice: /chatter admin", "Alice: click Next", "Alice: click Next", "Alice: click Next", "Alice: esc", "Alice: /chatter react", "Alice: click Next", "Alice: esc");
		for (String editor : new String[] { "message", "name x", "prefix x", "suffix x", "status x", "world", "brackets start x", "brackets end x" })
			out += session.run("Alice: /chatter editor " + editor, "Alice: esc");
		// 4 admin pages, 2 emoji pages and 8 editors give 14 opened screens.
		assertEquals(14, out.split("\\[screen\\] opened", -1).length - 1, out);
		// A texture absent from the class path is reported through Host.missing. The test expects
		// no [missing] or [error] line anywhere.
		assertFalse(out.contains("[missing]"), out);
		assertFalse(out.contains("[error]"), out);
	}
}
