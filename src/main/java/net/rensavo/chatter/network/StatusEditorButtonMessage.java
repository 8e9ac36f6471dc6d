/*
 * Runs one of sixteen Status procedures for a player, chosen by button id, and gives each one the
 * player and StatusEditorMenu's shared guistate map. Ids 0 to 15 follow the colour names from
 * Black to White. The constructors fill ButtonMessage's id and coordinate fields, and handle
 * passes them to handleButtonAction. registerMessage registers the class with ChatterMod during
 * common setup.
 */
package net.rensavo.chatter.network;

import java.util.HashMap;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.rensavo.chatter.ChatterMod;
import net.rensavo.chatter.procedures.AquaStatusButtonProcedure;
import net.rensavo.chatter.procedures.BlackStatusButtonProcedure;
import net.rensavo.chatter.procedures.BlueStatusButtonProcedure;
import net.rensavo.chatter.procedures.DarkAquaStatusButtonProcedure;
import net.rensavo.chatter.procedures.DarkBlueStatusButtonProcedure;
import net.rensavo.chatter.procedures.DarkGrayStatusButtonProcedure;
import net.rensavo.chatter.procedures.DarkGreenStatusButtonProcedure;
import net.rensavo.chatter.procedures.DarkPurpleStatusButtonProcedure;
import net.rensavo.chatter.procedures.DarkRedStatusButtonProcedure;
import net.rensavo.chatter.procedures.GoldStatusButtonProcedure;
import net.rensavo.chatter.procedures.GrayStatusButtonProcedure;
import net.rensavo.chatter.procedures.GreenStatusButtonProcedure;
import net.rensavo.chatter.procedures.LightPurpleStatusButtonProcedure;
import net.rensavo.chatter.procedures.RedStatusButtonProcedure;
import net.rensavo.chatter.procedures.WhiteStatusButtonProcedure;
import net.rensavo.chatter.procedures.YellowStatusButtonProcedure;
import net.rensavo.chatter.world.inventory.StatusEditorMenu;

/**
 * Button presses on StatusEditorScreen, handled by handleButtonAction on both sides.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class StatusEditorButtonMessage extends ButtonMessage {
	/**
	 * Reads nothing itself; the ButtonMessage constructor decodes the buffer, and registerMessage
	 * passes this constructor as the factory for received messages.
	 */
	public StatusEditorButtonMessage(FriendlyByteBuf buffer) {
		super(buffer);
	}

	/**
	 * Sending form: the pressed button's id plus the menu's x, y, z.
	 */
	public StatusEditorButtonMessage(int buttonID, int x, int y, int z) {
		super(buttonID, x, y, z);
	}

	/**
	 * Hands the player and the decoded fields to handleButtonAction.
	 */
	@Override
	protected void handle(Player entity) {
		handleButtonAction(entity, buttonID, x, y, z);
	}

	/**
	 * Dispatch is an if-else chain on the id, so at most one Status procedure runs per press, and
	 * x, y and z play no part in the choice. An id outside 0 to 15 skips every branch, so guistate
	 * is read but not used. Example: id 10 calls GreenStatusButtonProcedure with the player and
	 * the map.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// guistate is a static field, so every call on the same side gets the same map object
		// whichever player pressed the button, and anything a procedure writes into it is seen by
		// later calls. The map is raw-typed, so its keys and values are not checked by the
		// compiler.
		HashMap guistate = StatusEditorMenu.guistate;
		// Black is id 0. The rest follow this chain's colour order, and every branch passes the
		// same guistate map to its procedure.
		if (buttonID == 0) {
			BlackStatusButtonProcedure.execute(entity, guistate);
		} else if (buttonID == 1) {
			DarkBlueStatusButtonProcedure.execute(entity, guistate);
		} else if (buttonID == 2) {
			DarkGreenStatusButtonProcedure.execute(entity, guistate);
		} else if (buttonID == 3) {
			DarkAquaStatusButtonProcedure.execute(entity, guistate);
		} else if (buttonID == 4) {
			DarkRedStatusButtonProcedure.execute(entity, guistate);
		} else if (buttonID == 5) {
			DarkPurpleStatusButtonProcedure.execute(entity, guistate);
		} else if (buttonID == 6) {
			GoldStatusButtonProcedure.execute(entity, guistate);
		} else if (buttonID == 7) {
			GrayStatusButtonProcedure.execute(entity, guistate);
		} else if (buttonID == 8) {
			DarkGrayStatusButtonProcedure.execute(entity, guistate);
		} else if (buttonID == 9) {
			BlueStatusButtonProcedure.execute(entity, guistate);
		} else if (buttonID == 10) {
			GreenStatusButtonProcedure.execute(entity, guistate);
		} else if (buttonID == 11) {
			AquaStatusButtonProcedure.execute(entity, guistate);
		} else if (buttonID == 12) {
			RedStatusButtonProcedure.execute(entity, guistate);
		} else if (buttonID == 13) {
			LightPurpleStatusButtonProcedure.execute(entity, guistate);
		} else if (buttonID == 14) {
			YellowStatusButtonProcedure.execute(entity, guistate);
		} else if (buttonID == 15) {
			WhiteStatusButtonProcedure.execute(entity, guistate);
		}
	}

	/**
	 * Registered through the class's mod-bus subscription, so it runs during common setup and
	 * gives this message type to ChatterMod.addNetworkMessage.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		ChatterMod.addNetworkMessage(StatusEditorButtonMessage.class, ButtonMessage::buffer, StatusEditorButtonMessage::new, ButtonMessage::handler);
	}
}
