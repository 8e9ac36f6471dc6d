/*
 * Defines the third admin settings page: a toggle for distance, a text box for a maximum distance,
 * a button to apply it, and previous and next buttons. The box is created in the widget-building
 * method, and the draw, key and per-tick methods all use it, so that method must run before any of
 * them. Clicks send a ChatterAdminMenu3ButtonMessage with the button index and the block position
 * to the server, and also call its static handleButtonAction on the client. Buttons and the text
 * box are both stored in the static guistate map, the box under "text:maxDistance".
 */
package net.rensavo.chatter.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.rensavo.chatter.ChatterMod;
import net.rensavo.chatter.network.ChatterAdminMenu3ButtonMessage;
import net.rensavo.chatter.world.inventory.ChatterAdminMenu3Menu;

public class ChatterAdminMenu3Screen extends AbstractContainerScreen<ChatterAdminMenu3Menu> {
	/**
	 * Static map taken from ChatterAdminMenu3Menu and shared by all instances of this screen. The
	 * text box is stored here too, so other code can read what was typed by key.
	 */
	private final static HashMap<String, Object> guistate = ChatterAdminMenu3Menu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * Stays null until the widget-building method runs. The draw, key and tick methods dereference
	 * it without a check.
	 */
	EditBox maxDistance;
	Button button_distance;
	Button button_set_distance;
	Button button_previous;
	Button button_next;

	public ChatterAdminMenu3Screen(ChatterAdminMenu3Menu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_86412_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		this.m_7333_(ms);
		super.m_86412_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
		// The box is drawn on its own after the other layers because it is registered with m_7787_
		// rather than m_142416_. Removing this call would leave it undrawn, as far as this class
		// shows.
		maxDistance.m_86412_(ms, mouseX, mouseY, partialTicks);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		RenderSystem.m_157456_(0, new ResourceLocation("chatter:textures/screens/editor_menu.png"));
		// Same background as the other pages: the full 176 by 166 image, drawn at the panel's
		// top-left offset.
		m_93133_(ms, this.f_97735_ + 0, this.f_97736_ + 0, 0, 0, 176, 166, 176, 166);

		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is checked before the text box, so the box can never swallow it.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		// While m_93696_ is true for the box, the key goes only to the box and its result is
		// returned, so the superclass sees no keys in that state.
		if (maxDistance.m_93696_())
			return maxDistance.m_7933_(key, b, c);
		return super.m_7933_(key, b, c);
	}

	@Override
	public void m_181908_() {
		super.m_181908_();
		// Calls m_94120_ on the box once for each call to this method, right after the superclass
		// runs.
		maxDistance.m_94120_();
	}

	@Override
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.chatter.chatter_admin_menu_3.label_varadmindistance"), 96,
				34, -1);
		// The value label for the maximum distance sits at (6, 88), 9 below its header at (6, 79)
		// and between the text box at y 52 and the set button at y 106.
		this.f_96547_.m_92889_(poseStack,
				Component.m_237115_("gui.chatter.chatter_admin_menu_3.label_varintegeradminmaxmimumdistan"), 6, 88,
				-1);
		this.f_96547_.m_92889_(poseStack,
				Component.m_237115_("gui.chatter.chatter_admin_menu_3.label_chatter_admin_settings"), 6, 7, -3368704);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.chatter.chatter_admin_menu_3.label_is_allowed"), 96, 25,
				-3368704);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.chatter.chatter_admin_menu_3.label_maximum_distance"), 6,
				79, -3368704);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// The box is 162 wide at (6, 52), covering most of the 176-pixel panel width between the
		// button rows.
		maxDistance = new EditBox(this.f_96547_, this.f_97735_ + 6, this.f_97736_ + 52, 162, 20,
				Component.m_237115_("gui.chatter.chatter_admin_menu_3.maxDistance")) {
			{
				// The instance initializer sets the hint once at creation, so an empty box shows
				// the translated text before any edit happens.
				m_94167_(Component.m_237115_("gui.chatter.chatter_admin_menu_3.maxDistance").getString());
			}

			@Override
			public void m_94164_(String text) {
				super.m_94164_(text);
				// After the superclass change, the hint is shown only when the value is empty and
				// is cleared with null otherwise. For example, typing "5" into an empty box clears
				// it, and deleting back to "" restores it.
				if (m_94155_().isEmpty())
					m_94167_(Component.m_237115_("gui.chatter.chatter_admin_menu_3.maxDistance").getString());
				else
					m_94167_(null);
			}

			@Override
			public void m_94192_(int pos) {
				// The same empty-value check as in the other override, run after m_94192_ changes
				// the position. Both overrides must keep the same hint logic.
				super.m_94192_(pos);
				if (m_94155_().isEmpty())
					m_94167_(Component.m_237115_("gui.chatter.chatter_admin_menu_3.maxDistance").getString());
				else
					m_94167_(null);
			}
		};
		// 32767 is the limit passed to m_94199_ for this box.
		maxDistance.m_94199_(32767);
		guistate.put("text:maxDistance", maxDistance);
		// Registered with m_7787_ rather than m_142416_, which is why the draw method renders the
		// box itself.
		this.m_7787_(maxDistance);
		button_distance = Button.m_253074_(Component.m_237115_("gui.chatter.chatter_admin_menu_3.button_distance"),
				e -> {
					// Index mapping for this page: distance 0, set distance 1, previous 2, next 3.
					// Previous and next use different indices here than on the second page.
					ChatterMod.PACKET_HANDLER.sendToServer(new ChatterAdminMenu3ButtonMessage(0, x, y, z));
					// The same index and position go to the local handler right after the packet
					// is sent.
					ChatterAdminMenu3ButtonMessage.handleButtonAction(entity, 0, x, y, z);
				}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 25, 72, 20).m_253136_();
		guistate.put("button:button_distance", button_distance);
		this.m_142416_(button_distance);
		button_set_distance = Button
				.m_253074_(Component.m_237115_("gui.chatter.chatter_admin_menu_3.button_set_distance"), e -> {
					ChatterMod.PACKET_HANDLER.sendToServer(new ChatterAdminMenu3ButtonMessage(1, x, y, z));
					// The set button only sends its index and position. Any value from the box has
					// to be read elsewhere, for example through the "text:maxDistance" entry in
					// guistate.
					ChatterAdminMenu3ButtonMessage.handleButtonAction(entity, 1, x, y, z);
				}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 106, 72, 20).m_253136_();
		guistate.put("button:button_set_distance", button_set_distance);
		this.m_142416_(button_set_distance);
		button_previous = Button.m_253074_(Component.m_237115_("gui.chatter.chatter_admin_menu_3.button_previous"),
				e -> {
					ChatterMod.PACKET_HANDLER.sendToServer(new ChatterAdminMenu3ButtonMessage(2, x, y, z));
					ChatterAdminMenu3ButtonMessage.handleButtonAction(entity, 2, x, y, z);
				}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 133, 72, 20).m_253136_();
		guistate.put("button:button_previous", button_previous);
		this.m_142416_(button_previous);
		// Next is at (96, 133), to the right of previous at (6, 133), matching the bottom row on
		// the second page.
		button_next = Button.m_253074_(Component.m_237115_("gui.chatter.chatter_admin_menu_3.button_next"), e -> {
			ChatterMod.PACKET_HANDLER.sendToServer(new ChatterAdminMenu3ButtonMessage(3, x, y, z));
			ChatterAdminMenu3ButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}).m_252987_(this.f_97735_ + 96, this.f_97736_ + 133, 72, 20).m_253136_();
		guistate.put("button:button_next", button_next);
		this.m_142416_(button_next);
	}
}
