package net.rensavo.chatter.world.inventory;

import java.util.HashMap;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.rensavo.chatter.init.ChatterModMenus;

/**
 * Menu behind NameEditorScreen, with the widget map the screen and the button procedures share.
 */
public class NameEditorMenu extends ChatterMenu {
	public final static HashMap<String, Object> guistate = new HashMap<>();

	public NameEditorMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(ChatterModMenus.NAME_EDITOR.get(), id, inv, extraData);
	}
}
