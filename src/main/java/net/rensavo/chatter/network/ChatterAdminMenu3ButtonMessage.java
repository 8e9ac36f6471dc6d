package net.rensavo.chatter.network;

import java.util.HashMap;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.rensavo.chatter.ChatterMod;
import net.rensavo.chatter.init.ChatterModMenus;
import net.rensavo.chatter.procedures.ChatterAdminMenuDistanceButtonProcedure;
import net.rensavo.chatter.procedures.ChatterAdminMenuSetDistanceButtonProcedure;
import net.rensavo.chatter.world.inventory.ChatterAdminMenu2Menu;
import net.rensavo.chatter.world.inventory.ChatterAdminMenu3Menu;
import net.rensavo.chatter.world.inventory.ChatterAdminMenu4Menu;

/**
 * A button press on ChatterAdminMenu3Screen: the button id and the menu position, sent to the
 * server, where handleButtonAction runs that button's action for the sending player.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ChatterAdminMenu3ButtonMessage {
	private final int buttonID, x, y, z;

	public ChatterAdminMenu3ButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public ChatterAdminMenu3ButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(ChatterAdminMenu3ButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(ChatterAdminMenu3ButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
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
		Level world = entity.f_19853_;
		HashMap guistate = ChatterAdminMenu3Menu.guistate;
		if (buttonID == 0) {
			ChatterAdminMenuDistanceButtonProcedure.execute(world);
		} else if (buttonID == 1) {
			ChatterAdminMenuSetDistanceButtonProcedure.execute(world, guistate);
		} else if (buttonID == 2) {
			ChatterModMenus.openMenu(entity, new BlockPos(x, y, z), "ChatterAdminMenu2", ChatterAdminMenu2Menu::new);
		} else if (buttonID == 3) {
			ChatterModMenus.openMenu(entity, new BlockPos(x, y, z), "ChatterAdminMenu4", ChatterAdminMenu4Menu::new);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		ChatterMod.addNetworkMessage(ChatterAdminMenu3ButtonMessage.class, ChatterAdminMenu3ButtonMessage::buffer, ChatterAdminMenu3ButtonMessage::new, ChatterAdminMenu3ButtonMessage::handler);
	}
}
