/*
 * Defines the first page of a three-page admin settings screen for a container menu. Its buttons
 * toggle chat options and open the next page. The constructor copies the world, the block position
 * and the player from the menu. The widget-building method creates five buttons, each tied to its
 * own index from 0 to 4. A click sends that index with the position to the server in a
 * ChatterAdminMenu1ButtonMessage, and also passes the same values to that message's static
 * handleButtonAction on the client. Each button is stored in a static map shared with the menu
 * class.
 */
package net.rensavo.chatter.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.rensavo.chatter.ChatterMod;
import net.rensavo.chatter.network.ChatterAdminMenu1ButtonMessage;
import net.rensavo.chatter.world.inventory.ChatterAdminMenu1Menu;

public class ChatterAdminMenu1Screen extends AbstractContainerScreen<ChatterAdminMenu1Menu> {
	/**
	 * This is the same static map the menu class holds, so every open instance of this screen
	 * writes to it; put replaces an existing key, so only the newest button per key is kept.
	 */
	private final static HashMap<String, Object> guistate = ChatterAdminMenu1Menu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	Button button_messages;
	Button button_brackets;
	Button button_prefixes;
	Button button_suffixes;
	Button button_next;

	public ChatterAdminMenu1Screen(ChatterAdminMenu1Menu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		// The x, y and z copied here go unchanged into every button message, so the server and the
		// local handler act on the position the menu was opened at.
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The 176 by 166 set here equals the area the background method draws, so widget offsets
		// and the texture line up.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_86412_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		// m_7333_ runs before the superclass draw and m_7025_ after it, so the backdrop is
		// underneath the panel and m_7025_'s output lies on top of everything.
		this.m_7333_(ms);
		super.m_86412_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		RenderSystem.m_157456_(0, new ResourceLocation("chatter:textures/screens/editor_menu.png"));
		// Copies a 176 by 166 area from texture coordinate (0, 0) of a texture declared as 176 by
		// 166, so the whole image is drawn once with its corner at (f_97735_, f_97736_).
		m_93133_(ms, this.f_97735_ + 0, this.f_97736_ + 0, 0, 0, 176, 166, 176, 166);

		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 calls m_6915_ on the client player and returns true, so the superclass
		// never receives it; every other key falls through to the superclass.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	public void m_181908_() {
		super.m_181908_();
	}

	@Override
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
		// Text goes in two columns. Headers at x 96 sit on the button rows (y 25, 52, 79, 106),
		// and each value label sits 9 pixels under its header (34, 61, 88, 115), so a new row
		// needs both offsets moved together.
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.chatter.chatter_admin_menu_1.label_varadminmessages"), 96,
				34, -1);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.chatter.chatter_admin_menu_1.label_varadminbrackets"), 96,
				61, -1);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.chatter.chatter_admin_menu_1.label_varadminprefixes"), 96,
				88, -1);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.chatter.chatter_admin_menu_1.label_varadminsuffixes"),
				96, 115, -1);
		// Two colour arguments are used: -1 for the value labels and -3368704 for the title and
		// the row headers.
		this.f_96547_.m_92889_(poseStack,
				Component.m_237115_("gui.chatter.chatter_admin_menu_1.label_chatter_admin_settings"), 6, 7, -3368704);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.chatter.chatter_admin_menu_1.label_is_allowed"), 96, 25,
				-3368704);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.chatter.chatter_admin_menu_1.label_is_allowed1"), 96, 52,
				-3368704);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.chatter.chatter_admin_menu_1.label_is_allowed2"), 96, 79,
				-3368704);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.chatter.chatter_admin_menu_1.label_is_allowed3"), 96,
				106, -3368704);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Buttons in the left column are 72 by 20 at x 6, with rows spaced 27 pixels apart (25,
		// 52, 79, 106). All positions are relative to f_97735_ and f_97736_, so they move with the
		// panel.
		button_messages = Button
				.m_253074_(Component.m_237115_("gui.chatter.chatter_admin_menu_1.button_messages"), e -> {
					// The index is the only thing that tells the server which button was pressed.
					// Here messages is 0, brackets 1, prefixes 2, suffixes 3 and next 4, and each
					// server handler must use the same mapping.
					ChatterMod.PACKET_HANDLER.sendToServer(new ChatterAdminMenu1ButtonMessage(0, x, y, z));
					// The same action runs on the client right after the packet is queued, so
					// client-side effects don't wait for a server reply.
					ChatterAdminMenu1ButtonMessage.handleButtonAction(entity, 0, x, y, z);
				}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 25, 72, 20).m_253136_();
		// Keys take the form "button:" plus the field name; other code reading guistate finds the
		// widget by this exact string.
		guistate.put("button:button_messages", button_messages);
		this.m_142416_(button_messages);
		button_brackets = Button
				.m_253074_(Component.m_237115_("gui.chatter.chatter_admin_menu_1.button_brackets"), e -> {
					ChatterMod.PACKET_HANDLER.sendToServer(new ChatterAdminMenu1ButtonMessage(1, x, y, z));
					ChatterAdminMenu1ButtonMessage.handleButtonAction(entity, 1, x, y, z);
				}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 52, 72, 20).m_253136_();
		guistate.put("button:button_brackets", button_brackets);
		this.m_142416_(button_brackets);
		button_prefixes = Button
				.m_253074_(Component.m_237115_("gui.chatter.chatter_admin_menu_1.button_prefixes"), e -> {
					ChatterMod.PACKET_HANDLER.sendToServer(new ChatterAdminMenu1ButtonMessage(2, x, y, z));
					ChatterAdminMenu1ButtonMessage.handleButtonAction(entity, 2, x, y, z);
				}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 79, 72, 20).m_253136_();
		guistate.put("button:button_prefixes", button_prefixes);
		this.m_142416_(button_prefixes);
		button_suffixes = Button
				.m_253074_(Component.m_237115_("gui.chatter.chatter_admin_menu_1.button_suffixes"), e -> {
					ChatterMod.PACKET_HANDLER.sendToServer(new ChatterAdminMenu1ButtonMessage(3, x, y, z));
					ChatterAdminMenu1ButtonMessage.handleButtonAction(entity, 3, x, y, z);
				}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 106, 72, 20).m_253136_();
		guistate.put("button:button_suffixes", button_suffixes);
		this.m_142416_(button_suffixes);
		// Next sits alone in the right column at (96, 133), under the last row of buttons.
		button_next = Button.m_253074_(Component.m_237115_("gui.chatter.chatter_admin_menu_1.button_next"), e -> {
			ChatterMod.PACKET_HANDLER.sendToServer(new ChatterAdminMenu1ButtonMessage(4, x, y, z));
			ChatterAdminMenu1ButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}).m_252987_(this.f_97735_ + 96, this.f_97736_ + 133, 72, 20).m_253136_();
		guistate.put("button:button_next", button_next);
		this.m_142416_(button_next);
	}
}
