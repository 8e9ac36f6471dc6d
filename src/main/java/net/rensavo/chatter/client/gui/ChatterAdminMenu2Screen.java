/*
 * Defines the second page of the admin settings screens, with four toggles for local, global,
 * status and world chat settings plus next and previous buttons. The constructor copies the
 * player, world and block position out of the container menu. The widget-building method creates
 * six buttons with indices 0 to 5. A click sends a ChatterAdminMenu2ButtonMessage with that index
 * and the position to the server, and also calls its static handleButtonAction on the client with
 * the same values. Each button is also put in the static guistate map owned by
 * ChatterAdminMenu2Menu.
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
import net.rensavo.chatter.network.ChatterAdminMenu2ButtonMessage;
import net.rensavo.chatter.world.inventory.ChatterAdminMenu2Menu;

public class ChatterAdminMenu2Screen extends AbstractContainerScreen<ChatterAdminMenu2Menu> {
	/**
	 * guistate is static and comes from ChatterAdminMenu2Menu, so it is shared by every instance
	 * of this screen; rebuilding the widgets overwrites the entries under the same keys.
	 */
	private final static HashMap<String, Object> guistate = ChatterAdminMenu2Menu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	Button button_local;
	Button button_global;
	Button button_status;
	Button button_world;
	Button button_next;
	Button button_previous;

	public ChatterAdminMenu2Screen(ChatterAdminMenu2Menu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		// The position is fixed for the life of the screen and is attached to every button message
		// this page sends.
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Matches the 176 by 166 region copied by the background blit below.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_86412_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		// The order matters: background first, then the superclass draw, then m_7025_. Moving
		// m_7025_ earlier would let the panel paint over what it draws.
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
		// Draws the full 176 by 166 texture with no offset inside it, placed at the panel corner
		// f_97735_, f_97736_. All three pages use the same image file.
		m_93133_(ms, this.f_97735_ + 0, this.f_97736_ + 0, 0, 0, 176, 166, 176, 166);

		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is consumed here: m_6915_ is called on the client player and true is
		// returned before the superclass can react.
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
		// Each value label is drawn 9 pixels below the header at the same x of 96. For example,
		// the header at y 25 pairs with the value at y 34, and the two lie on the row of the
		// button at y 25.
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.chatter.chatter_admin_menu_2.label_varadminlocal"), 96,
				34, -1);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.chatter.chatter_admin_menu_2.label_varadminglobal"), 96,
				61, -1);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.chatter.chatter_admin_menu_2.label_varadminstatus"), 96,
				88, -1);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.chatter.chatter_admin_menu_2.label_varadminworlds"), 96,
				115, -1);
		// -3368704 is used for the page title and the four row headers; -1 is used for the four
		// value labels above.
		this.f_96547_.m_92889_(poseStack,
				Component.m_237115_("gui.chatter.chatter_admin_menu_2.label_chatter_admin_settings"), 6, 7, -3368704);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.chatter.chatter_admin_menu_2.label_is_allowed"), 96, 25,
				-3368704);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.chatter.chatter_admin_menu_2.label_is_allowed1"), 96, 52,
				-3368704);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.chatter.chatter_admin_menu_2.label_is_allowed2"), 96, 79,
				-3368704);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.chatter.chatter_admin_menu_2.label_is_allowed3"), 96,
				106, -3368704);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Rows are 27 pixels apart starting at y 25, with 72 by 20 buttons at x 6. Each lambda
		// captures its own constant index.
		button_local = Button.m_253074_(Component.m_237115_("gui.chatter.chatter_admin_menu_2.button_local"), e -> {
			// Index mapping for this page: local 0, global 1, status 2, world 3, next 4, previous
			// 5. Next and previous are numbered differently on each page, so a server handler
			// can't share one mapping between pages.
			ChatterMod.PACKET_HANDLER.sendToServer(new ChatterAdminMenu2ButtonMessage(0, x, y, z));
			// The client-side call runs right after sending, with the same arguments as the
			// packet.
			ChatterAdminMenu2ButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 25, 72, 20).m_253136_();
		guistate.put("button:button_local", button_local);
		this.m_142416_(button_local);
		button_global = Button.m_253074_(Component.m_237115_("gui.chatter.chatter_admin_menu_2.button_global"), e -> {
			ChatterMod.PACKET_HANDLER.sendToServer(new ChatterAdminMenu2ButtonMessage(1, x, y, z));
			ChatterAdminMenu2ButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 52, 72, 20).m_253136_();
		guistate.put("button:button_global", button_global);
		this.m_142416_(button_global);
		button_status = Button.m_253074_(Component.m_237115_("gui.chatter.chatter_admin_menu_2.button_status"), e -> {
			ChatterMod.PACKET_HANDLER.sendToServer(new ChatterAdminMenu2ButtonMessage(2, x, y, z));
			ChatterAdminMenu2ButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 79, 72, 20).m_253136_();
		guistate.put("button:button_status", button_status);
		this.m_142416_(button_status);
		button_world = Button.m_253074_(Component.m_237115_("gui.chatter.chatter_admin_menu_2.button_world"), e -> {
			ChatterMod.PACKET_HANDLER.sendToServer(new ChatterAdminMenu2ButtonMessage(3, x, y, z));
			ChatterAdminMenu2ButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 106, 72, 20).m_253136_();
		guistate.put("button:button_world", button_world);
		this.m_142416_(button_world);
		// The bottom row at y 133 holds previous on the left (x 6) and next on the right (x 96).
		button_next = Button.m_253074_(Component.m_237115_("gui.chatter.chatter_admin_menu_2.button_next"), e -> {
			ChatterMod.PACKET_HANDLER.sendToServer(new ChatterAdminMenu2ButtonMessage(4, x, y, z));
			ChatterAdminMenu2ButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}).m_252987_(this.f_97735_ + 96, this.f_97736_ + 133, 72, 20).m_253136_();
		// The keys mirror the field names with a "button:" prefix, so renaming a field without
		// updating its key would leave the old key in the map.
		guistate.put("button:button_next", button_next);
		this.m_142416_(button_next);
		button_previous = Button.m_253074_(Component.m_237115_("gui.chatter.chatter_admin_menu_2.button_previous"), e -> {
			ChatterMod.PACKET_HANDLER.sendToServer(new ChatterAdminMenu2ButtonMessage(5, x, y, z));
			ChatterAdminMenu2ButtonMessage.handleButtonAction(entity, 5, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 133, 72, 20).m_253136_();
		guistate.put("button:button_previous", button_previous);
		this.m_142416_(button_previous);
	}
}
