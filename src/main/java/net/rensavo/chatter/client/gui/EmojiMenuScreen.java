/*
 * Shows a fixed 176 by 166 panel with a translated heading, a grid of twelve 32-pixel image
 * buttons and one text button, and turns each click into a numbered action. The constructor copies
 * the world, position and player out of the menu. The widget setup step builds every button from
 * the panel's top-left offsets and records it in the map shared with the menu. Each button's
 * handler sends an EmojiMenuButtonMessage with its id and the x, y, z to the server, then runs the
 * same id through handleButtonAction on the client; the text button is id 0 and the image buttons
 * take 1 to 12 across rows of four.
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
import net.rensavo.chatter.network.EmojiMenuButtonMessage;
import net.rensavo.chatter.world.inventory.EmojiMenuMenu;

public class EmojiMenuScreen extends AbstractContainerScreen<EmojiMenuMenu> {
	/**
	 * Static map taken from the menu class, so every screen instance and that menu share one map;
	 * each setup run overwrites the entries under the same "button:" keys instead of adding new
	 * ones.
	 */
	private final static HashMap<String, Object> guistate = EmojiMenuMenu.guistate;
	private final Level world;
	/**
	 * Position copied from the menu and passed unchanged in every button message; the screen never
	 * modifies it.
	 */
	private final int x, y, z;
	private final Player entity;
	Button button_next;
	ImageButton imagebutton_blush;
	ImageButton imagebutton_cool;
	ImageButton imagebutton_happy;
	ImageButton imagebutton_love_eyes;
	ImageButton imagebutton_mad;
	ImageButton imagebutton_nerd;
	ImageButton imagebutton_rich;
	ImageButton imagebutton_sad;
	ImageButton imagebutton_shocked;
	ImageButton imagebutton_sick;
	ImageButton imagebutton_sleep;
	ImageButton imagebutton_star;

	public EmojiMenuScreen(EmojiMenuMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Panel size used for centering: the superclass derives the left offset as (window width -
		// 176) / 2, so a 427-pixel-wide window gives 125 after integer division, and the
		// background draw uses the same 176 by 166 so the image fills the panel exactly.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_86412_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		// Draws the backdrop first, then the superclass draws the panel, widgets and labels, and
		// the tooltip call comes last so hovered text sits above everything else.
		this.m_7333_(ms);
		super.m_86412_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		// Resets the shader tint to opaque white and enables blending with the default function so
		// the texture's alpha is honoured; blending is disabled again at the end so it does not
		// carry into later draws.
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		RenderSystem.m_157456_(0, new ResourceLocation("chatter:textures/screens/editor_menu.png"));
		// Region and texture sizes are both 176 by 166, so the whole image is copied one-to-one
		// onto the panel.
		this.m_93133_(ms, this.f_97735_ + 0, this.f_97736_ + 0, 0, 0, 176, 166, 176, 166);

		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// For key code 256 the client player's close call runs and true is returned, so the
		// superclass never sees that key; every other key falls through to the default handling.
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
		// Label coordinates are relative to the panel corner, so (6, 7) sits just inside the
		// top-left edge; the last argument is the text color as a packed int.
		this.f_96547_.m_92889_(ms, Component.m_237115_("gui.chatter.emoji_menu.label_reactions_12"), 6, 7, -3368704);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
	}

	@Override
	public void m_7856_() {
		// The superclass step must run first because it computes the left and top offsets that
		// every button position below is built from.
		super.m_7856_();
		button_next = Button.m_253074_(Component.m_237115_("gui.chatter.emoji_menu.button_next"),

				button -> {
					// The message is sent before the local call, so the server receives the id
					// even if the client-side handling throws; both sides get the same id and
					// coordinates.
					ChatterMod.PACKET_HANDLER.sendToServer(new EmojiMenuButtonMessage(0, x, y, z));
					EmojiMenuButtonMessage.handleButtonAction(entity, 0, x, y, z);
				}).m_252987_(this.f_97735_ + 114, this.f_97736_ + 137, 54, 20).m_253136_();
		guistate.put("button:button_next", button_next);
		// Registering the widget is what makes it drawn and clickable; storing it in guistate
		// alone would not.
		this.m_142416_(button_next);
		// Arguments are position, a 32 by 32 size, texture origin (0, 0), a 32-pixel vertical
		// offset for the hover state, the image, and an image size of 32 by 64, so each image
		// holds the normal face on top and the hovered face below.
		imagebutton_blush = new ImageButton(this.f_97735_ + 6, this.f_97736_ + 25, 32, 32, 0, 0, 32,
				new ResourceLocation("chatter:textures/screens/atlas/imagebutton_blush.png"), 32, 64, e -> {
					ChatterMod.PACKET_HANDLER.sendToServer(new EmojiMenuButtonMessage(1, x, y, z));
					EmojiMenuButtonMessage.handleButtonAction(entity, 1, x, y, z);
				});
		guistate.put("button:imagebutton_blush", imagebutton_blush);
		this.m_142416_(imagebutton_blush);
		// Columns start at 6, 42, 96 and 132: within a pair they are 36 apart, a 4-pixel gap after
		// the 32-pixel button, while the jump from 42 to 96 leaves a 22-pixel gap that splits the
		// grid into two halves.
		imagebutton_cool = new ImageButton(this.f_97735_ + 42, this.f_97736_ + 25, 32, 32, 0, 0, 32,
				new ResourceLocation("chatter:textures/screens/atlas/imagebutton_cool.png"), 32, 64, e -> {
					ChatterMod.PACKET_HANDLER.sendToServer(new EmojiMenuButtonMessage(2, x, y, z));
					EmojiMenuButtonMessage.handleButtonAction(entity, 2, x, y, z);
				});
		guistate.put("button:imagebutton_cool", imagebutton_cool);
		this.m_142416_(imagebutton_cool);
		imagebutton_happy = new ImageButton(this.f_97735_ + 96, this.f_97736_ + 25, 32, 32, 0, 0, 32,
				new ResourceLocation("chatter:textures/screens/atlas/imagebutton_happy.png"), 32, 64, e -> {
					ChatterMod.PACKET_HANDLER.sendToServer(new EmojiMenuButtonMessage(3, x, y, z));
					EmojiMenuButtonMessage.handleButtonAction(entity, 3, x, y, z);
				});
		guistate.put("button:imagebutton_happy", imagebutton_happy);
		this.m_142416_(imagebutton_happy);
		imagebutton_love_eyes = new ImageButton(this.f_97735_ + 132, this.f_97736_ + 25, 32, 32, 0, 0, 32,
				new ResourceLocation("chatter:textures/screens/atlas/imagebutton_love_eyes.png"), 32, 64, e -> {
					ChatterMod.PACKET_HANDLER.sendToServer(new EmojiMenuButtonMessage(4, x, y, z));
					EmojiMenuButtonMessage.handleButtonAction(entity, 4, x, y, z);
				});
		guistate.put("button:imagebutton_love_eyes", imagebutton_love_eyes);
		this.m_142416_(imagebutton_love_eyes);
		// Second row: y moves from 25 to 61, again 32 pixels plus a 4-pixel gap; the third row at
		// 97 uses the same step.
		imagebutton_mad = new ImageButton(this.f_97735_ + 6, this.f_97736_ + 61, 32, 32, 0, 0, 32,
				new ResourceLocation("chatter:textures/screens/atlas/imagebutton_mad.png"), 32, 64, e -> {
					ChatterMod.PACKET_HANDLER.sendToServer(new EmojiMenuButtonMessage(5, x, y, z));
					EmojiMenuButtonMessage.handleButtonAction(entity, 5, x, y, z);
				});
		guistate.put("button:imagebutton_mad", imagebutton_mad);
		this.m_142416_(imagebutton_mad);
		imagebutton_nerd = new ImageButton(this.f_97735_ + 42, this.f_97736_ + 61, 32, 32, 0, 0, 32,
				new ResourceLocation("chatter:textures/screens/atlas/imagebutton_nerd.png"), 32, 64, e -> {
					ChatterMod.PACKET_HANDLER.sendToServer(new EmojiMenuButtonMessage(6, x, y, z));
					EmojiMenuButtonMessage.handleButtonAction(entity, 6, x, y, z);
				});
		guistate.put("button:imagebutton_nerd", imagebutton_nerd);
		this.m_142416_(imagebutton_nerd);
		imagebutton_rich = new ImageButton(this.f_97735_ + 96, this.f_97736_ + 61, 32, 32, 0, 0, 32,
				new ResourceLocation("chatter:textures/screens/atlas/imagebutton_rich.png"), 32, 64, e -> {
					ChatterMod.PACKET_HANDLER.sendToServer(new EmojiMenuButtonMessage(7, x, y, z));
					EmojiMenuButtonMessage.handleButtonAction(entity, 7, x, y, z);
				});
		guistate.put("button:imagebutton_rich", imagebutton_rich);
		this.m_142416_(imagebutton_rich);
		imagebutton_sad = new ImageButton(this.f_97735_ + 132, this.f_97736_ + 61, 32, 32, 0, 0, 32,
				new ResourceLocation("chatter:textures/screens/atlas/imagebutton_sad.png"), 32, 64, e -> {
					ChatterMod.PACKET_HANDLER.sendToServer(new EmojiMenuButtonMessage(8, x, y, z));
					EmojiMenuButtonMessage.handleButtonAction(entity, 8, x, y, z);
				});
		guistate.put("button:imagebutton_sad", imagebutton_sad);
		this.m_142416_(imagebutton_sad);
		imagebutton_shocked = new ImageButton(this.f_97735_ + 6, this.f_97736_ + 97, 32, 32, 0, 0, 32,
				new ResourceLocation("chatter:textures/screens/atlas/imagebutton_shocked.png"), 32, 64, e -> {
					ChatterMod.PACKET_HANDLER.sendToServer(new EmojiMenuButtonMessage(9, x, y, z));
					EmojiMenuButtonMessage.handleButtonAction(entity, 9, x, y, z);
				});
		guistate.put("button:imagebutton_shocked", imagebutton_shocked);
		this.m_142416_(imagebutton_shocked);
		imagebutton_sick = new ImageButton(this.f_97735_ + 42, this.f_97736_ + 97, 32, 32, 0, 0, 32,
				new ResourceLocation("chatter:textures/screens/atlas/imagebutton_sick.png"), 32, 64, e -> {
					ChatterMod.PACKET_HANDLER.sendToServer(new EmojiMenuButtonMessage(10, x, y, z));
					EmojiMenuButtonMessage.handleButtonAction(entity, 10, x, y, z);
				});
		guistate.put("button:imagebutton_sick", imagebutton_sick);
		this.m_142416_(imagebutton_sick);
		imagebutton_sleep = new ImageButton(this.f_97735_ + 96, this.f_97736_ + 97, 32, 32, 0, 0, 32,
				new ResourceLocation("chatter:textures/screens/atlas/imagebutton_sleep.png"), 32, 64, e -> {
					ChatterMod.PACKET_HANDLER.sendToServer(new EmojiMenuButtonMessage(11, x, y, z));
					EmojiMenuButtonMessage.handleButtonAction(entity, 11, x, y, z);
				});
		guistate.put("button:imagebutton_sleep", imagebutton_sleep);
		this.m_142416_(imagebutton_sleep);
		imagebutton_star = new ImageButton(this.f_97735_ + 132, this.f_97736_ + 97, 32, 32, 0, 0, 32,
				new ResourceLocation("chatter:textures/screens/atlas/imagebutton_star.png"), 32, 64, e -> {
					ChatterMod.PACKET_HANDLER.sendToServer(new EmojiMenuButtonMessage(12, x, y, z));
					EmojiMenuButtonMessage.handleButtonAction(entity, 12, x, y, z);
				});
		guistate.put("button:imagebutton_star", imagebutton_star);
		this.m_142416_(imagebutton_star);
	}
}
