package net.rensavo.chatter.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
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
 * A button press on SuffixEditorScreen: the button id and the menu position, sent to the server,
 * where handleButtonAction runs that button's action for the sending player.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class SuffixEditorButtonMessage {
	private final int buttonID, x, y, z;

	public SuffixEditorButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public SuffixEditorButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(SuffixEditorButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(SuffixEditorButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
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

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		ChatterMod.addNetworkMessage(SuffixEditorButtonMessage.class, SuffixEditorButtonMessage::buffer, SuffixEditorButtonMessage::new, SuffixEditorButtonMessage::handler);
	}
}
