package net.rensavo.chatter.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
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
 * A button press on MessageEditorScreen: the button id and the menu position, sent to the server,
 * where handleButtonAction runs that button's action for the sending player.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class MessageEditorButtonMessage {
	private final int buttonID, x, y, z;

	public MessageEditorButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public MessageEditorButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(MessageEditorButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(MessageEditorButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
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

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		ChatterMod.addNetworkMessage(MessageEditorButtonMessage.class, MessageEditorButtonMessage::buffer, MessageEditorButtonMessage::new, MessageEditorButtonMessage::handler);
	}
}
