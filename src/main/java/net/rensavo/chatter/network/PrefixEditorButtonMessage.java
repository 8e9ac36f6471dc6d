/*
 * Chooses one of sixteen Prefix procedures from a button id and runs it for the player. The colour
 * names take ids 0 to 15, from Black to White. The coordinates travel with the message, but no
 * branch uses them. ButtonMessage stores the fields set by either constructor, handle sends them
 * to handleButtonAction, and registerMessage registers the class with ChatterMod during common
 * setup.
 */
package net.rensavo.chatter.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.rensavo.chatter.ChatterMod;
import net.rensavo.chatter.procedures.AquaPrefixButtonProcedure;
import net.rensavo.chatter.procedures.BlackPrefixButtonProcedure;
import net.rensavo.chatter.procedures.BluePrefixButtonProcedure;
import net.rensavo.chatter.procedures.DarkAquaPrefixButtonProcedure;
import net.rensavo.chatter.procedures.DarkBluePrefixButtonProcedure;
import net.rensavo.chatter.procedures.DarkGrayPrefixButtonProcedure;
import net.rensavo.chatter.procedures.DarkGreenPrefixButtonProcedure;
import net.rensavo.chatter.procedures.DarkPurplePrefixButtonProcedure;
import net.rensavo.chatter.procedures.DarkRedPrefixButtonProcedure;
import net.rensavo.chatter.procedures.GoldPrefixButtonProcedure;
import net.rensavo.chatter.procedures.GrayPrefixButtonProcedure;
import net.rensavo.chatter.procedures.GreenPrefixButtonProcedure;
import net.rensavo.chatter.procedures.LightPurplePrefixButtonProcedure;
import net.rensavo.chatter.procedures.RedPrefixButtonProcedure;
import net.rensavo.chatter.procedures.WhitePrefixButtonProcedure;
import net.rensavo.chatter.procedures.YellowPrefixButtonProcedure;

/**
 * Button presses on PrefixEditorScreen, handled by handleButtonAction on both sides.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class PrefixEditorButtonMessage extends ButtonMessage {
	/**
	 * Creates a message from received bytes; ButtonMessage's constructor reads the buffer, and
	 * registerMessage passes this constructor as the factory.
	 */
	public PrefixEditorButtonMessage(FriendlyByteBuf buffer) {
		super(buffer);
	}

	/**
	 * Creates a message to send, holding the button id and the menu's x, y, z.
	 */
	public PrefixEditorButtonMessage(int buttonID, int x, int y, int z) {
		super(buttonID, x, y, z);
	}

	/**
	 * Delegates to handleButtonAction with the player this message is handled for.
	 */
	@Override
	protected void handle(Player entity) {
		handleButtonAction(entity, buttonID, x, y, z);
	}

	/**
	 * Because the tests form one if-else chain, no press runs two procedures. An id such as 16 or
	 * -1 skips every branch and has no effect. Every procedure takes only the player. Example: id
	 * 11 runs AquaPrefixButtonProcedure, and id 4 runs DarkRedPrefixButtonProcedure.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// Black is id 0. The remaining ids follow this chain's colour order, so the button that
		// sends a given id must match the branch for it.
		if (buttonID == 0) {
			BlackPrefixButtonProcedure.execute(entity);
		} else if (buttonID == 1) {
			DarkBluePrefixButtonProcedure.execute(entity);
		} else if (buttonID == 2) {
			DarkGreenPrefixButtonProcedure.execute(entity);
		} else if (buttonID == 3) {
			DarkAquaPrefixButtonProcedure.execute(entity);
		} else if (buttonID == 4) {
			DarkRedPrefixButtonProcedure.execute(entity);
		} else if (buttonID == 5) {
			DarkPurplePrefixButtonProcedure.execute(entity);
		} else if (buttonID == 6) {
			GoldPrefixButtonProcedure.execute(entity);
		} else if (buttonID == 7) {
			GrayPrefixButtonProcedure.execute(entity);
		} else if (buttonID == 8) {
			DarkGrayPrefixButtonProcedure.execute(entity);
		} else if (buttonID == 9) {
			BluePrefixButtonProcedure.execute(entity);
		} else if (buttonID == 10) {
			GreenPrefixButtonProcedure.execute(entity);
		} else if (buttonID == 11) {
			AquaPrefixButtonProcedure.execute(entity);
		} else if (buttonID == 12) {
			RedPrefixButtonProcedure.execute(entity);
		} else if (buttonID == 13) {
			LightPurplePrefixButtonProcedure.execute(entity);
		} else if (buttonID == 14) {
			YellowPrefixButtonProcedure.execute(entity);
		} else if (buttonID == 15) {
			WhitePrefixButtonProcedure.execute(entity);
		}
	}

	/**
	 * Called during common setup because the class annotation subscribes it on the mod event bus;
	 * it adds this message type to ChatterMod's network messages.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		ChatterMod.addNetworkMessage(PrefixEditorButtonMessage.class, ButtonMessage::buffer, PrefixEditorButtonMessage::new, ButtonMessage::handler);
	}
}
