package net.rensavo.chatter.world.inventory;

import java.util.HashMap;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.rensavo.chatter.init.ChatterModMenus;

/**
 * Menu behind EmojiMenuScreen, with the widget map the screen and the button procedures share.
 */
public class EmojiMenuMenu extends ChatterMenu {
	public final static HashMap<String, Object> guistate = new HashMap<>();

	public EmojiMenuMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(ChatterModMenus.EMOJI_MENU.get(), id, inv, extraData);
	}
}
