package net.rensavo.chatter.network;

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
import net.rensavo.chatter.procedures.ReactionCrazyButtonPressedProcedure;
import net.rensavo.chatter.procedures.ReactionPleadingButtonPressedProcedure;
import net.rensavo.chatter.procedures.ReactionSmirkButtonPressedProcedure;
import net.rensavo.chatter.procedures.ReactionSweatingButtonPressedProcedure;
import net.rensavo.chatter.procedures.ReactionTongueOutButtonPressedProcedure;
import net.rensavo.chatter.procedures.ReactionUnamusedButtonPressedProcedure;
import net.rensavo.chatter.procedures.ReactionUpsideDownButtonPressedProcedure;
import net.rensavo.chatter.procedures.ReactionWinkButtonPressedProcedure;
import net.rensavo.chatter.world.inventory.EmojiMenuMenu;

/**
 * A button press on EmojiMenu2Screen: the button id and the menu position, sent to the server,
 * where handleButtonAction runs that button's action for the sending player.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class EmojiMenu2ButtonMessage {
	private final int buttonID, x, y, z;

	public EmojiMenu2ButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public EmojiMenu2ButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(EmojiMenu2ButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(EmojiMenu2ButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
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
		if (buttonID == 0) {
			ChatterModMenus.openMenu(entity, new BlockPos(x, y, z), "EmojiMenu", EmojiMenuMenu::new);
		} else if (buttonID == 1) {
			ReactionTongueOutButtonPressedProcedure.execute(world, entity);
		} else if (buttonID == 2) {
			ReactionUnamusedButtonPressedProcedure.execute(world, entity);
		} else if (buttonID == 3) {
			ReactionWinkButtonPressedProcedure.execute(world, entity);
		} else if (buttonID == 4) {
			ReactionCrazyButtonPressedProcedure.execute(world, entity);
		} else if (buttonID == 5) {
			ReactionSmirkButtonPressedProcedure.execute(world, entity);
		} else if (buttonID == 6) {
			ReactionSweatingButtonPressedProcedure.execute(world, entity);
		} else if (buttonID == 7) {
			ReactionUpsideDownButtonPressedProcedure.execute(world, entity);
		} else if (buttonID == 8) {
			ReactionPleadingButtonPressedProcedure.execute(world, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		ChatterMod.addNetworkMessage(EmojiMenu2ButtonMessage.class, EmojiMenu2ButtonMessage::buffer, EmojiMenu2ButtonMessage::new, EmojiMenu2ButtonMessage::handler);
	}
}
