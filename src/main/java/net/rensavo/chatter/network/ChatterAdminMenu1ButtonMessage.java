/*
 * Turns a button id from the first admin menu screen into a server-side action. Ids 0 to 3 each
 * run one admin procedure on the sender's world, and id 4 moves on to ChatterAdminMenu2 at the
 * position that was sent. Decoding and dispatch onto the server thread come from ButtonMessage,
 * and the type adds itself to the channel at common setup.
 */
package net.rensavo.chatter.network;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.rensavo.chatter.ChatterMod;
import net.rensavo.chatter.init.ChatterModMenus;
import net.rensavo.chatter.procedures.ChatterAdminMenuBracketButtonProcedure;
import net.rensavo.chatter.procedures.ChatterAdminMenuMessageButtonProcedure;
import net.rensavo.chatter.procedures.ChatterAdminMenuPrefixButtonProcedure;
import net.rensavo.chatter.procedures.ChatterAdminMenuSuffixButtonProcedure;
import net.rensavo.chatter.world.inventory.ChatterAdminMenu2Menu;

/**
 * A button press on ChatterAdminMenu1Screen: the button id and the menu position, sent to the
 * server, where handleButtonAction runs that button's action for the sending player.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ChatterAdminMenu1ButtonMessage extends ButtonMessage {
	/**
	 * This is the decoder given to the channel; it reads the four ints in the order
	 * ButtonMessage.buffer writes them.
	 */
	public ChatterAdminMenu1ButtonMessage(FriendlyByteBuf buffer) {
		super(buffer);
	}

	public ChatterAdminMenu1ButtonMessage(int buttonID, int x, int y, int z) {
		super(buttonID, x, y, z);
	}

	@Override
	protected void handle(Player entity) {
		handleButtonAction(entity, buttonID, x, y, z);
	}

	/**
	 * Any id outside 0 to 4 does nothing. x, y and z are used only by id 4, which opens the next
	 * menu at the same block position.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.f_19853_;
		if (buttonID == 0) {
			ChatterAdminMenuMessageButtonProcedure.execute(world);
		} else if (buttonID == 1) {
			ChatterAdminMenuBracketButtonProcedure.execute(world);
		} else if (buttonID == 2) {
			ChatterAdminMenuPrefixButtonProcedure.execute(world);
		} else if (buttonID == 3) {
			ChatterAdminMenuSuffixButtonProcedure.execute(world);
		} else if (buttonID == 4) {
			ChatterModMenus.openMenu(entity, new BlockPos(x, y, z), "ChatterAdminMenu2", ChatterAdminMenu2Menu::new);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Each button message class registers itself separately here, so each gets its own channel
		// id.
		ChatterMod.addNetworkMessage(ChatterAdminMenu1ButtonMessage.class, ButtonMessage::buffer, ChatterAdminMenu1ButtonMessage::new, ButtonMessage::handler);
	}
}
