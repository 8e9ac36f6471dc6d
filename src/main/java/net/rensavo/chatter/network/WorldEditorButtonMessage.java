package net.rensavo.chatter.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.rensavo.chatter.ChatterMod;
import net.rensavo.chatter.procedures.AquaWorldButtonProcedure;
import net.rensavo.chatter.procedures.BlackWorldButtonProcedure;
import net.rensavo.chatter.procedures.BlueWorldButtonProcedure;
import net.rensavo.chatter.procedures.DarkAquaWorldButtonProcedure;
import net.rensavo.chatter.procedures.DarkBlueWorldButtonProcedure;
import net.rensavo.chatter.procedures.DarkGrayWorldButtonProcedure;
import net.rensavo.chatter.procedures.DarkGreenWorldButtonProcedure;
import net.rensavo.chatter.procedures.DarkPurpleWorldButtonProcedure;
import net.rensavo.chatter.procedures.DarkRedWorldButtonProcedure;
import net.rensavo.chatter.procedures.GoldWorldButtonProcedure;
import net.rensavo.chatter.procedures.GrayWorldButtonProcedure;
import net.rensavo.chatter.procedures.GreenWorldButtonProcedure;
import net.rensavo.chatter.procedures.LightPurpleWorldButtonProcedure;
import net.rensavo.chatter.procedures.RedWorldButtonProcedure;
import net.rensavo.chatter.procedures.WhiteWorldButtonProcedure;
import net.rensavo.chatter.procedures.YellowWorldButtonProcedure;

/**
 * A button press on WorldEditorScreen: the button id and the menu position, sent to the server,
 * where handleButtonAction runs that button's action for the sending player.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class WorldEditorButtonMessage {
	private final int buttonID, x, y, z;

	public WorldEditorButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public WorldEditorButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(WorldEditorButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(WorldEditorButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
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
			BlackWorldButtonProcedure.execute(entity);
		} else if (buttonID == 1) {
			DarkBlueWorldButtonProcedure.execute(entity);
		} else if (buttonID == 2) {
			DarkGreenWorldButtonProcedure.execute(entity);
		} else if (buttonID == 3) {
			DarkAquaWorldButtonProcedure.execute(entity);
		} else if (buttonID == 4) {
			DarkRedWorldButtonProcedure.execute(entity);
		} else if (buttonID == 5) {
			DarkPurpleWorldButtonProcedure.execute(entity);
		} else if (buttonID == 6) {
			GoldWorldButtonProcedure.execute(entity);
		} else if (buttonID == 7) {
			GrayWorldButtonProcedure.execute(entity);
		} else if (buttonID == 8) {
			DarkGrayWorldButtonProcedure.execute(entity);
		} else if (buttonID == 9) {
			BlueWorldButtonProcedure.execute(entity);
		} else if (buttonID == 10) {
			GreenWorldButtonProcedure.execute(entity);
		} else if (buttonID == 11) {
			AquaWorldButtonProcedure.execute(entity);
		} else if (buttonID == 12) {
			RedWorldButtonProcedure.execute(entity);
		} else if (buttonID == 13) {
			LightPurpleWorldButtonProcedure.execute(entity);
		} else if (buttonID == 14) {
			YellowWorldButtonProcedure.execute(entity);
		} else if (buttonID == 15) {
			WhiteWorldButtonProcedure.execute(entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		ChatterMod.addNetworkMessage(WorldEditorButtonMessage.class, WorldEditorButtonMessage::buffer, WorldEditorButtonMessage::new, WorldEditorButtonMessage::handler);
	}
}
