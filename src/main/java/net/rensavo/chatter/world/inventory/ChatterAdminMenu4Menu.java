package net.rensavo.chatter.world.inventory;

import java.util.HashMap;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.rensavo.chatter.init.ChatterModMenus;

/**
 * Menu behind ChatterAdminMenu4Screen, with the widget map the screen and the button procedures share.
 */
public class ChatterAdminMenu4Menu extends ChatterMenu {
	public final static HashMap<String, Object> guistate = new HashMap<>();

	public ChatterAdminMenu4Menu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(ChatterModMenus.CHATTER_ADMIN_MENU_4.get(), id, inv, extraData);
	}
}
