/*
 * Resolves a button id into one of sixteen StartBracket procedures and runs it with the player.
 * Black is id 0 and White is id 15, with the colour names in between in a fixed order.
 * ButtonMessage keeps the id and coordinates given to either constructor. handle passes them to
 * handleButtonAction, which decides using the id alone. registerMessage registers the class with
 * ChatterMod.addNetworkMessage during common setup.
 */
package net.rensavo.chatter.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.rensavo.chatter.ChatterMod;
import net.rensavo.chatter.procedures.AquaStartBracketButtonProcedure;
import net.rensavo.chatter.procedures.BlackStartBracketButtonProcedure;
import net.rensavo.chatter.procedures.BlueStartBracketButtonProcedure;
import net.rensavo.chatter.procedures.DarkAquaStartBracketButtonProcedure;
import net.rensavo.chatter.procedures.DarkBlueStartBracketButtonProcedure;
import net.rensavo.chatter.procedures.DarkGrayStartBracketButtonProcedure;
import net.rensavo.chatter.procedures.DarkGreenStartBracketButtonProcedure;
import net.rensavo.chatter.procedures.DarkPurpleStartBracketButtonProcedure;
import net.rensavo.chatter.procedures.DarkRedStartBracketButtonProcedure;
import net.rensavo.chatter.procedures.GoldStartBracketButtonProcedure;
import net.rensavo.chatter.procedures.GrayStartBracketButtonProcedure;
import net.rensavo.chatter.procedures.GreenStartBracketButtonProcedure;
import net.rensavo.chatter.procedures.LightPurpleStartBracketButtonProcedure;
import net.rensavo.chatter.procedures.RedStartBracketButtonProcedure;
import net.rensavo.chatter.procedures.WhiteStartBracketButtonProcedure;
import net.rensavo.chatter.procedures.YellowStartBracketButtonProcedure;

/**
 * A button press on StartBracketEditorScreen: the button id and the menu position, sent to the
 * server, where handleButtonAction runs that button's action for the sending player.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class StartBracketEditorButtonMessage extends ButtonMessage {
	/**
	 * Reconstructs a message from a buffer through the ButtonMessage constructor; registerMessage
	 * names this constructor as the factory for received messages.
	 */
	public StartBracketEditorButtonMessage(FriendlyByteBuf buffer) {
		super(buffer);
	}

	/**
	 * Builds a message from the pressed button's id and the x, y, z the menu is tied to, ready to
	 * be written to a buffer.
	 */
	public StartBracketEditorButtonMessage(int buttonID, int x, int y, int z) {
		super(buttonID, x, y, z);
	}

	/**
	 * Called for the player the message is handled for; it passes the stored fields on to
	 * handleButtonAction.
	 */
	@Override
	protected void handle(Player entity) {
		handleButtonAction(entity, buttonID, x, y, z);
	}

	/**
	 * The branches are checked top to bottom and the first match ends the chain, so one press runs
	 * one procedure at most. Ids outside 0 to 15 match nothing, so nothing runs and nothing is
	 * reported. The coordinate parameters are accepted but not consulted. Example: id 2 runs
	 * DarkGreenStartBracketButtonProcedure, and id 14 runs YellowStartBracketButtonProcedure.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// Numbering starts at 0 with Black and follows the colour names in this chain's order; an
		// id that means a different colour elsewhere would pick the wrong procedure here.
		if (buttonID == 0) {
			BlackStartBracketButtonProcedure.execute(entity);
		} else if (buttonID == 1) {
			DarkBlueStartBracketButtonProcedure.execute(entity);
		} else if (buttonID == 2) {
			DarkGreenStartBracketButtonProcedure.execute(entity);
		} else if (buttonID == 3) {
			DarkAquaStartBracketButtonProcedure.execute(entity);
		} else if (buttonID == 4) {
			DarkRedStartBracketButtonProcedure.execute(entity);
		} else if (buttonID == 5) {
			DarkPurpleStartBracketButtonProcedure.execute(entity);
		} else if (buttonID == 6) {
			GoldStartBracketButtonProcedure.execute(entity);
		} else if (buttonID == 7) {
			GrayStartBracketButtonProcedure.execute(entity);
		} else if (buttonID == 8) {
			DarkGrayStartBracketButtonProcedure.execute(entity);
		} else if (buttonID == 9) {
			BlueStartBracketButtonProcedure.execute(entity);
		} else if (buttonID == 10) {
			GreenStartBracketButtonProcedure.execute(entity);
		} else if (buttonID == 11) {
			AquaStartBracketButtonProcedure.execute(entity);
		} else if (buttonID == 12) {
			RedStartBracketButtonProcedure.execute(entity);
		} else if (buttonID == 13) {
			LightPurpleStartBracketButtonProcedure.execute(entity);
		} else if (buttonID == 14) {
			YellowStartBracketButtonProcedure.execute(entity);
		} else if (buttonID == 15) {
			WhiteStartBracketButtonProcedure.execute(entity);
		}
	}

	/**
	 * Runs on the mod event bus during common setup, through the class annotation, and registers
	 * this message type with ChatterMod so that presses from this screen can be handled.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		ChatterMod.addNetworkMessage(StartBracketEditorButtonMessage.class, ButtonMessage::buffer, StartBracketEditorButtonMessage::new, ButtonMessage::handler);
	}
}
