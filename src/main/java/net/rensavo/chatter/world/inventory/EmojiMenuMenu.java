package net.rensavo.chatter.world.inventory;

import java.util.HashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.rensavo.chatter.init.ChatterModMenus;

/**
 * Menu behind EmojiMenuScreen. It has no slots: it only keeps the player, the level and the
 * position it was opened at, and the widget map the screen and the button procedures share.
 */
public class EmojiMenuMenu extends AbstractContainerMenu {
	public final static HashMap<String, Object> guistate = new HashMap<>();
	public final Level world;
	public final Player entity;
	public int x, y, z;

	public EmojiMenuMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(ChatterModMenus.EMOJI_MENU.get(), id);
		this.entity = inv.f_35978_;
		this.world = inv.f_35978_.f_19853_;
		if (extraData != null) {
			BlockPos pos = extraData.m_130135_();
			this.x = pos.m_123341_();
			this.y = pos.m_123342_();
			this.z = pos.m_123343_();
		}
	}
}
