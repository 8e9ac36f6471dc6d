/*
 * Shows a 176 by 166 panel over a menu container, with five text labels and three buttons that
 * each forward a numbered action. The constructor takes the position and player from the
 * container. A press sends a ChatterAdminMenu4ButtonMessage holding the button's id (0 to 2) and
 * that position to the server, then passes the same values straight to handleButtonAction. Buttons
 * exist only after m_7856_ runs, because it places them from the f_97735_ and f_97736_ offsets and
 * stores each one in the shared guistate map.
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
import net.rensavo.chatter.network.ChatterAdminMenu4ButtonMessage;
import net.rensavo.chatter.world.inventory.ChatterAdminMenu4Menu;

public class ChatterAdminMenu4Screen extends AbstractContainerScreen<ChatterAdminMenu4Menu> {
	/**
	 * This is the same map object as ChatterAdminMenu4Menu.guistate, not a copy. Because it is
	 * static, every instance of this screen writes to the same three keys.
	 */
	private final static HashMap<String, Object> guistate = ChatterAdminMenu4Menu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	Button button_name;
	Button button_previous;
	Button button_shops;

	/**
	 * The three coordinates copied here are later sent unchanged with every button message.
	 */
	public ChatterAdminMenu4Screen(ChatterAdminMenu4Menu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These sizes match the 176 by 166 area drawn from the background texture in m_7286_.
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
		RenderSystem.m_157456_(0, new ResourceLocation("chatter:textures/screens/editor_menu.png"));
		this.m_93133_(poseStack, this.f_97735_ + 0, this.f_97736_ + 0, 0, 0, 176, 166, 176, 166);

		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is handled here by calling m_6915_ on f_91074_ of f_96541_ and returning
		// true, so super never receives it. Every other key falls through to super.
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
		// Label coordinates are relative to the panel, with no f_97735_ or f_97736_ added, unlike
		// the buttons. The column at x 96 lies right of the buttons, which end at x 78 (6 plus
		// width 72). The two labels drawn with color -1 sit 9 pixels below the is_allowed labels
		// at 25 and 52.
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.chatter.chatter_admin_menu_4.label_varadminnames"), 96, 34, -1);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.chatter.chatter_admin_menu_4.label_chatter_admin_settings"), 6, 7, -3368704);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.chatter.chatter_admin_menu_4.label_is_allowed"), 96, 25, -3368704);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.chatter.chatter_admin_menu_4.label_is_allowed1"), 96, 52, -3368704);
		this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.chatter.chatter_admin_menu_4.label_varadminshops"), 96, 61, -1);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Each press first sends id 0 with the coordinates to the server, then hands the same id
		// and coordinates to handleButtonAction.
		button_name = Button.m_253074_(Component.m_237115_("gui.chatter.chatter_admin_menu_4.button_name"), e -> {
			ChatterMod.PACKET_HANDLER.sendToServer(new ChatterAdminMenu4ButtonMessage(0, x, y, z));
			ChatterAdminMenu4ButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 25, 72, 20).m_253136_();
		// Put replaces whatever button an earlier m_7856_ call left under this key.
		guistate.put("button:button_name", button_name);
		this.m_142416_(button_name);
		button_previous = Button.m_253074_(Component.m_237115_("gui.chatter.chatter_admin_menu_4.button_previous"), e -> {
			ChatterMod.PACKET_HANDLER.sendToServer(new ChatterAdminMenu4ButtonMessage(1, x, y, z));
			ChatterAdminMenu4ButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 133, 72, 20).m_253136_();
		guistate.put("button:button_previous", button_previous);
		this.m_142416_(button_previous);
		// Id 2 sits at y 52, level with the is_allowed1 label, just as button_name at y 25 lines
		// up with is_allowed. Ids follow declaration order, not vertical order: button_previous,
		// with id 1, is lowest at y 133.
		button_shops = Button.m_253074_(Component.m_237115_("gui.chatter.chatter_admin_menu_4.button_shops"), e -> {
			ChatterMod.PACKET_HANDLER.sendToServer(new ChatterAdminMenu4ButtonMessage(2, x, y, z));
			ChatterAdminMenu4ButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 52, 72, 20).m_253136_();
		guistate.put("button:button_shops", button_shops);
		this.m_142416_(button_shops);
	}
}
