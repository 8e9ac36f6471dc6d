/*
 * Turns a button id from the fourth admin menu screen into a server-side action. Ids 0 and 2 run
 * the name and shop admin procedures on the sender's world, and id 1 moves back to
 * ChatterAdminMenu3 at the position that was sent. Decoding and dispatch come from ButtonMessage,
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
import net.rensavo.chatter.procedures.ChatterAdminMenuNameButtonProcedure;
import net.rensavo.chatter.procedures.ChatterAdminMenuShopButtonProcedure;
import net.rensavo.chatter.world.inventory.ChatterAdminMenu3Menu;

/**
 * A button press on ChatterAdminMenu4Screen: the button id and the menu position, sent to the
 * server, where handleButtonAction runs that button's action for the sending player.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ChatterAdminMenu4ButtonMessage extends ButtonMessage {
	/**
	 * This is the decoder given to the channel; it reads the four ints in the order
	 * ButtonMessage.buffer writes them.
	 */
	public ChatterAdminMenu4ButtonMessage(FriendlyByteBuf buffer) {
		super(buffer);
	}

	public ChatterAdminMenu4ButtonMessage(int buttonID, int x, int y, int z) {
		super(buttonID, x, y, z);
	}

	@Override
	protected void handle(Player entity) {
		handleButtonAction(entity, buttonID, x, y, z);
	}

	/**
	 * Any id outside 0 to 2 does nothing. This is the last admin menu, so its only navigation
	 * leads back.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.f_19853_;
		if (buttonID == 0) {
			ChatterAdminMenuNameButtonProcedure.execute(world);
		} else if (buttonID == 1) {
			ChatterModMenus.openMenu(entity, new BlockPos(x, y, z), "ChatterAdminMenu3", ChatterAdminMenu3Menu::new);
		} else if (buttonID == 2) {
			ChatterAdminMenuShopButtonProcedure.execute(world);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		ChatterMod.addNetworkMessage(ChatterAdminMenu4ButtonMessage.class, ButtonMessage::buffer, ChatterAdminMenu4ButtonMessage::new, ButtonMessage::handler);
	}
}
