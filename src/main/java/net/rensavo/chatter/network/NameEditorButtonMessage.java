/*
 * Connects sixteen button ids to sixteen Nickname procedures, each called with the player only. Id
 * 0 is Black and id 15 is White, with the other colour names in between in a fixed order. A
 * message gets its id and coordinates from the sending constructor or from a buffer, and
 * ButtonMessage keeps them. handle then calls handleButtonAction, which picks one procedure.
 * registerMessage gives the class to ChatterMod.addNetworkMessage during common setup.
 */
package net.rensavo.chatter.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.rensavo.chatter.ChatterMod;
import net.rensavo.chatter.procedures.AquaNicknameButtonProcedure;
import net.rensavo.chatter.procedures.BlackNicknameButtonProcedure;
import net.rensavo.chatter.procedures.BlueNicknameButtonProcedure;
import net.rensavo.chatter.procedures.DarkAquaNicknameButtonProcedure;
import net.rensavo.chatter.procedures.DarkBlueNicknameButtonProcedure;
import net.rensavo.chatter.procedures.DarkGrayNicknameButtonProcedure;
import net.rensavo.chatter.procedures.DarkGreenNicknameButtonProcedure;
import net.rensavo.chatter.procedures.DarkPurpleNicknameButtonProcedure;
import net.rensavo.chatter.procedures.DarkRedNicknameButtonProcedure;
import net.rensavo.chatter.procedures.GoldNicknameButtonProcedure;
import net.rensavo.chatter.procedures.GrayNicknameButtonProcedure;
import net.rensavo.chatter.procedures.GreenNicknameButtonProcedure;
import net.rensavo.chatter.procedures.LightPurpleNicknameButtonProcedure;
import net.rensavo.chatter.procedures.RedNicknameButtonProcedure;
import net.rensavo.chatter.procedures.WhiteNicknameButtonProcedure;
import net.rensavo.chatter.procedures.YellowNicknameButtonProcedure;

/**
 * Button presses on NameEditorScreen, handled by handleButtonAction on both sides.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class NameEditorButtonMessage extends ButtonMessage {
	/**
	 * Used for received messages; ButtonMessage's constructor reads the buffer, and
	 * registerMessage passes this constructor as the factory.
	 */
	public NameEditorButtonMessage(FriendlyByteBuf buffer) {
		super(buffer);
	}

	/**
	 * Used when sending: stores the id of the pressed button and the x, y, z of the menu.
	 */
	public NameEditorButtonMessage(int buttonID, int x, int y, int z) {
		super(buttonID, x, y, z);
	}

	/**
	 * Passes the handling player and the stored fields to handleButtonAction, so the dispatch can
	 * also be called directly.
	 */
	@Override
	protected void handle(Player entity) {
		handleButtonAction(entity, buttonID, x, y, z);
	}

	/**
	 * Each id reaches at most one branch of the if-else chain. Ids outside 0 to 15 run nothing and
	 * raise no error. x, y and z play no part in the choice. Example: id 13 runs
	 * LightPurpleNicknameButtonProcedure, and id 8 runs the DarkGray one.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// The id order, Black first, must stay in step with the buttons that produce these ids,
		// because nothing here maps names to numbers.
		if (buttonID == 0) {
			BlackNicknameButtonProcedure.execute(entity);
		} else if (buttonID == 1) {
			DarkBlueNicknameButtonProcedure.execute(entity);
		} else if (buttonID == 2) {
			DarkGreenNicknameButtonProcedure.execute(entity);
		} else if (buttonID == 3) {
			DarkAquaNicknameButtonProcedure.execute(entity);
		} else if (buttonID == 4) {
			DarkRedNicknameButtonProcedure.execute(entity);
		} else if (buttonID == 5) {
			DarkPurpleNicknameButtonProcedure.execute(entity);
		} else if (buttonID == 6) {
			GoldNicknameButtonProcedure.execute(entity);
		} else if (buttonID == 7) {
			GrayNicknameButtonProcedure.execute(entity);
		} else if (buttonID == 8) {
			DarkGrayNicknameButtonProcedure.execute(entity);
		} else if (buttonID == 9) {
			BlueNicknameButtonProcedure.execute(entity);
		} else if (buttonID == 10) {
			GreenNicknameButtonProcedure.execute(entity);
		} else if (buttonID == 11) {
			AquaNicknameButtonProcedure.execute(entity);
		} else if (buttonID == 12) {
			RedNicknameButtonProcedure.execute(entity);
		} else if (buttonID == 13) {
			LightPurpleNicknameButtonProcedure.execute(entity);
		} else if (buttonID == 14) {
			YellowNicknameButtonProcedure.execute(entity);
		} else if (buttonID == 15) {
			WhiteNicknameButtonProcedure.execute(entity);
		}
	}

	/**
	 * Runs during common setup through the class's mod-bus subscription; it registers the message
	 * with ChatterMod so that instances can be written, read and handled.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		ChatterMod.addNetworkMessage(NameEditorButtonMessage.class, ButtonMessage::buffer, NameEditorButtonMessage::new, ButtonMessage::handler);
	}
}
