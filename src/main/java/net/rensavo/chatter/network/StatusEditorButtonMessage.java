package net.rensavo.chatter.network;

import java.util.HashMap;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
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
 * A button press on StatusEditorScreen: the button id and the menu position, sent to the server,
 * where handleButtonAction runs that button's action for the sending player.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class StatusEditorButtonMessage {
	private final int buttonID, x, y, z;

	public StatusEditorButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public StatusEditorButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(StatusEditorButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(StatusEditorButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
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
		HashMap guistate = StatusEditorMenu.guistate;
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

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		ChatterMod.addNetworkMessage(StatusEditorButtonMessage.class, StatusEditorButtonMessage::buffer, StatusEditorButtonMessage::new, StatusEditorButtonMessage::handler);
	}
}
