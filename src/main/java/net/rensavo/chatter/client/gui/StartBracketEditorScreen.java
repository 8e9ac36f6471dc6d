/*
 * Client screen for the start bracket editor menu: it draws two textures, one translated label and
 * sixteen buttons in four rows of four, with ids 0 to 15. The constructor copies the menu's world,
 * position and player. m_7856_ builds each button, records it in StartBracketEditorMenu.guistate
 * and passes it to m_142416_. Each click sends a StartBracketEditorButtonMessage carrying the id
 * and position to the server via ChatterMod.PACKET_HANDLER. It also calls
 * StartBracketEditorButtonMessage.handleButtonAction locally with the same arguments.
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
import net.rensavo.chatter.network.StartBracketEditorButtonMessage;
import net.rensavo.chatter.world.inventory.StartBracketEditorMenu;

public class StartBracketEditorScreen extends AbstractContainerScreen<StartBracketEditorMenu> {
	/**
	 * Shared, static map owned by StartBracketEditorMenu; each screen instance writes its buttons
	 * into the same map. A later m_7856_ call overwrites the entries under the same keys.
	 */
	private final static HashMap<String, Object> guistate = StartBracketEditorMenu.guistate;
	private final Level world;
	/**
	 * Fixed at construction from the menu and sent unchanged with every button message and local
	 * action.
	 */
	private final int x, y, z;
	/**
	 * Local player handed to handleButtonAction on each click.
	 */
	private final Player entity;
	/**
	 * Sixteen fields named by hex digit: the suffixes 0 to 9 and a to f stand for button ids 0 to
	 * 15, so button_d, for example, sends 13.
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
	 * The lambdas built in m_7856_ read x, y, z and entity from this instance, so these
	 * assignments supply every value a click sends.
	 */
	public StartBracketEditorScreen(StartBracketEditorMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These bounds equal the 176 by 166 size used when drawing editor_menu.png.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	/**
	 * m_7333_ is called before the superclass version and m_7025_ after it, all with the same pose
	 * stack; the mouse position goes to the last two calls.
	 */
	@Override
	public void m_86412_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		this.m_7333_(ms);
		super.m_86412_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		// The 48 by 60 image is placed just right of the panel, at x 177 against its width of 176,
		// and at y 106, so its bottom at 106 + 60 = 166 lines up with the panel's bottom edge.
		RenderSystem.m_157456_(0, new ResourceLocation("chatter:textures/screens/color_codes.png"));
		m_93133_(ms, this.f_97735_ + 177, this.f_97736_ + 106, 0, 0, 48, 60, 48, 60);
		// Drawn at the panel origin at its full stated size of 176 by 166, with no scaling.
		RenderSystem.m_157456_(0, new ResourceLocation("chatter:textures/screens/editor_menu.png"));
		m_93133_(ms, this.f_97735_ + 0, this.f_97736_ + 0, 0, 0, 176, 166, 176, 166);
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Only key code 256 is caught. It triggers m_6915_ on the f_91074_ of f_96541_ and returns
		// true without reaching super; other keys fall through.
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
		// At 15, 61 the label lines up with the first button column and sits above the first row,
		// which starts at y 79.
		this.f_96547_.m_92889_(ms, Component.m_237115_("gui.chatter.start_bracket_editor.label_start_bracket_color"), 15, 61, -3368704);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
	}

	@Override
	public void m_7856_() {
		// Runs before the buttons are made; each button position is an offset from f_97735_ and
		// f_97736_.
		super.m_7856_();
		// The grid position comes from the id. The x offset is 15 + (id % 4) * 36, giving 15, 51,
		// 87 or 123, and the y offset is 79 + (id / 4) * 18, giving 79, 97, 115 or 133. For id 9:
		// 15 + 1 * 36 = 51, and 79 + 2 * 18 = 115.
		button_0 = Button.m_253074_(Component.m_237115_("gui.chatter.start_bracket_editor.button_0"), e -> {
			// This message is the only way the click reaches the server; it carries the button id
			// and the screen's fixed position.
			ChatterMod.PACKET_HANDLER.sendToServer(new StartBracketEditorButtonMessage(0, x, y, z));
			// The click is also handled right away on the client with the same id and position, so
			// the code in handleButtonAction runs on both sides.
			StartBracketEditorButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + 15, this.f_97736_ + 79, 36, 20).m_253136_();
		// Recorded in the shared map before m_142416_ receives it. Each m_7856_ call builds a new
		// Button and overwrites both this key and the field.
		guistate.put("button:button_0", button_0);
		this.m_142416_(button_0);
		button_1 = Button.m_253074_(Component.m_237115_("gui.chatter.start_bracket_editor.button_1"), e -> {
			ChatterMod.PACKET_HANDLER.sendToServer(new StartBracketEditorButtonMessage(1, x, y, z));
			StartBracketEditorButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).m_252987_(this.f_97735_ + 51, this.f_97736_ + 79, 36, 20).m_253136_();
		guistate.put("button:button_1", button_1);
		this.m_142416_(button_1);
		button_2 = Button.m_253074_(Component.m_237115_("gui.chatter.start_bracket_editor.button_2"), e -> {
			ChatterMod.PACKET_HANDLER.sendToServer(new StartBracketEditorButtonMessage(2, x, y, z));
			StartBracketEditorButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).m_252987_(this.f_97735_ + 87, this.f_97736_ + 79, 36, 20).m_253136_();
		guistate.put("button:button_2", button_2);
		this.m_142416_(button_2);
		button_3 = Button.m_253074_(Component.m_237115_("gui.chatter.start_bracket_editor.button_3"), e -> {
			ChatterMod.PACKET_HANDLER.sendToServer(new StartBracketEditorButtonMessage(3, x, y, z));
			StartBracketEditorButtonMessage.handleButtonAction(entity, 3, x, y, z);
		}).m_252987_(this.f_97735_ + 123, this.f_97736_ + 79, 36, 20).m_253136_();
		guistate.put("button:button_3", button_3);
		this.m_142416_(button_3);
		button_4 = Button.m_253074_(Component.m_237115_("gui.chatter.start_bracket_editor.button_4"), e -> {
			ChatterMod.PACKET_HANDLER.sendToServer(new StartBracketEditorButtonMessage(4, x, y, z));
			StartBracketEditorButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}).m_252987_(this.f_97735_ + 15, this.f_97736_ + 97, 36, 20).m_253136_();
		guistate.put("button:button_4", button_4);
		this.m_142416_(button_4);
		button_5 = Button.m_253074_(Component.m_237115_("gui.chatter.start_bracket_editor.button_5"), e -> {
			ChatterMod.PACKET_HANDLER.sendToServer(new StartBracketEditorButtonMessage(5, x, y, z));
			StartBracketEditorButtonMessage.handleButtonAction(entity, 5, x, y, z);
		}).m_252987_(this.f_97735_ + 51, this.f_97736_ + 97, 36, 20).m_253136_();
		guistate.put("button:button_5", button_5);
		this.m_142416_(button_5);
		button_6 = Button.m_253074_(Component.m_237115_("gui.chatter.start_bracket_editor.button_6"), e -> {
			ChatterMod.PACKET_HANDLER.sendToServer(new StartBracketEditorButtonMessage(6, x, y, z));
			StartBracketEditorButtonMessage.handleButtonAction(entity, 6, x, y, z);
		}).m_252987_(this.f_97735_ + 87, this.f_97736_ + 97, 36, 20).m_253136_();
		guistate.put("button:button_6", button_6);
		this.m_142416_(button_6);
		button_7 = Button.m_253074_(Component.m_237115_("gui.chatter.start_bracket_editor.button_7"), e -> {
			ChatterMod.PACKET_HANDLER.sendToServer(new StartBracketEditorButtonMessage(7, x, y, z));
			StartBracketEditorButtonMessage.handleButtonAction(entity, 7, x, y, z);
		}).m_252987_(this.f_97735_ + 123, this.f_97736_ + 97, 36, 20).m_253136_();
		guistate.put("button:button_7", button_7);
		this.m_142416_(button_7);
		button_8 = Button.m_253074_(Component.m_237115_("gui.chatter.start_bracket_editor.button_8"), e -> {
			ChatterMod.PACKET_HANDLER.sendToServer(new StartBracketEditorButtonMessage(8, x, y, z));
			StartBracketEditorButtonMessage.handleButtonAction(entity, 8, x, y, z);
		}).m_252987_(this.f_97735_ + 15, this.f_97736_ + 115, 36, 20).m_253136_();
		guistate.put("button:button_8", button_8);
		this.m_142416_(button_8);
		button_9 = Button.m_253074_(Component.m_237115_("gui.chatter.start_bracket_editor.button_9"), e -> {
			ChatterMod.PACKET_HANDLER.sendToServer(new StartBracketEditorButtonMessage(9, x, y, z));
			StartBracketEditorButtonMessage.handleButtonAction(entity, 9, x, y, z);
		}).m_252987_(this.f_97735_ + 51, this.f_97736_ + 115, 36, 20).m_253136_();
		guistate.put("button:button_9", button_9);
		this.m_142416_(button_9);
		// The first id above 9: button_a sends 10, and the letters continue the count up to
		// button_f at 15.
		button_a = Button.m_253074_(Component.m_237115_("gui.chatter.start_bracket_editor.button_a"), e -> {
			ChatterMod.PACKET_HANDLER.sendToServer(new StartBracketEditorButtonMessage(10, x, y, z));
			StartBracketEditorButtonMessage.handleButtonAction(entity, 10, x, y, z);
		}).m_252987_(this.f_97735_ + 87, this.f_97736_ + 115, 36, 20).m_253136_();
		guistate.put("button:button_a", button_a);
		this.m_142416_(button_a);
		button_b = Button.m_253074_(Component.m_237115_("gui.chatter.start_bracket_editor.button_b"), e -> {
			ChatterMod.PACKET_HANDLER.sendToServer(new StartBracketEditorButtonMessage(11, x, y, z));
			StartBracketEditorButtonMessage.handleButtonAction(entity, 11, x, y, z);
		}).m_252987_(this.f_97735_ + 123, this.f_97736_ + 115, 36, 20).m_253136_();
		guistate.put("button:button_b", button_b);
		this.m_142416_(button_b);
		// For id 12, 12 % 4 = 0 and 12 / 4 = 3, so the button sits in the first column at 15 on
		// the last row at 133.
		button_c = Button.m_253074_(Component.m_237115_("gui.chatter.start_bracket_editor.button_c"), e -> {
			ChatterMod.PACKET_HANDLER.sendToServer(new StartBracketEditorButtonMessage(12, x, y, z));
			StartBracketEditorButtonMessage.handleButtonAction(entity, 12, x, y, z);
		}).m_252987_(this.f_97735_ + 15, this.f_97736_ + 133, 36, 20).m_253136_();
		guistate.put("button:button_c", button_c);
		this.m_142416_(button_c);
		button_d = Button.m_253074_(Component.m_237115_("gui.chatter.start_bracket_editor.button_d"), e -> {
			ChatterMod.PACKET_HANDLER.sendToServer(new StartBracketEditorButtonMessage(13, x, y, z));
			StartBracketEditorButtonMessage.handleButtonAction(entity, 13, x, y, z);
		}).m_252987_(this.f_97735_ + 51, this.f_97736_ + 133, 36, 20).m_253136_();
		guistate.put("button:button_d", button_d);
		this.m_142416_(button_d);
		button_e = Button.m_253074_(Component.m_237115_("gui.chatter.start_bracket_editor.button_e"), e -> {
			ChatterMod.PACKET_HANDLER.sendToServer(new StartBracketEditorButtonMessage(14, x, y, z));
			StartBracketEditorButtonMessage.handleButtonAction(entity, 14, x, y, z);
		}).m_252987_(this.f_97735_ + 87, this.f_97736_ + 133, 36, 20).m_253136_();
		guistate.put("button:button_e", button_e);
		this.m_142416_(button_e);
		// The last id, 15, fills the bottom-right cell at 123, 133. At 36 wide it reaches 159,
		// inside the panel's 176.
		button_f = Button.m_253074_(Component.m_237115_("gui.chatter.start_bracket_editor.button_f"), e -> {
			ChatterMod.PACKET_HANDLER.sendToServer(new StartBracketEditorButtonMessage(15, x, y, z));
			StartBracketEditorButtonMessage.handleButtonAction(entity, 15, x, y, z);
		}).m_252987_(this.f_97735_ + 123, this.f_97736_ + 133, 36, 20).m_253136_();
		guistate.put("button:button_f", button_f);
		this.m_142416_(button_f);
	}
}
