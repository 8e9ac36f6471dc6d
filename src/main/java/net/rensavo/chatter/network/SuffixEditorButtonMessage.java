/*
 * Picks one of sixteen Suffix procedures by button id and runs it for the player. Ids 0 to 15
 * follow the colour names from Black to White. The message also carries x, y and z, but the
 * dispatch reads only the id. ButtonMessage holds the fields set by the constructors, handle
 * routes them to handleButtonAction, and registerMessage registers the class with ChatterMod
 * during common setup.
 */
package net.rensavo.chatter.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.rensavo.chatter.ChatterMod;
import net.rensavo.chatter.procedures.AquaSuffixButtonProcedure;
import net.rensavo.chatter.procedures.BlackSuffixButtonProcedure;
import net.rensavo.chatter.procedures.BlueSuffixButtonProcedure;
import net.rensavo.chatter.procedures.DarkAquaSuffixButtonProcedure;
import net.rensavo.chatter.procedures.DarkBlueSuffixButtonProcedure;
import net.rensavo.chatter.procedures.DarkGraySuffixButtonProcedure;
import net.rensavo.chatter.procedures.DarkGreenSuffixButtonProcedure;
import net.rensavo.chatter.procedures.DarkPurpleSuffixButtonProcedure;
import net.rensavo.chatter.procedures.DarkRedSuffixButtonProcedure;
import net.rensavo.chatter.procedures.GoldSuffixButtonProcedure;
import net.rensavo.chatter.procedures.GraySuffixButtonProcedure;
import net.rensavo.chatter.procedures.GreenSuffixButtonProcedure;
import net.rensavo.chatter.procedures.LightPurpleSuffixButtonProcedure;
import net.rensavo.chatter.procedures.RedSuffixButtonProcedure;
import net.rensavo.chatter.procedures.WhiteSuffixButtonProcedure;
import net.rensavo.chatter.procedures.YellowSuffixButtonProcedure;

/**
 * Button presses on SuffixEditorScreen, handled by handleButtonAction on both sides.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class SuffixEditorButtonMessage extends ButtonMessage {
	/**
	 * Rebuilds a message from a buffer by delegating to ButtonMessage; registerMessage passes this
	 * constructor as the factory for received messages.
	 */
	public SuffixEditorButtonMessage(FriendlyByteBuf buffer) {
		super(buffer);
	}

	/**
	 * Packs the pressed button's id and the menu's x, y, z for sending.
	 */
	public SuffixEditorButtonMessage(int buttonID, int x, int y, int z) {
		super(buttonID, x, y, z);
	}

	/**
	 * Lets handleButtonAction do the work for the handling player.
	 */
	@Override
	protected void handle(Player entity) {
		handleButtonAction(entity, buttonID, x, y, z);
	}

	/**
	 * Only the first matching branch of the if-else chain runs, and its procedure receives just
	 * the player. Ids below 0 or above 15 fall through silently. Example: id 1 runs
	 * DarkBlueSuffixButtonProcedure, and id 12 runs RedSuffixButtonProcedure.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// The order begins with Black at 0 and keeps the same colour order as the other editor
		// messages here, so a colour keeps the same id on every editor screen.
		if (buttonID == 0) {
			BlackSuffixButtonProcedure.execute(entity);
		} else if (buttonID == 1) {
			DarkBlueSuffixButtonProcedure.execute(entity);
		} else if (buttonID == 2) {
			DarkGreenSuffixButtonProcedure.execute(entity);
		} else if (buttonID == 3) {
			DarkAquaSuffixButtonProcedure.execute(entity);
		} else if (buttonID == 4) {
			DarkRedSuffixButtonProcedure.execute(entity);
		} else if (buttonID == 5) {
			DarkPurpleSuffixButtonProcedure.execute(entity);
		} else if (buttonID == 6) {
			GoldSuffixButtonProcedure.execute(entity);
		} else if (buttonID == 7) {
			GraySuffixButtonProcedure.execute(entity);
		} else if (buttonID == 8) {
			DarkGraySuffixButtonProcedure.execute(entity);
		} else if (buttonID == 9) {
			BlueSuffixButtonProcedure.execute(entity);
		} else if (buttonID == 10) {
			GreenSuffixButtonProcedure.execute(entity);
		} else if (buttonID == 11) {
			AquaSuffixButtonProcedure.execute(entity);
		} else if (buttonID == 12) {
			RedSuffixButtonProcedure.execute(entity);
		} else if (buttonID == 13) {
			LightPurpleSuffixButtonProcedure.execute(entity);
		} else if (buttonID == 14) {
			YellowSuffixButtonProcedure.execute(entity);
		} else if (buttonID == 15) {
			WhiteSuffixButtonProcedure.execute(entity);
		}
	}

	/**
	 * Called once during common setup on the mod event bus, where the class annotation subscribes
	 * it, so that this message type is registered with ChatterMod.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		ChatterMod.addNetworkMessage(SuffixEditorButtonMessage.class, ButtonMessage::buffer, SuffixEditorButtonMessage::new, ButtonMessage::handler);
	}
}
