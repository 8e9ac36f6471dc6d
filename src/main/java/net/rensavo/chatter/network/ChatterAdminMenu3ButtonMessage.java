/*
 * Turns a button id from the third admin menu screen into a server-side action. Id 0 runs the
 * distance procedure and id 1 the set-distance procedure, the latter also given the menu class's
 * guistate map. Ids 2 and 3 move back to ChatterAdminMenu2 or forward to ChatterAdminMenu4 at the
 * position that was sent. Decoding and dispatch come from ButtonMessage.
 */
package net.rensavo.chatter.network;

import java.util.HashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.rensavo.chatter.ChatterMod;
import net.rensavo.chatter.init.ChatterModMenus;
import net.rensavo.chatter.procedures.ChatterAdminMenuDistanceButtonProcedure;
import net.rensavo.chatter.procedures.ChatterAdminMenuSetDistanceButtonProcedure;
import net.rensavo.chatter.world.inventory.ChatterAdminMenu2Menu;
import net.rensavo.chatter.world.inventory.ChatterAdminMenu3Menu;
import net.rensavo.chatter.world.inventory.ChatterAdminMenu4Menu;

/**
 * A button press on ChatterAdminMenu3Screen: the button id and the menu position, sent to the
 * server, where handleButtonAction runs that button's action for the sending player.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ChatterAdminMenu3ButtonMessage extends ButtonMessage {
	/**
	 * This is the decoder given to the channel; it reads the four ints in the order
	 * ButtonMessage.buffer writes them.
	 */
	public ChatterAdminMenu3ButtonMessage(FriendlyByteBuf buffer) {
		super(buffer);
	}

	public ChatterAdminMenu3ButtonMessage(int buttonID, int x, int y, int z) {
		super(buttonID, x, y, z);
	}

	@Override
	protected void handle(Player entity) {
		handleButtonAction(entity, buttonID, x, y, z);
	}

	/**
	 * Any id outside 0 to 3 does nothing.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.f_19853_;
		// guistate is read from the static field of ChatterAdminMenu3Menu, not from the player's
		// open menu, so the procedure sees whatever that one map holds when the press is handled.
		HashMap guistate = ChatterAdminMenu3Menu.guistate;
		if (buttonID == 0) {
			ChatterAdminMenuDistanceButtonProcedure.execute(world);
		} else if (buttonID == 1) {
			ChatterAdminMenuSetDistanceButtonProcedure.execute(world, guistate);
		} else if (buttonID == 2) {
			ChatterModMenus.openMenu(entity, new BlockPos(x, y, z), "ChatterAdminMenu2", ChatterAdminMenu2Menu::new);
		} else if (buttonID == 3) {
			ChatterModMenus.openMenu(entity, new BlockPos(x, y, z), "ChatterAdminMenu4", ChatterAdminMenu4Menu::new);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Registered during common setup on the mod bus, like the other button message classes.
		ChatterMod.addNetworkMessage(ChatterAdminMenu3ButtonMessage.class, ButtonMessage::buffer, ChatterAdminMenu3ButtonMessage::new, ButtonMessage::handler);
	}
}
