/*
 * Shows a 176 by 166 panel with one text button and a four by two grid of 32-pixel image buttons,
 * each forwarding a numbered action. The constructor takes the position and player from the
 * container. A press sends an EmojiMenu2ButtonMessage holding the button's id and that position to
 * the server, then passes the same values to handleButtonAction. Id 0 belongs to button_previous,
 * and ids 1 to 8 run across the grid left to right, top row first. Each button is also stored in
 * the static guistate map shared with EmojiMenu2Menu.
 */
package net.rensavo.chatter.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.rensavo.chatter.ChatterMod;
import net.rensavo.chatter.network.EmojiMenu2ButtonMessage;
import net.rensavo.chatter.world.inventory.EmojiMenu2Menu;

public class EmojiMenu2Screen extends AbstractContainerScreen<EmojiMenu2Menu> {
	/**
	 * This is the same map object as EmojiMenu2Menu.guistate. Because it is static, every instance
	 * of this screen writes to the same nine keys.
	 */
	private final static HashMap<String, Object> guistate = EmojiMenu2Menu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	Button button_previous;
	ImageButton imagebutton_tongue_out;
	ImageButton imagebutton_unamused;
	ImageButton imagebutton_wink;
	ImageButton imagebutton_crazy;
	ImageButton imagebutton_smirk;
	ImageButton imagebutton_sweating;
	ImageButton imagebutton_upside_down;
	ImageButton imagebutton_pleeding;

