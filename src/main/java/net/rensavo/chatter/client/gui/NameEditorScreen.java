/*
 * Client-side container screen for a NameEditorMenu with sixteen buttons in four rows of four. A
 * click sends the button's index, 0 to 15, and the menu's x, y, z to the server in a
 * NameEditorButtonMessage. The same click also calls NameEditorButtonMessage.handleButtonAction
 * locally with the same arguments. The fields are filled from the menu in the constructor, and the
 * buttons are created in m_7856_. m_7286_ and m_7027_ draw the two textures and the single
 * translated label. Each button also goes into the guistate map, which is held statically by
 * NameEditorMenu.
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
import net.rensavo.chatter.network.NameEditorButtonMessage;
import net.rensavo.chatter.world.inventory.NameEditorMenu;

public class NameEditorScreen extends AbstractContainerScreen<NameEditorMenu> {
	/**
	 * This static field is the same map as NameEditorMenu.guistate, so all instances of this
	 * screen share it. Calling m_7856_ again overwrites the sixteen button entries.
	 */
	private final static HashMap<String, Object> guistate = NameEditorMenu.guistate;
	private final Level world;
	/**
	 * Set once from the menu. The click lambdas capture these values, so every packet from this
	 * instance carries the same x, y, z.
	 */
	private final int x, y, z;
	private final Player entity;
	/**
	 * Each field holds the button made for one index. The digits 0–9 map to 0–9, and the letters
	 * a–f map to 10–15, so button_c sends 12.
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

	/**
	 * Copies world, x, y, z and entity from the menu's fields, so those fields must already be set
	 * when the screen is constructed.
	 */
	public NameEditorScreen(NameEditorMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// This 176 by 166 size is the same as the size editor_menu.png is drawn at in m_7286_.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	/**
	 * The superclass call sits between m_7333_ and m_7025_, and each of the three receives the
	 * same pose stack and mouse values.
	 */
	@Override
	public void m_86412_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		this.m_7333_(ms);
		super.m_86412_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}

	/**
	 * Two images are drawn in sequence. color_codes.png is drawn at 48×60 at (177, 106), just
	 * right of the 176-wide panel. editor_menu.png then fills the 176×166 panel from (0, 0). The
	 * m_157456_ call with slot 0 before each m_93133_ supplies that draw's ResourceLocation.
	 */
	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int mouseX, int mouseY) {
		// m_157429_, m_69478_ and m_69453_ come before both draws, and m_69461_ comes after them.
		// New draw calls belong inside this span.
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		RenderSystem.m_157456_(0, new ResourceLocation("chatter:textures/screens/color_codes.png"));
		this.m_93133_(ms, this.f_97735_ + 177, this.f_97736_ + 106, 0, 0, 48, 60, 48, 60);

		RenderSystem.m_157456_(0, new ResourceLocation("chatter:textures/screens/editor_menu.png"));
		this.m_93133_(ms, this.f_97735_ + 0, this.f_97736_ + 0, 0, 0, 176, 166, 176, 166);

		RenderSystem.m_69461_();
	}

	/**
	 * When the key code is 256, m_6915_ runs on f_96541_.f_91074_ and the method returns true
	 * without calling super. All other codes fall through to the superclass.
	 */
	@Override
	public boolean m_7933_(int key, int b, int c) {
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	/**
	 * Only the superclass behaviour, with nothing added.
	 */
	@Override
	public void m_181908_() {
		super.m_181908_();
	}

	/**
	 * Draws the translated nickname-colour label at (15, 61) using the fixed int -3368704. No
	 * f_97735_/f_97736_ offset is added here, whereas the buttons add it. The x value 15 equals
	 * the first button column's offset.
	 */
	@Override
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.chatter.name_editor.label_nickname_color"), 15, 61, -3368704);
	}

	/**
	 * Only calls the superclass.
	 */
	@Override
	public void m_7379_() {
		super.m_7379_();
	}

	/**
	 * Calls super first, then creates the sixteen 36×20 buttons. Columns sit at x offsets 15, 51,
	 * 87 and 123, which are 36 apart. Rows sit at y offsets 79, 97, 115 and 133, which are 18
	 * apart. For example, button_9 (index 9) is in the second column of the third row at (51,
	 * 115). Every button is put into guistate and then registered with m_142416_.
	 */
	@Override
	public void m_7856_() {
		super.m_7856_();
		// The packet goes to the server before handleButtonAction runs locally with the client's
		// player, so server and client both process index 0 for the same position.
		button_0 = Button.m_253074_(Component.m_237115_("gui.chatter.name_editor.button_0"), e -> {
			ChatterMod.PACKET_HANDLER.sendToServer(new NameEditorButtonMessage(0, x, y, z));
			NameEditorButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + 15, this.f_97736_ + 79, 36, 20).m_253136_();
		// Map keys are "button:" followed by the field name. Code that reads guistate must use the
		// same key.
		guistate.put("button:button_0", button_0);
		this.m_142416_(button_0);
		button_1 = Button.m_253074_(Component.m_237115_("gui.chatter.name_editor.button_1"), e -> {
			ChatterMod.PACKET_HANDLER.sendToServer(new NameEditorButtonMessage(1, x, y, z));
			NameEditorButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).m_252987_(this.f_97735_ + 51, this.f_97736_ + 79, 36, 20).m_253136_();
		guistate.put("button:button_1", button_1);
		this.m_142416_(button_1);
		button_2 = Button.m_253074_(Component.m_237115_("gui.chatter.name_editor.button_2"), e -> {
			ChatterMod.PACKET_HANDLER.sendToServer(new NameEditorButtonMessage(2, x, y, z));
			NameEditorButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).m_252987_(this.f_97735_ + 87, this.f_97736_ + 79, 36, 20).m_253136_();
		guistate.put("button:button_2", button_2);
		this.m_142416_(button_2);
		button_3 = Button.m_253074_(Component.m_237115_("gui.chatter.name_editor.button_3"), e -> {
			ChatterMod.PACKET_HANDLER.sendToServer(new NameEditorButtonMessage(3, x, y, z));
			NameEditorButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}).m_252987_(this.f_97735_ + 123, this.f_97736_ + 79, 36, 20).m_253136_();
		guistate.put("button:button_3", button_3);
		this.m_142416_(button_3);
		button_4 = Button.m_253074_(Component.m_237115_("gui.chatter.name_editor.button_4"), e -> {
			ChatterMod.PACKET_HANDLER.sendToServer(new NameEditorButtonMessage(4, x, y, z));
			NameEditorButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}).m_252987_(this.f_97735_ + 15, this.f_97736_ + 97, 36, 20).m_253136_();
		guistate.put("button:button_4", button_4);
		this.m_142416_(button_4);
		button_5 = Button.m_253074_(Component.m_237115_("gui.chatter.name_editor.button_5"), e -> {
			ChatterMod.PACKET_HANDLER.sendToServer(new NameEditorButtonMessage(5, x, y, z));
			NameEditorButtonMessage.handleButtonAction(entity, 5, x, y, z);
		}).m_252987_(this.f_97735_ + 51, this.f_97736_ + 97, 36, 20).m_253136_();
		guistate.put("button:button_5", button_5);
		this.m_142416_(button_5);
		button_6 = Button.m_253074_(Component.m_237115_("gui.chatter.name_editor.button_6"), e -> {
			ChatterMod.PACKET_HANDLER.sendToServer(new NameEditorButtonMessage(6, x, y, z));
			NameEditorButtonMessage.handleButtonAction(entity, 6, x, y, z);
		}).m_252987_(this.f_97735_ + 87, this.f_97736_ + 97, 36, 20).m_253136_();
		guistate.put("button:button_6", button_6);
		this.m_142416_(button_6);
		button_7 = Button.m_253074_(Component.m_237115_("gui.chatter.name_editor.button_7"), e -> {
			ChatterMod.PACKET_HANDLER.sendToServer(new NameEditorButtonMessage(7, x, y, z));
			NameEditorButtonMessage.handleButtonAction(entity, 7, x, y, z);
		}).m_252987_(this.f_97735_ + 123, this.f_97736_ + 97, 36, 20).m_253136_();
		guistate.put("button:button_7", button_7);
		this.m_142416_(button_7);
		button_8 = Button.m_253074_(Component.m_237115_("gui.chatter.name_editor.button_8"), e -> {
			ChatterMod.PACKET_HANDLER.sendToServer(new NameEditorButtonMessage(8, x, y, z));
			NameEditorButtonMessage.handleButtonAction(entity, 8, x, y, z);
		}).m_252987_(this.f_97735_ + 15, this.f_97736_ + 115, 36, 20).m_253136_();
		guistate.put("button:button_8", button_8);
		this.m_142416_(button_8);
		button_9 = Button.m_253074_(Component.m_237115_("gui.chatter.name_editor.button_9"), e -> {
			ChatterMod.PACKET_HANDLER.sendToServer(new NameEditorButtonMessage(9, x, y, z));
			NameEditorButtonMessage.handleButtonAction(entity, 9, x, y, z);
		}).m_252987_(this.f_97735_ + 51, this.f_97736_ + 115, 36, 20).m_253136_();
		guistate.put("button:button_9", button_9);
		this.m_142416_(button_9);
		// The index now passes 9: button_a sends 10, and each following letter adds one.
		button_a = Button.m_253074_(Component.m_237115_("gui.chatter.name_editor.button_a"), e -> {
			ChatterMod.PACKET_HANDLER.sendToServer(new NameEditorButtonMessage(10, x, y, z));
			NameEditorButtonMessage.handleButtonAction(entity, 10, x, y, z);
		}).m_252987_(this.f_97735_ + 87, this.f_97736_ + 115, 36, 20).m_253136_();
		guistate.put("button:button_a", button_a);
		this.m_142416_(button_a);
		button_b = Button.m_253074_(Component.m_237115_("gui.chatter.name_editor.button_b"), e -> {
			ChatterMod.PACKET_HANDLER.sendToServer(new NameEditorButtonMessage(11, x, y, z));
			NameEditorButtonMessage.handleButtonAction(entity, 11, x, y, z);
		}).m_252987_(this.f_97735_ + 123, this.f_97736_ + 115, 36, 20).m_253136_();
		guistate.put("button:button_b", button_b);
		this.m_142416_(button_b);
		// This is the bottom row at y offset 133. These buttons reach down to 133 + 20 = 153,
		// within the 166-high panel.
		button_c = Button.m_253074_(Component.m_237115_("gui.chatter.name_editor.button_c"), e -> {
			ChatterMod.PACKET_HANDLER.sendToServer(new NameEditorButtonMessage(12, x, y, z));
			NameEditorButtonMessage.handleButtonAction(entity, 12, x, y, z);
		}).m_252987_(this.f_97735_ + 15, this.f_97736_ + 133, 36, 20).m_253136_();
		guistate.put("button:button_c", button_c);
		this.m_142416_(button_c);
		button_d = Button.m_253074_(Component.m_237115_("gui.chatter.name_editor.button_d"), e -> {
			ChatterMod.PACKET_HANDLER.sendToServer(new NameEditorButtonMessage(13, x, y, z));
			NameEditorButtonMessage.handleButtonAction(entity, 13, x, y, z);
		}).m_252987_(this.f_97735_ + 51, this.f_97736_ + 133, 36, 20).m_253136_();
		guistate.put("button:button_d", button_d);
		this.m_142416_(button_d);
		button_e = Button.m_253074_(Component.m_237115_("gui.chatter.name_editor.button_e"), e -> {
			ChatterMod.PACKET_HANDLER.sendToServer(new NameEditorButtonMessage(14, x, y, z));
			NameEditorButtonMessage.handleButtonAction(entity, 14, x, y, z);
		}).m_252987_(this.f_97735_ + 87, this.f_97736_ + 133, 36, 20).m_253136_();
		guistate.put("button:button_e", button_e);
		this.m_142416_(button_e);
		// The last button sends index 15 and sits at (123, 133). Its right edge, 123 + 36 = 159,
		// is inside the 176-wide panel.
		button_f = Button.m_253074_(Component.m_237115_("gui.chatter.name_editor.button_f"), e -> {
			ChatterMod.PACKET_HANDLER.sendToServer(new NameEditorButtonMessage(15, x, y, z));
			NameEditorButtonMessage.handleButtonAction(entity, 15, x, y, z);
		}).m_252987_(this.f_97735_ + 123, this.f_97736_ + 133, 36, 20).m_253136_();
		guistate.put("button:button_f", button_f);
		this.m_142416_(button_f);
	}
}
