/*
 * Links each of fourteen menu types from ChatterModMenus to a lambda that builds the matching
 * screen class from three inputs: the menu, the player's inventory and a title component. The
 * class listens on the mod event bus and only on the client, and its single handler runs during
 * client setup. The handler does not make the calls itself but queues one block of work, and that
 * block calls MenuScreens.m_96206_ once per menu type. Adding a menu therefore needs three things:
 * an entry in ChatterModMenus, a screen class whose constructor takes these three arguments, and
 * one more call in the queued block.
 */
package net.rensavo.chatter.init;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.rensavo.chatter.client.gui.ChatterAdminMenu1Screen;
import net.rensavo.chatter.client.gui.ChatterAdminMenu2Screen;
import net.rensavo.chatter.client.gui.ChatterAdminMenu3Screen;
import net.rensavo.chatter.client.gui.ChatterAdminMenu4Screen;
import net.rensavo.chatter.client.gui.EmojiMenu2Screen;
import net.rensavo.chatter.client.gui.EmojiMenuScreen;
import net.rensavo.chatter.client.gui.EndBracketEditorScreen;
import net.rensavo.chatter.client.gui.MessageEditorScreen;
import net.rensavo.chatter.client.gui.NameEditorScreen;
import net.rensavo.chatter.client.gui.PrefixEditorScreen;
import net.rensavo.chatter.client.gui.StartBracketEditorScreen;
import net.rensavo.chatter.client.gui.StatusEditorScreen;
import net.rensavo.chatter.client.gui.SuffixEditorScreen;
import net.rensavo.chatter.client.gui.WorldEditorScreen;
import net.rensavo.chatter.world.inventory.ChatterAdminMenu1Menu;
import net.rensavo.chatter.world.inventory.ChatterAdminMenu2Menu;
import net.rensavo.chatter.world.inventory.ChatterAdminMenu3Menu;
import net.rensavo.chatter.world.inventory.ChatterAdminMenu4Menu;
import net.rensavo.chatter.world.inventory.EmojiMenu2Menu;
import net.rensavo.chatter.world.inventory.EmojiMenuMenu;
import net.rensavo.chatter.world.inventory.EndBracketEditorMenu;
import net.rensavo.chatter.world.inventory.MessageEditorMenu;
import net.rensavo.chatter.world.inventory.NameEditorMenu;
import net.rensavo.chatter.world.inventory.PrefixEditorMenu;
import net.rensavo.chatter.world.inventory.StartBracketEditorMenu;
import net.rensavo.chatter.world.inventory.StatusEditorMenu;
import net.rensavo.chatter.world.inventory.SuffixEditorMenu;
import net.rensavo.chatter.world.inventory.WorldEditorMenu;

/**
 * Dist.CLIENT keeps this subscriber off dedicated servers, where the client screen classes
 * referenced here are not available. Bus.MOD is needed because FMLClientSetupEvent is fired on the
 * mod bus, not the game bus.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ChatterModScreens {
	/**
	 * The annotation scan registers the class itself rather than an instance, so this handler has
	 * to stay static to be found.
	 */
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
		// Client setup handlers can run in parallel with other mods' setup. enqueueWork defers the
		// block to the main thread after that phase, so all fourteen calls run on one thread.
		event.enqueueWork(() -> {
			// Each lambda declares the concrete menu class as its parameter type, and that class
			// has to match the menu type of the paired ChatterModMenus entry for the call to
			// compile. The title component is handed to the screen constructor unchanged.
			MenuScreens.m_96206_(ChatterModMenus.PREFIX_EDITOR.get(),
					(PrefixEditorMenu menu, Inventory inventory, Component component) -> new PrefixEditorScreen(menu,
							inventory, component));
			MenuScreens.m_96206_(ChatterModMenus.NAME_EDITOR.get(),
					(NameEditorMenu menu, Inventory inventory, Component component) -> new NameEditorScreen(menu,
							inventory, component));
			MenuScreens.m_96206_(ChatterModMenus.START_BRACKET_EDITOR.get(),
					(StartBracketEditorMenu menu, Inventory inventory, Component component) -> new StartBracketEditorScreen(
							menu, inventory, component));
			MenuScreens.m_96206_(ChatterModMenus.END_BRACKET_EDITOR.get(),
					(EndBracketEditorMenu menu, Inventory inventory, Component component) -> new EndBracketEditorScreen(
							menu, inventory, component));
			MenuScreens.m_96206_(ChatterModMenus.SUFFIX_EDITOR.get(),
					(SuffixEditorMenu menu, Inventory inventory, Component component) -> new SuffixEditorScreen(menu,
							inventory, component));
			MenuScreens.m_96206_(ChatterModMenus.MESSAGE_EDITOR.get(),
					(MessageEditorMenu menu, Inventory inventory, Component component) -> new MessageEditorScreen(
							menu, inventory, component));
			// The four admin menus follow the same pattern, with each numbered menu type paired
			// with the screen of the same number.
			MenuScreens.m_96206_(ChatterModMenus.CHATTER_ADMIN_MENU_1.get(),
					(ChatterAdminMenu1Menu menu, Inventory inventory, Component component) -> new ChatterAdminMenu1Screen(
							menu, inventory, component));
			MenuScreens.m_96206_(ChatterModMenus.CHATTER_ADMIN_MENU_2.get(),
					(ChatterAdminMenu2Menu menu, Inventory inventory, Component component) -> new ChatterAdminMenu2Screen(
							menu, inventory, component));
			MenuScreens.m_96206_(ChatterModMenus.CHATTER_ADMIN_MENU_3.get(),
					(ChatterAdminMenu3Menu menu, Inventory inventory, Component component) -> new ChatterAdminMenu3Screen(
							menu, inventory, component));
			MenuScreens.m_96206_(ChatterModMenus.CHATTER_ADMIN_MENU_4.get(),
					(ChatterAdminMenu4Menu menu, Inventory inventory, Component component) -> new ChatterAdminMenu4Screen(
							menu, inventory, component));
			MenuScreens.m_96206_(ChatterModMenus.WORLD_EDITOR.get(),
					(WorldEditorMenu menu, Inventory inventory, Component component) -> new WorldEditorScreen(menu,
							inventory, component));
			MenuScreens.m_96206_(ChatterModMenus.STATUS_EDITOR.get(),
					(StatusEditorMenu menu, Inventory inventory, Component component) -> new StatusEditorScreen(menu,
							inventory, component));
			// The last two calls cover the emoji menus: EMOJI_MENU pairs EmojiMenuMenu with
			// EmojiMenuScreen, and EMOJI_MENU_2 pairs EmojiMenu2Menu with EmojiMenu2Screen.
			MenuScreens.m_96206_(ChatterModMenus.EMOJI_MENU.get(),
					(EmojiMenuMenu menu, Inventory inventory, Component component) -> new EmojiMenuScreen(menu,
							inventory, component));
			MenuScreens.m_96206_(ChatterModMenus.EMOJI_MENU_2.get(),
					(EmojiMenu2Menu menu, Inventory inventory, Component component) -> new EmojiMenu2Screen(menu,
							inventory, component));
		});
	}
}
