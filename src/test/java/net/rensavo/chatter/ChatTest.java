/*
 * Drives chat lines through a Session whose game directory is a fresh temporary folder holding a
 * roles file, and checks the one tellraw each line produces. It checks both the selector that
 * decides who hears the line and the JSON text with its badges, world name, editor settings and
 * message. start writes the config and points FMLPaths at it before building the Session, and stop
 * points FMLPaths back at an empty path after each test. The channel tests also check the
 * advancements and tags that each toggle leaves on the player.
 */
package net.rensavo.chatter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraftforge.fml.loading.FMLPaths;

class ChatTest {
	private static final Pattern TELLRAW = Pattern.compile("\\[tellraw (\\S+)\\] (.*)");
	private Session session;

	@BeforeEach
	void start(@TempDir Path gameDir) throws IOException {
		Files.createDirectories(gameDir.resolve("config/chatter/roles"));
		// Lists the op player as an admin; the global test later expects that player's line to
		// carry a red A badge.
		Files.writeString(gameDir.resolve("config/chatter/roles/admins.txt"), "Alice\n");
		FMLPaths.loadAbsolutePaths(gameDir);
		session = new Session("join Alice op", "join Bob");
	}

	@AfterEach
	void stop() {
		// JUnit deletes the temporary directory after each test, so the static FMLPaths state is
		// reset here rather than left pointing at it.
		FMLPaths.loadAbsolutePaths(Path.of(""));
	}

	/**
	 * The selector and the parsed JSON text of the one tellraw that a chat line sends.
	 */
	private String[] chat(String input) throws IOException {
		String out = session.run(input);
		Matcher tellraw = TELLRAW.matcher(out);
		assertTrue(tellraw.find(), out);
		// Reading the JSON with Gson and printing it again gives compact JSON, so the contains
		// checks can match fragments such as {"text":"P","color":"blue" whatever spacing the
		// output used.
		String[] line = { tellraw.group(1), new Gson().getAdapter(JsonElement.class).fromJson(tellraw.group(2)).getAsJsonArray().toString() };
		// A second find must fail, because each chat line is expected to send exactly one tellraw.
		assertFalse(tellraw.find(), out);
		// The output may not hold a plain <Bob> line either, so the message reaches players only
		// through the tellraw.
		assertFalse(out.contains("<Bob>"), out);
		return line;
	}

	@Test
	void globalLineHasBadgesWorldNameAndEscapedMessage() throws IOException {
		String[] line = chat("Bob: hello \"world\"");
		// tag=!Bob leaves out anyone carrying the sender's name as a tag. That is the tag /chatter
		// ignore add puts on the ignoring player (see CommandsTest).
		assertEquals("@a[tag=!ChatterBlockGlobalChat,tag=!Bob]", line[0]);
		// The quotes in the message must reach the JSON escaped as \" inside the text value.
		for (String part : new String[] { "{\"text\":\"P\",\"color\":\"blue\"", "{\"text\":\"G\",\"color\":\"blue\"", "{\"text\":\"Surface\",\"color\":\"white\"", "{\"text\":\"Time:\"",
				"{\"text\":\"Bob\",\"color\":\"white\"", "{\"text\":\"hello \\\"world\\\"\",\"color\":\"white\"}" })
			assertTrue(line[1].contains(part), part + " in " + line[1]);
		String alice = session.run("Alice: hi");
		assertTrue(alice.contains("{\"text\":\"A\",\"color\":\"red\""), alice);
	}

	@Test
	void editorSettingsShowInTheLine() throws IOException {
		// The shop command gives the line a Shop: part. The message colour is set on the
		// server-side variables directly, with no screen.
		session.run("Bob: /chatter editor name Bobby", "Bob: /chatter editor prefix VIP", "Bob: /chatter editor suffix ++", "Bob: /chatter shop");
		session.vars("Bob").messageColor = "green";
		String[] line = chat("Bob: hi");
		// The nickname is followed by the real name with a leading space.
		for (String part : new String[] { "{\"text\":\"VIP\"", "{\"text\":\"Bobby\"", "{\"text\":\" Bob\"", "{\"text\":\"++\"", "{\"text\":\"Shop:\"", "{\"text\":\"hi\",\"color\":\"green\"}" })
			assertTrue(line[1].contains(part), part + " in " + line[1]);
	}

	@Test
	void localChannelTurnsProximityChatOnAndOff() throws IOException {
		chat("Bob: first");
		// The first chat line already leaves the proximity-off advancement, and each local toggle
		// swaps it for the on one.
		assertTrue(session.has("Bob", "chatter:chatter_proximity_chat_off"));
		assertTrue(session.run("Bob: /chatter channel local").contains("You are using the proximity chat channel!"));
		assertTrue(session.has("Bob", "chatter:chatter_proximity_chat_on"));
		assertFalse(session.has("Bob", "chatter:chatter_proximity_chat_off"));
		String[] line = chat("Bob: near");
		// The sender stands at x 2.5 (CommandsTest checks this), which shows here as x=2. The
		// range is 0..64 before any editor distance is set.
		assertEquals("@a[tag=!Bob,x=2,y=64,z=0,distance=0..64]", line[0]);
		assertTrue(line[1].contains("{\"text\":\"L\",\"color\":\"green\""), line[1]);
		session.run("Bob: /chatter editor distance 10");
		assertTrue(chat("Bob: near")[0].endsWith("distance=0..10]"));
		// Running channel local a second time switches back, so the selector is the global one
		// again.
		session.run("Bob: /chatter channel local");
		assertEquals("@a[tag=!ChatterBlockGlobalChat,tag=!Bob]", chat("Bob: far")[0]);
	}

	@Test
	void worldChannelFollowsThePlayersWorld() throws IOException {
		session.run("Bob: /chatter channel world");
		String[] line = chat("Bob: hi");
		// The world channel filters on the ChatterWorld value inside ForgeData, and the same world
		// name appears in the text. After the teleport to the_nether, both read Nether.
		assertEquals("@a[tag=!ChatterBlockGlobalChat,tag=!Bob,nbt={ForgeData:{ChatterWorld:\"Surface\"}}]", line[0]);
		assertTrue(line[1].contains("{\"text\":\"W\",\"color\":\"yellow\""), line[1]);
		session.run("tp Bob 0 70 0 the_nether");
		line = chat("Bob: hot");
		assertTrue(line[0].contains("ChatterWorld:\"Nether\""), line[0]);
		assertTrue(line[1].contains("{\"text\":\"Nether\""), line[1]);
	}

	@Test
	void blockingGlobalChatTagsThePlayerTheSelectorsLeaveOut() throws IOException {
		chat("Bob: first");
		session.run("Bob: /chatter channel global");
		// channel global toggles blocking. The first run grants the on advancement and adds the
		// ChatterBlockGlobalChat tag, and the second grants the off one and removes the tag.
		assertTrue(session.has("Bob", "chatter:chatter_block_global_chat_on"));
		assertTrue(session.player("Bob").m_19880_().contains("ChatterBlockGlobalChat"));
		// Any global line, here one from the op, leaves out players carrying that tag.
		assertTrue(chat("Alice: hi")[0].contains("tag=!ChatterBlockGlobalChat"));
		session.run("Bob: /chatter channel global");
		assertTrue(session.has("Bob", "chatter:chatter_block_global_chat_off"));
		assertFalse(session.player("Bob").m_19880_().contains("ChatterBlockGlobalChat"));
	}
}