	/**
	 * The lambdas in m_7856_ read these final fields, so every message carries the position this
	 * screen was built with.
	 */
	public EmojiMenu2Screen(EmojiMenu2Menu container, Inventory inventory, Component text) {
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
	public void m_86412_(PoseStack poseStack, int mouseX, int mouseY, float partialTicks) {
		this.m_7333_(poseStack);
		super.m_86412_(poseStack, mouseX, mouseY, partialTicks);
		this.m_7025_(poseStack, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack poseStack, float partialTicks, int gx, int gy) {
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		// Binds the same editor_menu.png as the admin screen and draws all of it at 176 by 166,
		// matching the size set in the constructor.
		RenderSystem.m_157456_(0, new ResourceLocation("chatter:textures/screens/editor_menu.png"));
		this.m_93133_(poseStack, this.f_97735_ + 0, this.f_97736_ + 0, 0, 0, 176, 166, 176, 166);

		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key 256 is handled here by calling m_6915_ on f_91074_ and returning true before super
		// can see it.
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
		// This is the only label, placed at panel-relative 6, 7 with no f_97735_ offset.
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.chatter.emoji_menu_2.label_reactions_22"), 6, 7, -3368704);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// With its top at y 137 and height 20, this button ends at 157, well below the second
		// emoji row, which ends at 93.
		button_previous = Button.m_253074_(Component.m_237115_("gui.chatter.emoji_menu_2.button_previous"), e -> {
			ChatterMod.PACKET_HANDLER.sendToServer(new EmojiMenu2ButtonMessage(0, x, y, z));
			EmojiMenu2ButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 137, 54, 20).m_253136_();
		guistate.put("button:button_previous", button_previous);
		this.m_142416_(button_previous);
		// Each image button is 32 by 32, and its texture is declared 32 wide and 64 high with a
		// vertical step of 32, so the image holds two button-sized frames stacked. Columns sit at
		// x 6, 42, 96 and 132: 4-pixel gaps inside each pair and 22 between the pairs. The last
		// column ends at 164, inside the 176 width.
		imagebutton_tongue_out = new ImageButton(this.f_97735_ + 6, this.f_97736_ + 25, 32, 32, 0, 0, 32,
				new ResourceLocation("chatter:textures/screens/atlas/imagebutton_tongue_out.png"), 32, 64, e -> {
					// All the buttons send identical coordinates, so the id is the only value that
					// tells which of the nine was pressed.
					ChatterMod.PACKET_HANDLER.sendToServer(new EmojiMenu2ButtonMessage(1, x, y, z));
					EmojiMenu2ButtonMessage.handleButtonAction(entity, 1, x, y, z);
				});
		guistate.put("button:imagebutton_tongue_out", imagebutton_tongue_out);
		this.m_142416_(imagebutton_tongue_out);
		imagebutton_unamused = new ImageButton(this.f_97735_ + 42, this.f_97736_ + 25, 32, 32, 0, 0, 32,
				new ResourceLocation("chatter:textures/screens/atlas/imagebutton_unamused.png"), 32, 64, e -> {
					ChatterMod.PACKET_HANDLER.sendToServer(new EmojiMenu2ButtonMessage(2, x, y, z));
					EmojiMenu2ButtonMessage.handleButtonAction(entity, 2, x, y, z);
				});
		guistate.put("button:imagebutton_unamused", imagebutton_unamused);
		this.m_142416_(imagebutton_unamused);
		imagebutton_wink = new ImageButton(this.f_97735_ + 96, this.f_97736_ + 25, 32, 32, 0, 0, 32,
				new ResourceLocation("chatter:textures/screens/atlas/imagebutton_wink.png"), 32, 64, e -> {
					ChatterMod.PACKET_HANDLER.sendToServer(new EmojiMenu2ButtonMessage(3, x, y, z));
					EmojiMenu2ButtonMessage.handleButtonAction(entity, 3, x, y, z);
				});
		guistate.put("button:imagebutton_wink", imagebutton_wink);
		this.m_142416_(imagebutton_wink);
		imagebutton_crazy = new ImageButton(this.f_97735_ + 132, this.f_97736_ + 25, 32, 32, 0, 0, 32,
				new ResourceLocation("chatter:textures/screens/atlas/imagebutton_crazy.png"), 32, 64, e -> {
					ChatterMod.PACKET_HANDLER.sendToServer(new EmojiMenu2ButtonMessage(4, x, y, z));
					EmojiMenu2ButtonMessage.handleButtonAction(entity, 4, x, y, z);
				});
		guistate.put("button:imagebutton_crazy", imagebutton_crazy);
		this.m_142416_(imagebutton_crazy);
		// The second row starts at y 61, 4 pixels below the first row's bottom edge at 57 (25 plus
		// 32).
		imagebutton_smirk = new ImageButton(this.f_97735_ + 6, this.f_97736_ + 61, 32, 32, 0, 0, 32,
				new ResourceLocation("chatter:textures/screens/atlas/imagebutton_smirk.png"), 32, 64, e -> {
					ChatterMod.PACKET_HANDLER.sendToServer(new EmojiMenu2ButtonMessage(5, x, y, z));
					EmojiMenu2ButtonMessage.handleButtonAction(entity, 5, x, y, z);
				});
		guistate.put("button:imagebutton_smirk", imagebutton_smirk);
		this.m_142416_(imagebutton_smirk);
		imagebutton_sweating = new ImageButton(this.f_97735_ + 42, this.f_97736_ + 61, 32, 32, 0, 0, 32,
				new ResourceLocation("chatter:textures/screens/atlas/imagebutton_sweating.png"), 32, 64, e -> {
					ChatterMod.PACKET_HANDLER.sendToServer(new EmojiMenu2ButtonMessage(6, x, y, z));
					EmojiMenu2ButtonMessage.handleButtonAction(entity, 6, x, y, z);
				});
		guistate.put("button:imagebutton_sweating", imagebutton_sweating);
		this.m_142416_(imagebutton_sweating);
		imagebutton_upside_down = new ImageButton(this.f_97735_ + 96, this.f_97736_ + 61, 32, 32, 0, 0, 32,
				new ResourceLocation("chatter:textures/screens/atlas/imagebutton_upside_down.png"), 32, 64, e -> {
					ChatterMod.PACKET_HANDLER.sendToServer(new EmojiMenu2ButtonMessage(7, x, y, z));
					EmojiMenu2ButtonMessage.handleButtonAction(entity, 7, x, y, z);
				});
		guistate.put("button:imagebutton_upside_down", imagebutton_upside_down);
		this.m_142416_(imagebutton_upside_down);
		// Id 8 is the bottom-right button, spanning x 132 to 164 and y 61 to 93.
		imagebutton_pleeding = new ImageButton(this.f_97735_ + 132, this.f_97736_ + 61, 32, 32, 0, 0, 32,
				new ResourceLocation("chatter:textures/screens/atlas/imagebutton_pleeding.png"), 32, 64, e -> {
					ChatterMod.PACKET_HANDLER.sendToServer(new EmojiMenu2ButtonMessage(8, x, y, z));
					EmojiMenu2ButtonMessage.handleButtonAction(entity, 8, x, y, z);
				});
		// The key repeats the field name exactly, so lookups in guistate must use this string
		// character for character.
		guistate.put("button:imagebutton_pleeding", imagebutton_pleeding);
		this.m_142416_(imagebutton_pleeding);
	}
}
