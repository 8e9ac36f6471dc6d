/*
 * Registers the mod's fourteen menu types under the chatter namespace and opens them for players.
 * Each RegistryObject pairs a registry path with a lazy supplier that wraps a menu constructor in
 * IForgeMenuType.create, so that constructor must accept the window id, inventory and a
 * FriendlyByteBuf. openMenu gives NetworkHooks.openScreen a provider that builds the menu through
 * the supplied factory and passes the same position along for the client.
 */
package net.rensavo.chatter.init;

import io.netty.buffer.Unpooled;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.network.IContainerFactory;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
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

public class ChatterModMenus {
	/**
	 * The lambdas below run only when this DeferredRegister invokes them, not when the class
	 * loads, so no MenuType is constructed at field initialisation.
	 */
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "chatter");
	public static final RegistryObject<MenuType<PrefixEditorMenu>> PREFIX_EDITOR = REGISTRY.register("prefix_editor", () -> IForgeMenuType.create(PrefixEditorMenu::new));
	public static final RegistryObject<MenuType<NameEditorMenu>> NAME_EDITOR = REGISTRY.register("name_editor", () -> IForgeMenuType.create(NameEditorMenu::new));
	public static final RegistryObject<MenuType<StartBracketEditorMenu>> START_BRACKET_EDITOR = REGISTRY.register("start_bracket_editor", () -> IForgeMenuType.create(StartBracketEditorMenu::new));
	public static final RegistryObject<MenuType<EndBracketEditorMenu>> END_BRACKET_EDITOR = REGISTRY.register("end_bracket_editor", () -> IForgeMenuType.create(EndBracketEditorMenu::new));
	public static final RegistryObject<MenuType<SuffixEditorMenu>> SUFFIX_EDITOR = REGISTRY.register("suffix_editor", () -> IForgeMenuType.create(SuffixEditorMenu::new));
	public static final RegistryObject<MenuType<MessageEditorMenu>> MESSAGE_EDITOR = REGISTRY.register("message_editor", () -> IForgeMenuType.create(MessageEditorMenu::new));
	public static final RegistryObject<MenuType<ChatterAdminMenu1Menu>> CHATTER_ADMIN_MENU_1 = REGISTRY.register("chatter_admin_menu_1", () -> IForgeMenuType.create(ChatterAdminMenu1Menu::new));
	public static final RegistryObject<MenuType<ChatterAdminMenu2Menu>> CHATTER_ADMIN_MENU_2 = REGISTRY.register("chatter_admin_menu_2", () -> IForgeMenuType.create(ChatterAdminMenu2Menu::new));
	public static final RegistryObject<MenuType<ChatterAdminMenu3Menu>> CHATTER_ADMIN_MENU_3 = REGISTRY.register("chatter_admin_menu_3", () -> IForgeMenuType.create(ChatterAdminMenu3Menu::new));
	public static final RegistryObject<MenuType<ChatterAdminMenu4Menu>> CHATTER_ADMIN_MENU_4 = REGISTRY.register("chatter_admin_menu_4", () -> IForgeMenuType.create(ChatterAdminMenu4Menu::new));
	/**
	 * Path strings must stay unique within this register, since each becomes chatter:<path>.
	 */
	public static final RegistryObject<MenuType<WorldEditorMenu>> WORLD_EDITOR = REGISTRY.register("world_editor", () -> IForgeMenuType.create(WorldEditorMenu::new));
	public static final RegistryObject<MenuType<StatusEditorMenu>> STATUS_EDITOR = REGISTRY.register("status_editor", () -> IForgeMenuType.create(StatusEditorMenu::new));
	public static final RegistryObject<MenuType<EmojiMenuMenu>> EMOJI_MENU = REGISTRY.register("emoji_menu", () -> IForgeMenuType.create(EmojiMenuMenu::new));
	public static final RegistryObject<MenuType<EmojiMenu2Menu>> EMOJI_MENU_2 = REGISTRY.register("emoji_menu_2", () -> IForgeMenuType.create(EmojiMenu2Menu::new));

	/**
	 * Opens a menu for a server player, building it from a buffer that holds the position. On
	 * the client, where the screens also run their buttons, this does nothing.
	 */
	public static void openMenu(Entity entity, BlockPos pos, String title, IContainerFactory<?> factory) {
		// The pattern variable _ent is the same object as entity, narrowed to ServerPlayer; a null
		// entity fails instanceof and also falls through.
		if (entity instanceof ServerPlayer _ent) {
			NetworkHooks.openScreen(_ent, new MenuProvider() {
				@Override
				public Component m_5446_() {
					// The title string is wrapped by Component.m_237113_ on every call rather than
					// once.
					return Component.m_237113_(title);
				}

				@Override
				public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
					// Each menu built gets a new Unpooled heap buffer with pos written by
					// m_130064_, so the server-side menu reads the position the same way the
					// client does. id and inventory come from the caller, while player is not
					// passed on.
					return factory.create(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(pos));
				}
			}, pos);
		}
	}
}
