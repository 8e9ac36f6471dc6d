/*
 * Builds the client-side world editor panel: a 176 by 166 background, one label and sixteen
 * buttons in a four by four grid, backed by a WorldEditorMenu whose world, position and player it
 * copies. Each button carries an index from 0 to 15. Clicking one sends a WorldEditorButtonMessage
 * with that index and the copied x, y, z to the server through ChatterMod.PACKET_HANDLER, then
 * runs WorldEditorButtonMessage.handleButtonAction locally with the same values. Every button is
 * also stored in the static guistate map shared with WorldEditorMenu.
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
import net.rensavo.chatter.network.WorldEditorButtonMessage;
import net.rensavo.chatter.world.inventory.WorldEditorMenu;

public class WorldEditorScreen extends AbstractContainerScreen<WorldEditorMenu> {
	/**
	 * This is the same map object as WorldEditorMenu.guistate, not a copy, so entries put here by
	 * m_7856_ are visible through the menu class and to every screen instance; the keys are
	 * "button:" plus the field name.
	 */
	private final static HashMap<String, Object> guistate = WorldEditorMenu.guistate;
	private final Level world;
	/**
	 * Copied once from the container and captured by each button lambda, so every click reports
	 * the position the menu was opened with.
	 */
	private final int x, y, z;
	private final Player entity;
	/**
	 * button_0 to button_9 and then button_a to button_f map to indices 0 to 15, the suffix read
	 * as a hex digit, so button_c sends 12.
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

	public WorldEditorScreen(WorldEditorMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// 176 and 166 match the size at which editor_menu.png is drawn in m_7286_.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_86412_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		// m_7333_ runs before the superclass pass and m_7025_ after it, with the same mouse
		// position, so their output is layered in that order around what super.m_86412_ draws.
		this.m_7333_(ms);
		super.m_86412_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int mouseX, int mouseY) {
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		// color_codes.png is placed at 177, 106 from f_97735_ and f_97736_, one pixel right of the
		// 176-wide panel; its 48 by 60 region equals the stated texture size, so the whole image
		// is used.
		RenderSystem.m_157456_(0, new ResourceLocation("chatter:textures/screens/color_codes.png"));
		this.m_93133_(ms, this.f_97735_ + 177, this.f_97736_ + 106, 0, 0, 48, 60, 48, 60);

		// editor_menu.png goes at the panel origin, with width and height equal to the f_97726_
		// and f_97727_ values from the constructor.
		RenderSystem.m_157456_(0, new ResourceLocation("chatter:textures/screens/editor_menu.png"));
		this.m_93133_(ms, this.f_97735_ + 0, this.f_97736_ + 0, 0, 0, 176, 166, 176, 166);

		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is consumed here: m_6915_ is called on f_91074_, and returning true keeps
		// it from the superclass. Every other key falls through to super.m_7933_.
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
		// The x of 15 lines up with the first button column, and the y of 61 sits 18 above the
		// first row at 79, the same step as between rows.
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.chatter.world_editor.label_world_color"), 15, 61, -3368704);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
	}

	@Override
	public void m_7856_() {
		// super.m_7856_() runs first, so f_97735_ and f_97736_ hold their values before any button
		// position is computed from them; each call builds fresh buttons and overwrites the
		// guistate entries under the same keys.
		super.m_7856_();
		// Index i sits at column i % 4 and row i / 4, with x = 15 + 36 × column and y = 79 + 18 ×
		// row from the panel origin; for example, index 9 gives column 1, row 2, so 51, 115.
		// Buttons are 36 wide, so the columns touch, and 20 tall on an 18 step, so the rows
		// overlap by two pixels.
		button_0 = Button.m_253074_(Component.m_237115_("gui.chatter.world_editor.button_0"), e -> {
			// The message goes to the server first, then the same action runs on the client with
			// the local player, so both sides apply index 0 at x, y, z.
			ChatterMod.PACKET_HANDLER.sendToServer(new WorldEditorButtonMessage(0, x, y, z));
			WorldEditorButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + 15, this.f_97736_ + 79, 36, 20).m_253136_();
		guistate.put("button:button_0", button_0);
		this.m_142416_(button_0);
		button_1 = Button.m_253074_(Component.m_237115_("gui.chatter.world_editor.button_1"), e -> {
			ChatterMod.PACKET_HANDLER.sendToServer(new WorldEditorButtonMessage(1, x, y, z));
			WorldEditorButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).m_252987_(this.f_97735_ + 51, this.f_97736_ + 79, 36, 20).m_253136_();
		guistate.put("button:button_1", button_1);
		this.m_142416_(button_1);
		button_2 = Button.m_253074_(Component.m_237115_("gui.chatter.world_editor.button_2"), e -> {
			ChatterMod.PACKET_HANDLER.sendToServer(new WorldEditorButtonMessage(2, x, y, z));
			WorldEditorButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).m_252987_(this.f_97735_ + 87, this.f_97736_ + 79, 36, 20).m_253136_();
		guistate.put("button:button_2", button_2);
		this.m_142416_(button_2);
		button_3 = Button.m_253074_(Component.m_237115_("gui.chatter.world_editor.button_3"), e -> {
			ChatterMod.PACKET_HANDLER.sendToServer(new WorldEditorButtonMessage(3, x, y, z));
			WorldEditorButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}).m_252987_(this.f_97735_ + 123, this.f_97736_ + 79, 36, 20).m_253136_();
		guistate.put("button:button_3", button_3);
		this.m_142416_(button_3);
		button_4 = Button.m_253074_(Component.m_237115_("gui.chatter.world_editor.button_4"), e -> {
			ChatterMod.PACKET_HANDLER.sendToServer(new WorldEditorButtonMessage(4, x, y, z));
			WorldEditorButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}).m_252987_(this.f_97735_ + 15, this.f_97736_ + 97, 36, 20).m_253136_();
		guistate.put("button:button_4", button_4);
		this.m_142416_(button_4);
		button_5 = Button.m_253074_(Component.m_237115_("gui.chatter.world_editor.button_5"), e -> {
			ChatterMod.PACKET_HANDLER.sendToServer(new WorldEditorButtonMessage(5, x, y, z));
			WorldEditorButtonMessage.handleButtonAction(entity, 5, x, y, z);
		}).m_252987_(this.f_97735_ + 51, this.f_97736_ + 97, 36, 20).m_253136_();
		guistate.put("button:button_5", button_5);
		this.m_142416_(button_5);
		button_6 = Button.m_253074_(Component.m_237115_("gui.chatter.world_editor.button_6"), e -> {
			ChatterMod.PACKET_HANDLER.sendToServer(new WorldEditorButtonMessage(6, x, y, z));
			WorldEditorButtonMessage.handleButtonAction(entity, 6, x, y, z);
		}).m_252987_(this.f_97735_ + 87, this.f_97736_ + 97, 36, 20).m_253136_();
		guistate.put("button:button_6", button_6);
		this.m_142416_(button_6);
		button_7 = Button.m_253074_(Component.m_237115_("gui.chatter.world_editor.button_7"), e -> {
			ChatterMod.PACKET_HANDLER.sendToServer(new WorldEditorButtonMessage(7, x, y, z));
			WorldEditorButtonMessage.handleButtonAction(entity, 7, x, y, z);
		}).m_252987_(this.f_97735_ + 123, this.f_97736_ + 97, 36, 20).m_253136_();
		guistate.put("button:button_7", button_7);
		this.m_142416_(button_7);
		button_8 = Button.m_253074_(Component.m_237115_("gui.chatter.world_editor.button_8"), e -> {
			ChatterMod.PACKET_HANDLER.sendToServer(new WorldEditorButtonMessage(8, x, y, z));
			WorldEditorButtonMessage.handleButtonAction(entity, 8, x, y, z);
		}).m_252987_(this.f_97735_ + 15, this.f_97736_ + 115, 36, 20).m_253136_();
		guistate.put("button:button_8", button_8);
		this.m_142416_(button_8);
		button_9 = Button.m_253074_(Component.m_237115_("gui.chatter.world_editor.button_9"), e -> {
			ChatterMod.PACKET_HANDLER.sendToServer(new WorldEditorButtonMessage(9, x, y, z));
			WorldEditorButtonMessage.handleButtonAction(entity, 9, x, y, z);
		}).m_252987_(this.f_97735_ + 51, this.f_97736_ + 115, 36, 20).m_253136_();
		guistate.put("button:button_9", button_9);
		this.m_142416_(button_9);
		button_a = Button.m_253074_(Component.m_237115_("gui.chatter.world_editor.button_a"), e -> {
			ChatterMod.PACKET_HANDLER.sendToServer(new WorldEditorButtonMessage(10, x, y, z));
			WorldEditorButtonMessage.handleButtonAction(entity, 10, x, y, z);
		}).m_252987_(this.f_97735_ + 87, this.f_97736_ + 115, 36, 20).m_253136_();
		guistate.put("button:button_a", button_a);
		this.m_142416_(button_a);
		button_b = Button.m_253074_(Component.m_237115_("gui.chatter.world_editor.button_b"), e -> {
			ChatterMod.PACKET_HANDLER.sendToServer(new WorldEditorButtonMessage(11, x, y, z));
			WorldEditorButtonMessage.handleButtonAction(entity, 11, x, y, z);
		}).m_252987_(this.f_97735_ + 123, this.f_97736_ + 115, 36, 20).m_253136_();
		guistate.put("button:button_b", button_b);
		this.m_142416_(button_b);
		button_c = Button.m_253074_(Component.m_237115_("gui.chatter.world_editor.button_c"), e -> {
			ChatterMod.PACKET_HANDLER.sendToServer(new WorldEditorButtonMessage(12, x, y, z));
			WorldEditorButtonMessage.handleButtonAction(entity, 12, x, y, z);
		}).m_252987_(this.f_97735_ + 15, this.f_97736_ + 133, 36, 20).m_253136_();
		guistate.put("button:button_c", button_c);
		this.m_142416_(button_c);
		button_d = Button.m_253074_(Component.m_237115_("gui.chatter.world_editor.button_d"), e -> {
			ChatterMod.PACKET_HANDLER.sendToServer(new WorldEditorButtonMessage(13, x, y, z));
			WorldEditorButtonMessage.handleButtonAction(entity, 13, x, y, z);
		}).m_252987_(this.f_97735_ + 51, this.f_97736_ + 133, 36, 20).m_253136_();
		guistate.put("button:button_d", button_d);
		this.m_142416_(button_d);
		button_e = Button.m_253074_(Component.m_237115_("gui.chatter.world_editor.button_e"), e -> {
			ChatterMod.PACKET_HANDLER.sendToServer(new WorldEditorButtonMessage(14, x, y, z));
			WorldEditorButtonMessage.handleButtonAction(entity, 14, x, y, z);
		}).m_252987_(this.f_97735_ + 87, this.f_97736_ + 133, 36, 20).m_253136_();
		guistate.put("button:button_e", button_e);
		this.m_142416_(button_e);
		// Index 15 is the last cell, column 3 and row 3, at 123, 133.
		button_f = Button.m_253074_(Component.m_237115_("gui.chatter.world_editor.button_f"), e -> {
			ChatterMod.PACKET_HANDLER.sendToServer(new WorldEditorButtonMessage(15, x, y, z));
			WorldEditorButtonMessage.handleButtonAction(entity, 15, x, y, z);
		}).m_252987_(this.f_97735_ + 123, this.f_97736_ + 133, 36, 20).m_253136_();
		guistate.put("button:button_f", button_f);
		this.m_142416_(button_f);
	}
}
