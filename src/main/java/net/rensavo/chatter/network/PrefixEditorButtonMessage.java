package net.rensavo.chatter.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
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
 * A button press on PrefixEditorScreen: the button id and the menu position, sent to the server,
 * where handleButtonAction runs that button's action for the sending player.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class PrefixEditorButtonMessage {
	private final int buttonID, x, y, z;

	public PrefixEditorButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public PrefixEditorButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(PrefixEditorButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(PrefixEditorButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			Player entity = context.getSender();
			int buttonID = message.buttonID;
			int x = message.x;
			int y = message.y;
			int z = message.z;
			handleButtonAction(entity, buttonID, x, y, z);
		});
		context.setPacketHandled(true);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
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

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		ChatterMod.addNetworkMessage(PrefixEditorButtonMessage.class, PrefixEditorButtonMessage::buffer, PrefixEditorButtonMessage::new, PrefixEditorButtonMessage::handler);
	}
}
