// Stand-in host (plain stand-in for Minecraft with Forge, not a rebuilt game): loads the mods on the class path as Forge does, runs a server and a single-player client in one JVM, and prints what players are sent, screens and overlay draws.
package net.minecraftforge.host;

import com.mojang.blaze3d.vertex.PoseStack;

import java.io.IOException;
import java.io.PrintStream;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.EventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

public class Host {
	private static final Map<String, ResourceKey<Level>> DIMENSIONS = Map.of("overworld", Level.f_46428_, "the_nether", Level.f_46429_, "the_end", Level.f_46430_);
	private static final Set<String> reported = new HashSet<>();
	private static List<String> modIds;
	private static List<Path> modRoots;
	private static Host current;
	private final PrintStream out;
	public final MinecraftServer server;
	@Nullable
	private Minecraft client;
	@Nullable
	private ServerPlayer clientPlayer;
	@Nullable
	private List<String> drawn;
	private List<String> overlay = List.of();

	public Host(PrintStream out) {
		this.out = out;
		current = this;
		loadMods();
		server = new MinecraftServer();
		ServerLifecycleHooks.setCurrentServer(server);
		print("[host] mods loaded: " + String.join(", ", modIds) + "; server started");
	}

	public static void print(String line) {
		current.out.println(line);
	}

	public static void missing(String what) {
		if (reported.add(what))
			print("[missing] " + what);
	}

	public static void draw(String what) {
		if (current.drawn != null)
			current.drawn.add(what);
	}

	public static List<String> modIds() {
		return modIds;
	}

	public static List<Path> modRoots() {
		return modRoots;
	}

	@Nullable
	public static ServerPlayer clientServerPlayer() {
		return current.clientPlayer;
	}

	public static void openClientScreen(ServerPlayer player, MenuType<?> type, int id, Component title, FriendlyByteBuf extraData) {
		if (player == current.clientPlayer)
			openScreen(type, current.client, id, title, extraData);
	}

	private static <T extends AbstractContainerMenu> void openScreen(MenuType<T> type, Minecraft client, int id, Component title, FriendlyByteBuf extraData) {
		MenuScreens.m_96201_(type, client, type.create(id, client.f_91074_.m_150109_(), extraData), title);
	}

	public static void closeClientScreen(ServerPlayer player) {
		if (player == current.clientPlayer && current.client.f_91080_ != null) {
			// The open menu is cleared to null here, whereas vanilla closing points it back at the
			// player's inventory menu.
			current.client.f_91074_.f_36096_ = null;
			current.client.m_91152_(null);
		}
	}

	public static void closeServerMenu(LocalPlayer player) {
		current.clientPlayer.m_9230_();
	}

