/*
 * Turns a press of one of sixteen buttons into a call to one Message procedure for the player. Ids
 * 0 to 15 follow the colour names from Black to White. Only buttonID picks the procedure; the
 * coordinates are carried but no branch reads them. The constructors fill ButtonMessage's fields,
 * handle passes them to handleButtonAction, and registerMessage gives the class to
 * ChatterMod.addNetworkMessage during common setup.
 */
package net.rensavo.chatter.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.rensavo.chatter.ChatterMod;
import net.rensavo.chatter.procedures.AquaMessageButtonProcedure;
import net.rensavo.chatter.procedures.BlackMessageButtonProcedure;
import net.rensavo.chatter.procedures.BlueMessageButtonProcedure;
import net.rensavo.chatter.procedures.DarkAquaMessageButtonProcedure;
import net.rensavo.chatter.procedures.DarkBlueMessageButtonProcedure;
import net.rensavo.chatter.procedures.DarkGrayMessageButtonProcedure;
import net.rensavo.chatter.procedures.DarkGreenMessageButtonProcedure;
import net.rensavo.chatter.procedures.DarkPurpleMessageButtonProcedure;
import net.rensavo.chatter.procedures.DarkRedMessageButtonProcedure;
import net.rensavo.chatter.procedures.GoldMessageButtonProcedure;
import net.rensavo.chatter.procedures.GrayMessageButtonProcedure;
import net.rensavo.chatter.procedures.GreenMessageButtonProcedure;
import net.rensavo.chatter.procedures.LightPurpleMessageButtonProcedure;
import net.rensavo.chatter.procedures.RedMessageButtonProcedure;
import net.rensavo.chatter.procedures.WhiteMessageButtonProcedure;
import net.rensavo.chatter.procedures.YellowMessageButtonProcedure;

/**
 * Button presses on MessageEditorScreen, handled by handleButtonAction on both sides.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class MessageEditorButtonMessage extends ButtonMessage {
	/**
	 * Builds a received message; ButtonMessage's constructor reads the buffer, and registerMessage
	 * passes this constructor as the factory for received messages.
	 */
	public MessageEditorButtonMessage(FriendlyByteBuf buffer) {
		super(buffer);
	}

	/**
	 * Builds an outgoing message from the button id and the menu's x, y, z.
	 */
	public MessageEditorButtonMessage(int buttonID, int x, int y, int z) {
		super(buttonID, x, y, z);
	}

	/**
	 * Forwards the player and the stored fields to the static dispatch below.
	 */
	@Override
	protected void handle(Player entity) {
		handleButtonAction(entity, buttonID, x, y, z);
	}

	/**
	 * The if-else chain runs at most one procedure, and each procedure receives only the player.
	 * An id below 0 or above 15 matches no branch, so nothing happens. Example: id 6 reaches
	 * GoldMessageButtonProcedure, and id 15 reaches WhiteMessageButtonProcedure.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// Ids follow the colour order of the chain, so renumbering a button means moving its
		// branch as well.
		if (buttonID == 0) {
			BlackMessageButtonProcedure.execute(entity);
		} else if (buttonID == 1) {
			DarkBlueMessageButtonProcedure.execute(entity);
		} else if (buttonID == 2) {
			DarkGreenMessageButtonProcedure.execute(entity);
		} else if (buttonID == 3) {
			DarkAquaMessageButtonProcedure.execute(entity);
		} else if (buttonID == 4) {
			DarkRedMessageButtonProcedure.execute(entity);
		} else if (buttonID == 5) {
			DarkPurpleMessageButtonProcedure.execute(entity);
		} else if (buttonID == 6) {
			GoldMessageButtonProcedure.execute(entity);
		} else if (buttonID == 7) {
			GrayMessageButtonProcedure.execute(entity);
		} else if (buttonID == 8) {
			DarkGrayMessageButtonProcedure.execute(entity);
		} else if (buttonID == 9) {
			BlueMessageButtonProcedure.execute(entity);
		} else if (buttonID == 10) {
			GreenMessageButtonProcedure.execute(entity);
		} else if (buttonID == 11) {
			AquaMessageButtonProcedure.execute(entity);
		} else if (buttonID == 12) {
			RedMessageButtonProcedure.execute(entity);
		} else if (buttonID == 13) {
			LightPurpleMessageButtonProcedure.execute(entity);
		} else if (buttonID == 14) {
			YellowMessageButtonProcedure.execute(entity);
		} else if (buttonID == 15) {
			WhiteMessageButtonProcedure.execute(entity);
		}
	}

	/**
	 * Subscribed on the mod event bus by the class annotation, so it runs during common setup and
	 * registers this message type with ChatterMod.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		ChatterMod.addNetworkMessage(MessageEditorButtonMessage.class, ButtonMessage::buffer, MessageEditorButtonMessage::new, ButtonMessage::handler);
	}
}
