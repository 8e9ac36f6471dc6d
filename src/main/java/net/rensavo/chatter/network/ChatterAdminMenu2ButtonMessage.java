/*
 * Turns a button id from the second admin menu screen into a server-side action. Ids 0 to 3 each
 * run one admin procedure on the sender's world. Id 4 moves forward to ChatterAdminMenu3 and id 5
 * moves back to ChatterAdminMenu1, both at the position that was sent. Decoding and dispatch come
 * from ButtonMessage, and the type adds itself to the channel at common setup.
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
import net.rensavo.chatter.procedures.ChatterAdminMenuGlobalButtonProcedure;
import net.rensavo.chatter.procedures.ChatterAdminMenuLocalButtonProcedure;
import net.rensavo.chatter.procedures.ChatterAdminMenuStatusButtonProcedure;
import net.rensavo.chatter.procedures.ChatterAdminMenuWorldButtonProcedure;
import net.rensavo.chatter.world.inventory.ChatterAdminMenu1Menu;
import net.rensavo.chatter.world.inventory.ChatterAdminMenu3Menu;

/**
 * A button press on ChatterAdminMenu2Screen: the button id and the menu position, sent to the
 * server, where handleButtonAction runs that button's action for the sending player.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ChatterAdminMenu2ButtonMessage extends ButtonMessage {
	/**
	 * This is the decoder given to the channel; it reads the four ints in the order
	 * ButtonMessage.buffer writes them.
	 */
	public ChatterAdminMenu2ButtonMessage(FriendlyByteBuf buffer) {
		super(buffer);
	}

	public ChatterAdminMenu2ButtonMessage(int buttonID, int x, int y, int z) {
		super(buttonID, x, y, z);
	}

	@Override
	protected void handle(Player entity) {
		handleButtonAction(entity, buttonID, x, y, z);
	}

	/**
	 * Any id outside 0 to 5 does nothing. The procedures receive only the world, so they act on
	 * shared settings rather than on the sending player. The position is passed on unchanged when
	 * navigating, so every admin menu opens at the same block.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.f_19853_;
		if (buttonID == 0) {
			ChatterAdminMenuLocalButtonProcedure.execute(world);
		} else if (buttonID == 1) {
			ChatterAdminMenuGlobalButtonProcedure.execute(world);
		} else if (buttonID == 2) {
			ChatterAdminMenuStatusButtonProcedure.execute(world);
		} else if (buttonID == 3) {
			ChatterAdminMenuWorldButtonProcedure.execute(world);
		} else if (buttonID == 4) {
			ChatterModMenus.openMenu(entity, new BlockPos(x, y, z), "ChatterAdminMenu3", ChatterAdminMenu3Menu::new);
		} else if (buttonID == 5) {
			ChatterModMenus.openMenu(entity, new BlockPos(x, y, z), "ChatterAdminMenu1", ChatterAdminMenu1Menu::new);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Registered during common setup on the mod bus, in whatever order the setup listeners
		// run.
		ChatterMod.addNetworkMessage(ChatterAdminMenu2ButtonMessage.class, ButtonMessage::buffer, ChatterAdminMenu2ButtonMessage::new, ButtonMessage::handler);
	}
}
