/*
 * Shows a fixed 176×166 panel whose sixteen buttons each send an index, 0 to 15, for the suffix
 * editor menu. The constructor copies position and player from the SuffixEditorMenu container.
 * m_7286_ draws the background and a 48×60 side image, and m_7027_ draws one translated label.
 * m_7856_ lays the buttons out in a 4×4 grid, stores them in SuffixEditorMenu.guistate and
 * registers them with m_142416_. A click sends a SuffixEditorButtonMessage to the server and also
 * calls SuffixEditorButtonMessage.handleButtonAction locally with identical arguments.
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
import net.rensavo.chatter.network.SuffixEditorButtonMessage;
import net.rensavo.chatter.world.inventory.SuffixEditorMenu;

public class SuffixEditorScreen extends AbstractContainerScreen<SuffixEditorMenu> {
	/**
	 * This refers to the static map held by SuffixEditorMenu, so all screen instances write to one
	 * map. Rebuilding the buttons overwrites the earlier "button:button_N" entries.
	 */
	private final static HashMap<String, Object> guistate = SuffixEditorMenu.guistate;
	private final Level world;
	/**
	 * The coordinates come from the container at construction and are forwarded untouched with
	 * every button index.
	 */
	private final int x, y, z;
	private final Player entity;

	/**
	 * Field suffixes 0–9 and a–f correspond to indices 0–15. For example, button_f sends 15.
	 */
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

	public SuffixEditorScreen(SuffixEditorMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These dimensions equal those of editor_menu.png as drawn at the panel origin in m_7286_.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_86412_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		this.m_7333_(ms);
		super.m_86412_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		// These state calls and m_69461_ after the draws enclose both textures. Any additional
		// drawing should go inside that span.
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		
		// Each bind on slot 0 supplies the texture for the m_93133_ call that follows it. The
		// 48×60 image starts at x 177, just past the 176-wide panel, and ends at y 106 + 60 = 166,
		// flush with the panel's bottom edge.
		RenderSystem.m_157456_(0, new ResourceLocation("chatter:textures/screens/color_codes.png"));
		this.m_93133_(ms, this.f_97735_ + 177, this.f_97736_ + 106, 0, 0, 48, 60, 48, 60);

		RenderSystem.m_157456_(0, new ResourceLocation("chatter:textures/screens/editor_menu.png"));
		this.m_93133_(ms, this.f_97735_ + 0, this.f_97736_ + 0, 0, 0, 176, 166, 176, 166);

		RenderSystem.m_69461_();
	}
	
	@Override
	public boolean m_7933_(int key, int b, int c) {
		// When the key matches, the method returns true without calling super, so that key goes no
		// further. Other keys reach super.m_7933_.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	public void m_181908_() {
		// Only forwards to the superclass.
		super.m_181908_();
	}

	@Override
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
		// The label is placed at panel-relative (15, 61), 18 pixels above the top button row at y
		// 79. The FF top byte of the colour value is its alpha channel, which makes the label
		// fully opaque.
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.chatter.suffix_editor.label_suffix_color"), 15, 61, (0xFFcc9900));
	}

	@Override
	public void m_7379_() {
		// Only forwards to the superclass.
		super.m_7379_();
	}

	@Override
	public void m_7856_() {
		// The superclass initialises first. Button positions are computed from f_97735_ and
		// f_97736_ as they stand during this call.
		super.m_7856_();
		// Index i places a button at x 15 + 36 × (i % 4) and y 79 + 18 × (i / 4), each 36×20. The
		// click sends index i to the server, then runs handleButtonAction on the client with the
		// same values.
		button_0 = Button.m_253074_(Component.m_237115_("gui.chatter.suffix_editor.button_0"), e -> {
			ChatterMod.PACKET_HANDLER.sendToServer(new SuffixEditorButtonMessage(0, x, y, z));
			SuffixEditorButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + 15, this.f_97736_ + 79, 36, 20).m_253136_();
		// The button is recorded in guistate before m_142416_ adds it to the screen. The same
		// order is used for all sixteen buttons.
		guistate.put("button:button_0", button_0);
		this.m_142416_(button_0);
		button_1 = Button.m_253074_(Component.m_237115_("gui.chatter.suffix_editor.button_1"), e -> {
			ChatterMod.PACKET_HANDLER.sendToServer(new SuffixEditorButtonMessage(1, x, y, z));
			SuffixEditorButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).m_252987_(this.f_97735_ + 51, this.f_97736_ + 79, 36, 20).m_253136_();
		guistate.put("button:button_1", button_1);
		this.m_142416_(button_1);
		button_2 = Button.m_253074_(Component.m_237115_("gui.chatter.suffix_editor.button_2"), e -> {
			ChatterMod.PACKET_HANDLER.sendToServer(new SuffixEditorButtonMessage(2, x, y, z));
			SuffixEditorButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).m_252987_(this.f_97735_ + 87, this.f_97736_ + 79, 36, 20).m_253136_();
		guistate.put("button:button_2", button_2);
		this.m_142416_(button_2);
		button_3 = Button.m_253074_(Component.m_237115_("gui.chatter.suffix_editor.button_3"), e -> {
			ChatterMod.PACKET_HANDLER.sendToServer(new SuffixEditorButtonMessage(3, x, y, z));
			SuffixEditorButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}).m_252987_(this.f_97735_ + 123, this.f_97736_ + 79, 36, 20).m_253136_();
		guistate.put("button:button_3", button_3);
		this.m_142416_(button_3);
		// The second row begins at y 97. An 18-pixel row step with 20-pixel-tall buttons makes
		// rows overlap by 2 pixels.
		button_4 = Button.m_253074_(Component.m_237115_("gui.chatter.suffix_editor.button_4"), e -> {
			ChatterMod.PACKET_HANDLER.sendToServer(new SuffixEditorButtonMessage(4, x, y, z));
			SuffixEditorButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}).m_252987_(this.f_97735_ + 15, this.f_97736_ + 97, 36, 20).m_253136_();
		guistate.put("button:button_4", button_4);
		this.m_142416_(button_4);
		button_5 = Button.m_253074_(Component.m_237115_("gui.chatter.suffix_editor.button_5"), e -> {
			ChatterMod.PACKET_HANDLER.sendToServer(new SuffixEditorButtonMessage(5, x, y, z));
			SuffixEditorButtonMessage.handleButtonAction(entity, 5, x, y, z);
		}).m_252987_(this.f_97735_ + 51, this.f_97736_ + 97, 36, 20).m_253136_();
		guistate.put("button:button_5", button_5);
		this.m_142416_(button_5);
		button_6 = Button.m_253074_(Component.m_237115_("gui.chatter.suffix_editor.button_6"), e -> {
			ChatterMod.PACKET_HANDLER.sendToServer(new SuffixEditorButtonMessage(6, x, y, z));
			SuffixEditorButtonMessage.handleButtonAction(entity, 6, x, y, z);
		}).m_252987_(this.f_97735_ + 87, this.f_97736_ + 97, 36, 20).m_253136_();
		guistate.put("button:button_6", button_6);
		this.m_142416_(button_6);
		button_7 = Button.m_253074_(Component.m_237115_("gui.chatter.suffix_editor.button_7"), e -> {
			ChatterMod.PACKET_HANDLER.sendToServer(new SuffixEditorButtonMessage(7, x, y, z));
			SuffixEditorButtonMessage.handleButtonAction(entity, 7, x, y, z);
		}).m_252987_(this.f_97735_ + 123, this.f_97736_ + 97, 36, 20).m_253136_();
		guistate.put("button:button_7", button_7);
		this.m_142416_(button_7);
		button_8 = Button.m_253074_(Component.m_237115_("gui.chatter.suffix_editor.button_8"), e -> {
			ChatterMod.PACKET_HANDLER.sendToServer(new SuffixEditorButtonMessage(8, x, y, z));
			SuffixEditorButtonMessage.handleButtonAction(entity, 8, x, y, z);
		}).m_252987_(this.f_97735_ + 15, this.f_97736_ + 115, 36, 20).m_253136_();
		guistate.put("button:button_8", button_8);
		this.m_142416_(button_8);
		button_9 = Button.m_253074_(Component.m_237115_("gui.chatter.suffix_editor.button_9"), e -> {
			ChatterMod.PACKET_HANDLER.sendToServer(new SuffixEditorButtonMessage(9, x, y, z));
			SuffixEditorButtonMessage.handleButtonAction(entity, 9, x, y, z);
		}).m_252987_(this.f_97735_ + 51, this.f_97736_ + 115, 36, 20).m_253136_();
		guistate.put("button:button_9", button_9);
		this.m_142416_(button_9);
		// Index 10 gives 10 % 4 = 2, so x = 15 + 72 = 87. It gives 10 / 4 = 2, so y = 79 + 36 =
		// 115.
		button_a = Button.m_253074_(Component.m_237115_("gui.chatter.suffix_editor.button_a"), e -> {
			ChatterMod.PACKET_HANDLER.sendToServer(new SuffixEditorButtonMessage(10, x, y, z));
			SuffixEditorButtonMessage.handleButtonAction(entity, 10, x, y, z);
		}).m_252987_(this.f_97735_ + 87, this.f_97736_ + 115, 36, 20).m_253136_();
		guistate.put("button:button_a", button_a);
		this.m_142416_(button_a);
		button_b = Button.m_253074_(Component.m_237115_("gui.chatter.suffix_editor.button_b"), e -> {
			ChatterMod.PACKET_HANDLER.sendToServer(new SuffixEditorButtonMessage(11, x, y, z));
			SuffixEditorButtonMessage.handleButtonAction(entity, 11, x, y, z);
		}).m_252987_(this.f_97735_ + 123, this.f_97736_ + 115, 36, 20).m_253136_();
		guistate.put("button:button_b", button_b);
		this.m_142416_(button_b);
		button_c = Button.m_253074_(Component.m_237115_("gui.chatter.suffix_editor.button_c"), e -> {
			ChatterMod.PACKET_HANDLER.sendToServer(new SuffixEditorButtonMessage(12, x, y, z));
			SuffixEditorButtonMessage.handleButtonAction(entity, 12, x, y, z);
		}).m_252987_(this.f_97735_ + 15, this.f_97736_ + 133, 36, 20).m_253136_();
		guistate.put("button:button_c", button_c);
		this.m_142416_(button_c);
		button_d = Button.m_253074_(Component.m_237115_("gui.chatter.suffix_editor.button_d"), e -> {
			ChatterMod.PACKET_HANDLER.sendToServer(new SuffixEditorButtonMessage(13, x, y, z));
			SuffixEditorButtonMessage.handleButtonAction(entity, 13, x, y, z);
		}).m_252987_(this.f_97735_ + 51, this.f_97736_ + 133, 36, 20).m_253136_();
		guistate.put("button:button_d", button_d);
		this.m_142416_(button_d);
		button_e = Button.m_253074_(Component.m_237115_("gui.chatter.suffix_editor.button_e"), e -> {
			ChatterMod.PACKET_HANDLER.sendToServer(new SuffixEditorButtonMessage(14, x, y, z));
			SuffixEditorButtonMessage.handleButtonAction(entity, 14, x, y, z);
		}).m_252987_(this.f_97735_ + 87, this.f_97736_ + 133, 36, 20).m_253136_();
		guistate.put("button:button_e", button_e);
		this.m_142416_(button_e);
		// The final index, 15, gives x = 15 + 108 = 123 and y = 79 + 54 = 133. Its bottom edge at
		// 153 stays within the 166-high panel.
		button_f = Button.m_253074_(Component.m_237115_("gui.chatter.suffix_editor.button_f"), e -> {
			ChatterMod.PACKET_HANDLER.sendToServer(new SuffixEditorButtonMessage(15, x, y, z));
			SuffixEditorButtonMessage.handleButtonAction(entity, 15, x, y, z);
		}).m_252987_(this.f_97735_ + 123, this.f_97736_ + 133, 36, 20).m_253136_();
		guistate.put("button:button_f", button_f);
		this.m_142416_(button_f);
	}
}
