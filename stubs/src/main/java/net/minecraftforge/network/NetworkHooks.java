// Stand-in for Forge 45 (plain host stand-in): opens a menu for a server player, and on that player's client builds the same menu from the block position and opens its screen.
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.host.Host;

public class NetworkHooks {
	public static void openScreen(ServerPlayer player, MenuProvider containerSupplier, BlockPos pos) {
		if (player instanceof FakePlayer)
			return;
		player.m_9230_();
		player.f_8940_ = player.f_8940_ % 100 + 1;
		AbstractContainerMenu menu = containerSupplier.m_7208_(player.f_8940_, player.m_150109_(), player);
		Component title = containerSupplier.m_5446_();
		player.f_36096_ = menu;
		Host.print("[" + player.m_7755_().getString() + "] menu opened: " + title.getString());
		Host.openClientScreen(player, menu.m_6772_(), player.f_8940_, title, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(pos));
	}
}
