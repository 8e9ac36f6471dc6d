/*
 * Carries a button index and a block position for the world color editor, and turns the index into
 * a call to one color procedure. At common setup the class is registered with ChatterMod's network
 * channel, pairing ButtonMessage's encoder and handler with this class's buffer constructor.
 * ButtonMessage calls handle, which passes straight to the static dispatcher. Each procedure
 * receives only the player, not the position.
 */
package net.rensavo.chatter.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.rensavo.chatter.ChatterMod;
import net.rensavo.chatter.procedures.AquaWorldButtonProcedure;
import net.rensavo.chatter.procedures.BlackWorldButtonProcedure;
import net.rensavo.chatter.procedures.BlueWorldButtonProcedure;
import net.rensavo.chatter.procedures.DarkAquaWorldButtonProcedure;
import net.rensavo.chatter.procedures.DarkBlueWorldButtonProcedure;
import net.rensavo.chatter.procedures.DarkGrayWorldButtonProcedure;
import net.rensavo.chatter.procedures.DarkGreenWorldButtonProcedure;
import net.rensavo.chatter.procedures.DarkPurpleWorldButtonProcedure;
import net.rensavo.chatter.procedures.DarkRedWorldButtonProcedure;
import net.rensavo.chatter.procedures.GoldWorldButtonProcedure;
import net.rensavo.chatter.procedures.GrayWorldButtonProcedure;
import net.rensavo.chatter.procedures.GreenWorldButtonProcedure;
import net.rensavo.chatter.procedures.LightPurpleWorldButtonProcedure;
import net.rensavo.chatter.procedures.RedWorldButtonProcedure;
import net.rensavo.chatter.procedures.WhiteWorldButtonProcedure;
import net.rensavo.chatter.procedures.YellowWorldButtonProcedure;

/**
 * Button presses on WorldEditorScreen, handled by handleButtonAction on both sides.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class WorldEditorButtonMessage extends ButtonMessage {
	/**
	 * Rebuilds a message from received bytes. This constructor is the factory passed to
	 * addNetworkMessage below.
	 */
	public WorldEditorButtonMessage(FriendlyByteBuf buffer) {
		super(buffer);
	}

	/**
	 * Builds a message to send, for example buttonID 9 together with the menu's x, y and z.
	 */
	public WorldEditorButtonMessage(int buttonID, int x, int y, int z) {
		super(buttonID, x, y, z);
	}

	@Override
	protected void handle(Player entity) {
		// Forwards the decoded fields to the static method, so the same dispatch can also be
		// called directly with a player.
		handleButtonAction(entity, buttonID, x, y, z);
	}

	/**
	 * Maps indices 0 to 15 to sixteen procedures in a fixed order, so the screen's button
	 * numbering must match this order; for example, buttonID 9 runs BlueWorldButtonProcedure. Any
	 * other value, whether negative or above 15, falls through every branch and does nothing.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		if (buttonID == 0) {
			BlackWorldButtonProcedure.execute(entity);
		} else if (buttonID == 1) {
			DarkBlueWorldButtonProcedure.execute(entity);
		} else if (buttonID == 2) {
			DarkGreenWorldButtonProcedure.execute(entity);
		} else if (buttonID == 3) {
			DarkAquaWorldButtonProcedure.execute(entity);
		} else if (buttonID == 4) {
			DarkRedWorldButtonProcedure.execute(entity);
		} else if (buttonID == 5) {
			DarkPurpleWorldButtonProcedure.execute(entity);
		} else if (buttonID == 6) {
			GoldWorldButtonProcedure.execute(entity);
		} else if (buttonID == 7) {
			GrayWorldButtonProcedure.execute(entity);
		} else if (buttonID == 8) {
			DarkGrayWorldButtonProcedure.execute(entity);
		} else if (buttonID == 9) {
			BlueWorldButtonProcedure.execute(entity);
		} else if (buttonID == 10) {
			GreenWorldButtonProcedure.execute(entity);
		} else if (buttonID == 11) {
			AquaWorldButtonProcedure.execute(entity);
		} else if (buttonID == 12) {
			RedWorldButtonProcedure.execute(entity);
		} else if (buttonID == 13) {
			LightPurpleWorldButtonProcedure.execute(entity);
		} else if (buttonID == 14) {
			YellowWorldButtonProcedure.execute(entity);
		} else if (buttonID == 15) {
			WhiteWorldButtonProcedure.execute(entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Runs during common setup, so the message type is registered before any button press can
		// be sent.
		ChatterMod.addNetworkMessage(WorldEditorButtonMessage.class, ButtonMessage::buffer, WorldEditorButtonMessage::new, ButtonMessage::handler);
	}
}
