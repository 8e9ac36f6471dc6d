/*
 * Maps each of sixteen button ids to one EndBracket procedure that acts on the player alone. The
 * ids run in colour-name order, from Black at 0 through White at 15. A message is built either
 * from the id and position or from a received buffer. In both cases ButtonMessage keeps the
 * fields, and handle passes them to handleButtonAction. registerMessage adds the class to
 * ChatterMod's network messages during common setup.
 */
package net.rensavo.chatter.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.rensavo.chatter.ChatterMod;
import net.rensavo.chatter.procedures.AquaEndBracketButtonProcedure;
import net.rensavo.chatter.procedures.BlackEndBracketButtonProcedure;
import net.rensavo.chatter.procedures.BlueEndBracketButtonProcedure;
import net.rensavo.chatter.procedures.DarkAquaEndBracketButtonProcedure;
import net.rensavo.chatter.procedures.DarkBlueEndBracketButtonProcedure;
import net.rensavo.chatter.procedures.DarkGrayEndBracketButtonProcedure;
import net.rensavo.chatter.procedures.DarkGreenEndBracketButtonProcedure;
import net.rensavo.chatter.procedures.DarkPurpleEndBracketButtonProcedure;
import net.rensavo.chatter.procedures.DarkRedEndBracketButtonProcedure;
import net.rensavo.chatter.procedures.GoldEndBracketButtonProcedure;
import net.rensavo.chatter.procedures.GrayEndBracketButtonProcedure;
import net.rensavo.chatter.procedures.GreenEndBracketButtonProcedure;
import net.rensavo.chatter.procedures.LightPurpleEndBracketButtonProcedure;
import net.rensavo.chatter.procedures.RedEndBracketButtonProcedure;
import net.rensavo.chatter.procedures.WhiteEndBracketButtonProcedure;
import net.rensavo.chatter.procedures.YellowEndBracketButtonProcedure;

/**
 * A button press on EndBracketEditorScreen: the button id and the menu position, sent to the
 * server, where handleButtonAction runs that button's action for the sending player.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class EndBracketEditorButtonMessage extends ButtonMessage {
	/**
	 * Decoding constructor: the ButtonMessage constructor reads the fields from the buffer, and
	 * registerMessage passes this constructor as the factory for received messages.
	 */
	public EndBracketEditorButtonMessage(FriendlyByteBuf buffer) {
		super(buffer);
	}

	/**
	 * Sending constructor: records the pressed button's id and the menu's x, y, z.
	 */
	public EndBracketEditorButtonMessage(int buttonID, int x, int y, int z) {
		super(buttonID, x, y, z);
	}

	/**
	 * Handles the message for the given player by passing the decoded fields on to
	 * handleButtonAction.
	 */
	@Override
	protected void handle(Player entity) {
		handleButtonAction(entity, buttonID, x, y, z);
	}

	/**
	 * Only buttonID picks the action; no branch reads x, y or z, and every procedure gets just the
	 * player. The chain is if-else, so one id runs at most one procedure. Ids outside 0 to 15,
	 * such as -1 or 16, match nothing and the call returns quietly. Example: id 9 runs
	 * BlueEndBracketButtonProcedure.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// Id 0 is Black. The ids then step through the colour names in a fixed order, so a
		// button's id must keep matching its position in this chain.
		if (buttonID == 0) {
			BlackEndBracketButtonProcedure.execute(entity);
		} else if (buttonID == 1) {
			DarkBlueEndBracketButtonProcedure.execute(entity);
		} else if (buttonID == 2) {
			DarkGreenEndBracketButtonProcedure.execute(entity);
		} else if (buttonID == 3) {
			DarkAquaEndBracketButtonProcedure.execute(entity);
		} else if (buttonID == 4) {
			DarkRedEndBracketButtonProcedure.execute(entity);
		} else if (buttonID == 5) {
			DarkPurpleEndBracketButtonProcedure.execute(entity);
		} else if (buttonID == 6) {
			GoldEndBracketButtonProcedure.execute(entity);
		} else if (buttonID == 7) {
			GrayEndBracketButtonProcedure.execute(entity);
		} else if (buttonID == 8) {
			DarkGrayEndBracketButtonProcedure.execute(entity);
		} else if (buttonID == 9) {
			BlueEndBracketButtonProcedure.execute(entity);
		} else if (buttonID == 10) {
			GreenEndBracketButtonProcedure.execute(entity);
		} else if (buttonID == 11) {
			AquaEndBracketButtonProcedure.execute(entity);
		} else if (buttonID == 12) {
			RedEndBracketButtonProcedure.execute(entity);
		} else if (buttonID == 13) {
			LightPurpleEndBracketButtonProcedure.execute(entity);
		} else if (buttonID == 14) {
			YellowEndBracketButtonProcedure.execute(entity);
		} else if (buttonID == 15) {
			WhiteEndBracketButtonProcedure.execute(entity);
		}
	}

	/**
	 * Runs once during common setup on the mod event bus, which the class annotation subscribes it
	 * to; without this call the message type is never given to ChatterMod.addNetworkMessage.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		ChatterMod.addNetworkMessage(EndBracketEditorButtonMessage.class, ButtonMessage::buffer, EndBracketEditorButtonMessage::new, ButtonMessage::handler);
	}
}
