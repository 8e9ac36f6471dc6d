package net.rensavo.chatter.world.inventory;

import java.util.HashMap;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.rensavo.chatter.init.ChatterModMenus;

/**
 * Menu behind EmojiMenu2Screen, with the widget map the screen and the button procedures share.
 */
public class EmojiMenu2Menu extends ChatterMenu {
	public final static HashMap<String, Object> guistate = new HashMap<>();

	public EmojiMenu2Menu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(ChatterModMenus.EMOJI_MENU_2.get(), id, inv, extraData);
	}
}