	private static synchronized void loadMods() {
		if (modIds != null)
			return;
		modIds = new ArrayList<>();
		modRoots = new ArrayList<>();
		try {
			ClassLoader loader = Host.class.getClassLoader();
			for (URL url : Collections.list(loader.getResources("META-INF/mods.toml"))) {
				Path root = url.getProtocol().equals("jar") ? FileSystems.newFileSystem(URI.create(url.toString().substring(0, url.toString().indexOf("!/"))), Map.of()).getPath("/") : Path.of(url.toURI()).getParent().getParent();
				modRoots.add(root);
				Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(root.resolve("META-INF/mods.toml")));
				while (modId.find())
					modIds.add(modId.group(1));
			}
			for (Path root : modRoots)
				for (Class<?> modClass : classes(root, loader))
					if (modClass.isAnnotationPresent(Mod.class) && modIds.contains(modClass.getAnnotation(Mod.class).value()))
						construct(modClass, classes(root, loader), loader);
		} catch (Exception e) {
			throw new IllegalStateException("Mod loading failed", e);
		}
	}

	private static List<Class<?>> classes(Path root, ClassLoader loader) throws IOException, ClassNotFoundException {
		List<Class<?>> classes = new ArrayList<>();
		try (Stream<Path> files = Files.walk(root)) {
			for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
				String name = root.relativize(file).toString().replace('\\', '/').replaceAll("\\.class$", "").replace('/', '.');
				if (!name.startsWith("net.minecraft.") && !name.startsWith("net.minecraftforge.") && !name.startsWith("com.mojang."))
					classes.add(Class.forName(name, false, loader));
			}
		}
		return classes;
	}

	private static void construct(Class<?> modClass, List<Class<?>> classes, ClassLoader loader) throws ReflectiveOperationException {
		EventBus modBus = new EventBus();
		new FMLJavaModLoadingContext(modBus);
		modClass.getConstructor().newInstance();
		for (Class<?> type : classes) {
			Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
			// A subscriber joins this mod when its package starts with the mod's package; Forge
			// instead matches the annotation's modid, which this stub's Mod.EventBusSubscriber
			// does not declare.
			if (subscriber != null && type.getPackageName().startsWith(modClass.getPackageName()) && Arrays.asList(subscriber.value()).contains(Dist.CLIENT))
				(subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(Class.forName(type.getName(), true, loader));
		}
		// Each mod goes through registration and both setups right after its own construction,
		// before the next mod is built; Forge constructs every mod first and then posts each stage
		// to all of them. Only the menu-type registry gets a RegisterEvent here, where Forge posts
		// one per registry.
		modBus.post(new RegisterEvent(ForgeRegistries.MENU_TYPES));
		modBus.post(new RegisterCapabilitiesEvent());
		modBus.post(new FMLCommonSetupEvent());
		// Client setup is always posted, since this host always runs a client; Forge posts it only
		// on the client side.
		modBus.post(new FMLClientSetupEvent());
	}

	public ServerPlayer player(String name) {
		ServerPlayer player = server.player(name);
		if (player == null)
			throw new IllegalArgumentException("No player named " + name);
		return player;
	}

	public ServerPlayer join(String name, boolean op) {
		if (server.player(name) != null)
			throw new IllegalArgumentException(name + " is already playing");
		if (op)
			server.op(name, 4);
		ServerPlayer player = new ServerPlayer(server, server.m_129783_(), name);
		player.m_6034_(0.5 + 2 * server.players().size(), 64, 0.5);
		if (client == null) {
			client = new Minecraft(server);
			client.f_91073_ = new ClientLevel(Level.f_46428_);
			client.f_91074_ = new LocalPlayer(client.f_91073_, name);
			clientPlayer = player;
		}
		server.players().add(player);
		print("[host] " + name + " joined" + (player == clientPlayer ? " (the client's player)" : ""));
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
		return player;
	}

	public ServerPlayer respawn(ServerPlayer original) {
		ServerPlayer player = new ServerPlayer(server, server.m_129783_(), original.m_7755_().getString());
		player.m_6034_(0.5 + 2 * server.players().indexOf(original), 64, 0.5);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, original, true));
		server.players().set(server.players().indexOf(original), player);
		if (original == clientPlayer)
			clientPlayer = player;
		print("[host] " + original.m_7755_().getString() + " respawned");
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
		return player;
	}

	public void teleport(ServerPlayer player, double x, double y, double z, @Nullable ResourceKey<Level> dimension) {
		boolean changed = dimension != null && dimension != player.f_19853_.m_46472_();
		if (changed) {
			player.f_19853_ = server.m_129880_(dimension);
			if (player == clientPlayer)
				client.f_91074_.f_19853_ = client.f_91073_ = new ClientLevel(dimension);
		}
		player.m_6021_(x, y, z);
		print("[host] " + player.m_7755_().getString() + " is at " + x + " " + y + " " + z + " in " + player.f_19853_.m_46472_().m_135782_().m_135815_());
		if (changed)
			MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(player));
	}

	public void chat(ServerPlayer player, String text) {
		if (!MinecraftForge.EVENT_BUS.post(new ServerChatEvent(player, text)))
			print("<" + player.m_7755_().getString() + "> " + text);
	}

	public int command(ServerPlayer player, String command) {
		return server.m_129892_().m_82117_(player.m_20203_(), command);
	}

	public void tick(int count) {
		for (int i = 0; i < count; i++) {
			server.tick();
			if (client != null && client.f_91080_ != null)
				client.f_91080_.m_86600_();
			frame();
		}
	}

	private Screen screen(ServerPlayer player) {
		if (player != clientPlayer || client.f_91080_ == null)
			throw new IllegalArgumentException(player.m_7755_().getString() + " has no screen open on this client");
		return client.f_91080_;
	}

	public void click(ServerPlayer player, String widget) {
		screen(player).widgets().stream().filter(each -> each.matches(widget)).findFirst().orElseThrow(() -> new IllegalArgumentException("No widget " + widget)).m_5691_();
	}

	public void type(ServerPlayer player, String text) {
		List<AbstractWidget> boxes = screen(player).widgets().stream().filter(widget -> widget instanceof EditBox).toList();
		AbstractWidget box = boxes.stream().filter(AbstractWidget::m_93696_).findFirst().orElse(boxes.size() == 1 ? boxes.get(0) : null);
		if (box == null)
			throw new IllegalArgumentException("No edit box to type into");
		box.m_93692_(true);
		((EditBox) box).m_94164_(text);
	}

	public void key(ServerPlayer player, int key) {
		screen(player).m_7933_(key, 0, 0);
	}

	public void frame() {
		if (client == null)
			return;
		if (client.f_91080_ != null)
			client.f_91080_.m_86412_(new PoseStack(), 0, 0, 0);
		drawn = new ArrayList<>();
		// Only RenderGuiEvent.Pre is posted each frame; Forge also posts RenderGuiEvent.Post after
		// the GUI is drawn.
		MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Pre(client.m_91268_(), new PoseStack(), 0));
		if (!drawn.equals(overlay))
			print("[overlay] " + (drawn.isEmpty() ? "draws nothing" : String.join(" | ", drawn)));
		overlay = drawn;
		drawn = null;
	}

	public void runLine(String line) {
		String[] words = line.trim().split(" +");
		try {
			if (line.isBlank() || line.startsWith("#"))
				return;
			if (words[0].equals("join"))
				join(words[1], words.length > 2 && words[2].equals("op"));
			else if (words[0].equals("tp"))
				teleport(player(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]), words.length > 5 ? dimension(words[5]) : null);
			else if (words[0].equals("tick"))
				tick(words.length > 1 ? Integer.parseInt(words[1]) : 1);
			else if (words[0].equals("respawn"))
				respawn(player(words[1]));
			else if (line.contains(": "))
				act(player(line.substring(0, line.indexOf(": "))), line.substring(line.indexOf(": ") + 2));
			else
				throw new IllegalArgumentException("Unknown line; expected join, tp, tick, respawn or <name>: ...");
		} catch (RuntimeException e) {
			print("[error] " + (e instanceof IllegalArgumentException ? e.getMessage() : e.toString()));
			if (!(e instanceof IllegalArgumentException))
				e.printStackTrace();
		}
		frame();
	}

	private void act(ServerPlayer player, String input) {
		if (input.startsWith("/"))
			command(player, input.substring(1));
		else if (input.startsWith("click "))
			click(player, input.substring(6));
		else if (input.startsWith("type "))
			type(player, input.substring(5));
		else if (input.equals("esc"))
			key(player, 256);
		else
			chat(player, input);
	}

	private static ResourceKey<Level> dimension(String name) {
		ResourceKey<Level> dimension = DIMENSIONS.get(name);
		if (dimension == null)
			throw new IllegalArgumentException("Unknown dimension " + name);
		return dimension;
	}
}
