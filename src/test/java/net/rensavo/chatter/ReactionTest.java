/*
 * Checks the reaction overlay end to end. /chatter react stores a colour and message, clicking an
 * emoji closes the menu and draws its icon and text, and the map variables hold the name and a
 * timer of 300 until ticks clear them.
 */
package net.rensavo.chatter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ReactionTest {
	private final Session session = new Session("join Alice op");

	@Test
	void reactionIsDrawnInItsColourUntilTheTimerRunsOut() {
		String out = session.run("Alice: /chatter react e hello there", "Alice: click blush");
		// Colour e shows as ffffff55 on both text lines, and the sender's name signs the reaction.
		assertTrue(out.contains("[screen] closed EmojiMenuScreen\n[overlay] blit chatter:textures/screens/atlas/imagebutton_blush.png at 197,8 32x32"
				+ " | text \"Alice reacted with Blush!\" at 153,44 color ffffff55 | text \"hello there\" at 153,56 color ffffff55\n"), out);
		assertEquals(300, session.mapVars().reactionTimer);
		// A second reaction while the first is shown neither replaces the name nor draws anything.
		out = session.run("Alice: /chatter react", "Alice: click cool", "Alice: esc");
		assertEquals("blush", session.mapVars().reactionName);
		assertFalse(out.contains("[overlay]"), out);
		// 99 ticks print nothing; the next tick removes the overlay and resets the name to none.
		assertTrue(session.run("tick 99").isEmpty());
		assertTrue(session.run("tick").endsWith("[overlay] draws nothing\n"));
		assertEquals("none", session.mapVars().reactionName);
	}

	@Test
	void unknownColourFallsBackToWhiteAndTheNicknameSignsTheReaction() {
		String out = session.run("Alice: /chatter editor name Ally", "Alice: esc", "Alice: /chatter react zz", "Alice: click Next", "Alice: click wink");
		// Colour zz draws as ffffffff and the nickname signs the reaction. wink is on the second
		// emoji page, which is reached with Next.
		assertTrue(out.contains("[overlay] blit chatter:textures/screens/atlas/imagebutton_wink.png at 197,8 32x32 | text \"Ally reacted with Wink!\" at 153,44 color ffffffff"), out);
	}
}
