/*
 * Shows a 176 by 166 editor panel with a heading, a 4 by 4 grid of text buttons and a 48 by 60
 * image placed beside it, and turns each click into a numbered action. The buttons are named for
 * the sixteen hexadecimal digits and each sends that digit's value, so button_a sends 10 and
 * button_f sends 15. The constructor takes the world, position and player from the menu, and the
 * setup step builds the buttons from the panel's top-left offsets and stores each in the map
 * shared with the menu. Every handler sends an EndBracketEditorButtonMessage to the server, then
 * runs handleButtonAction with the same id on the client.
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
import net.rensavo.chatter.network.EndBracketEditorButtonMessage;
import net.rensavo.chatter.world.inventory.EndBracketEditorMenu;

public class EndBracketEditorScreen extends AbstractContainerScreen<EndBracketEditorMenu> {
	/**
	 * Static map owned by the menu class and shared by every screen instance; repeated setup
	 * replaces the sixteen "button:" entries instead of adding to them.
	 */
	private final static HashMap<String, Object> guistate = EndBracketEditorMenu.guistate;
	private final Level world;
	/**
	 * Position copied from the menu and passed unchanged in every button message.
	 */
	private final int x, y, z;
	private final Player entity;
	Button button_0;
	Button button_1;
	Button button_2;
	Button button_3;
	Button button_4;
	Button button_5;
	Button button_6;
	Button button_7;
	Button button_8;
	Button button_9;
	Button button_a;
	Button button_b;
	Button button_c;
	Button button_d;
	Button button_e;
	Button button_f;

	public EndBracketEditorScreen(EndBracketEditorMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Panel size drives centering and matches the main background draw; it does not cover the
		// side image, which is drawn past the panel's right edge.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_86412_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		// Draws the backdrop first, then the superclass draws the panel, buttons and labels, and
		// the tooltip goes last so it stays on top.
		this.m_7333_(ms);
		super.m_86412_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		// Resets the shader tint to opaque white and enables default blending so texture alpha is
		// respected; it is disabled again after both images are drawn.
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		// The side image goes at x offset 177, one pixel right of the 176-pixel panel, and y
		// offset 106, so its bottom edge at 106 + 60 = 166 lines up with the panel's bottom;
		// region and texture are both 48 by 60, so it is drawn whole.
		RenderSystem.m_157456_(0, new ResourceLocation("chatter:textures/screens/color_codes.png"));
		this.m_93133_(ms, this.f_97735_ + 177, this.f_97736_ + 106, 0, 0, 48, 60, 48, 60);
		// Drawn after the side image, but the panel spans x 0 to 175 and the side image starts at
		// 177, so the order has no visible effect.
		RenderSystem.m_157456_(0, new ResourceLocation("chatter:textures/screens/editor_menu.png"));
		this.m_93133_(ms, this.f_97735_ + 0, this.f_97736_ + 0, 0, 0, 176, 166, 176, 166);

		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// For key code 256 the client player's close call runs and true is returned, so the
		// superclass never receives that key; all other keys go to the default handling.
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
	protected void m_7027_(PoseStack ms, int mouseX, int mouseY) {
		// The heading sits at (15, 61) relative to the panel, aligned with the first button column
		// at x 15 and 18 pixels above the first row at y 79.
		this.f_96547_.m_92889_(ms, Component.m_237115_("gui.chatter.end_bracket_editor.label_end_bracket_color"), 15, 61,
				-3368704);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
	}

	@Override
	public void m_7856_() {
		// The superclass step must run first because it sets the left and top offsets that all
		// button positions below are built from.
		super.m_7856_();
		button_0 = Button.m_253074_(Component.m_237115_("gui.chatter.end_bracket_editor.button_0"),

				button -> {
					// Sends before the local call, so the server still gets the id if client-side
					// handling throws; both sides receive the same id and coordinates.
					ChatterMod.PACKET_HANDLER.sendToServer(new EndBracketEditorButtonMessage(0, x, y, z));
					EndBracketEditorButtonMessage.handleButtonAction(entity, 0, x, y, z);
				}).m_252987_(this.f_97735_ + 15, this.f_97736_ + 79, 36, 20).m_253136_();
		guistate.put("button:button_0", button_0);
		// Registering the widget is what makes it drawn and clickable; storing it in guistate
		// alone would not.
		this.m_142416_(button_0);
		button_1 = Button.m_253074_(Component.m_237115_("gui.chatter.end_bracket_editor.button_1"),

				button -> {
					ChatterMod.PACKET_HANDLER.sendToServer(new EndBracketEditorButtonMessage(1, x, y, z));
					EndBracketEditorButtonMessage.handleButtonAction(entity, 1, x, y, z);
				}).m_252987_(this.f_97735_ + 51, this.f_97736_ + 79, 36, 20).m_253136_();
		guistate.put("button:button_1", button_1);
		this.m_142416_(button_1);
		button_2 = Button.m_253074_(Component.m_237115_("gui.chatter.end_bracket_editor.button_2"),

				button -> {
					ChatterMod.PACKET_HANDLER.sendToServer(new EndBracketEditorButtonMessage(2, x, y, z));
					EndBracketEditorButtonMessage.handleButtonAction(entity, 2, x, y, z);
				}).m_252987_(this.f_97735_ + 87, this.f_97736_ + 79, 36, 20).m_253136_();
		guistate.put("button:button_2", button_2);
		this.m_142416_(button_2);
		button_3 = Button.m_253074_(Component.m_237115_("gui.chatter.end_bracket_editor.button_3"),

				button -> {
					ChatterMod.PACKET_HANDLER.sendToServer(new EndBracketEditorButtonMessage(3, x, y, z));
					EndBracketEditorButtonMessage.handleButtonAction(entity, 3, x, y, z);
				}).m_252987_(this.f_97735_ + 123, this.f_97736_ + 79, 36, 20).m_253136_();
		guistate.put("button:button_3", button_3);
		this.m_142416_(button_3);
		// Row two starts at y 97, 18 below row one, while each button is 20 tall, so vertically
		// neighbouring buttons overlap by 2 pixels; later rows follow at 115 and 133, ending at
		// 153.
		button_4 = Button.m_253074_(Component.m_237115_("gui.chatter.end_bracket_editor.button_4"),

				button -> {
					ChatterMod.PACKET_HANDLER.sendToServer(new EndBracketEditorButtonMessage(4, x, y, z));
					EndBracketEditorButtonMessage.handleButtonAction(entity, 4, x, y, z);
				}).m_252987_(this.f_97735_ + 15, this.f_97736_ + 97, 36, 20).m_253136_();
		guistate.put("button:button_4", button_4);
		this.m_142416_(button_4);
		button_5 = Button.m_253074_(Component.m_237115_("gui.chatter.end_bracket_editor.button_5"),

				button -> {
					ChatterMod.PACKET_HANDLER.sendToServer(new EndBracketEditorButtonMessage(5, x, y, z));
					EndBracketEditorButtonMessage.handleButtonAction(entity, 5, x, y, z);
				}).m_252987_(this.f_97735_ + 51, this.f_97736_ + 97, 36, 20).m_253136_();
		guistate.put("button:button_5", button_5);
		this.m_142416_(button_5);
		button_6 = Button.m_253074_(Component.m_237115_("gui.chatter.end_bracket_editor.button_6"),

				button -> {
					ChatterMod.PACKET_HANDLER.sendToServer(new EndBracketEditorButtonMessage(6, x, y, z));
					EndBracketEditorButtonMessage.handleButtonAction(entity, 6, x, y, z);
				}).m_252987_(this.f_97735_ + 87, this.f_97736_ + 97, 36, 20).m_253136_();
		guistate.put("button:button_6", button_6);
		this.m_142416_(button_6);
		button_7 = Button.m_253074_(Component.m_237115_("gui.chatter.end_bracket_editor.button_7"),

				button -> {
					ChatterMod.PACKET_HANDLER.sendToServer(new EndBracketEditorButtonMessage(7, x, y, z));
					EndBracketEditorButtonMessage.handleButtonAction(entity, 7, x, y, z);
				}).m_252987_(this.f_97735_ + 123, this.f_97736_ + 97, 36, 20).m_253136_();
		guistate.put("button:button_7", button_7);
		this.m_142416_(button_7);
		button_8 = Button.m_253074_(Component.m_237115_("gui.chatter.end_bracket_editor.button_8"),

				button -> {
					ChatterMod.PACKET_HANDLER.sendToServer(new EndBracketEditorButtonMessage(8, x, y, z));
					EndBracketEditorButtonMessage.handleButtonAction(entity, 8, x, y, z);
				}).m_252987_(this.f_97735_ + 15, this.f_97736_ + 115, 36, 20).m_253136_();
		guistate.put("button:button_8", button_8);
		this.m_142416_(button_8);
		button_9 = Button.m_253074_(Component.m_237115_("gui.chatter.end_bracket_editor.button_9"),

				button -> {
					ChatterMod.PACKET_HANDLER.sendToServer(new EndBracketEditorButtonMessage(9, x, y, z));
					EndBracketEditorButtonMessage.handleButtonAction(entity, 9, x, y, z);
				}).m_252987_(this.f_97735_ + 51, this.f_97736_ + 115, 36, 20).m_253136_();
		guistate.put("button:button_9", button_9);
		this.m_142416_(button_9);
		// The id keeps counting past 9 as the hex digit's value: a is 10, rising to f at 15.
		button_a = Button.m_253074_(Component.m_237115_("gui.chatter.end_bracket_editor.button_a"),

				button -> {
					ChatterMod.PACKET_HANDLER.sendToServer(new EndBracketEditorButtonMessage(10, x, y, z));
					EndBracketEditorButtonMessage.handleButtonAction(entity, 10, x, y, z);
				}).m_252987_(this.f_97735_ + 87, this.f_97736_ + 115, 36, 20).m_253136_();
		guistate.put("button:button_a", button_a);
		this.m_142416_(button_a);
		button_b = Button.m_253074_(Component.m_237115_("gui.chatter.end_bracket_editor.button_b"),

				button -> {
					ChatterMod.PACKET_HANDLER.sendToServer(new EndBracketEditorButtonMessage(11, x, y, z));
					EndBracketEditorButtonMessage.handleButtonAction(entity, 11, x, y, z);
				}).m_252987_(this.f_97735_ + 123, this.f_97736_ + 115, 36, 20).m_253136_();
		guistate.put("button:button_b", button_b);
		this.m_142416_(button_b);
		button_c = Button.m_253074_(Component.m_237115_("gui.chatter.end_bracket_editor.button_c"),

				button -> {
					ChatterMod.PACKET_HANDLER.sendToServer(new EndBracketEditorButtonMessage(12, x, y, z));
					EndBracketEditorButtonMessage.handleButtonAction(entity, 12, x, y, z);
				}).m_252987_(this.f_97735_ + 15, this.f_97736_ + 133, 36, 20).m_253136_();
		guistate.put("button:button_c", button_c);
		this.m_142416_(button_c);
		button_d = Button.m_253074_(Component.m_237115_("gui.chatter.end_bracket_editor.button_d"),

				button -> {
					ChatterMod.PACKET_HANDLER.sendToServer(new EndBracketEditorButtonMessage(13, x, y, z));
					EndBracketEditorButtonMessage.handleButtonAction(entity, 13, x, y, z);
				}).m_252987_(this.f_97735_ + 51, this.f_97736_ + 133, 36, 20).m_253136_();
		guistate.put("button:button_d", button_d);
		this.m_142416_(button_d);
		button_e = Button.m_253074_(Component.m_237115_("gui.chatter.end_bracket_editor.button_e"),

				button -> {
					ChatterMod.PACKET_HANDLER.sendToServer(new EndBracketEditorButtonMessage(14, x, y, z));
					EndBracketEditorButtonMessage.handleButtonAction(entity, 14, x, y, z);
				}).m_252987_(this.f_97735_ + 87, this.f_97736_ + 133, 36, 20).m_253136_();
		guistate.put("button:button_e", button_e);
		this.m_142416_(button_e);
		button_f = Button.m_253074_(Component.m_237115_("gui.chatter.end_bracket_editor.button_f"),

				button -> {
					ChatterMod.PACKET_HANDLER.sendToServer(new EndBracketEditorButtonMessage(15, x, y, z));
					EndBracketEditorButtonMessage.handleButtonAction(entity, 15, x, y, z);
				}).m_252987_(this.f_97735_ + 123, this.f_97736_ + 133, 36, 20).m_253136_();
		guistate.put("button:button_f", button_f);
		this.m_142416_(button_f);
	}
}
