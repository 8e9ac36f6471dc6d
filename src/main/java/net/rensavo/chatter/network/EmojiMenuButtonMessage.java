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
import net.rensavo.chatter.procedures.ReactionAngeryButtonPressedProcedure;
import net.rensavo.chatter.procedures.ReactionBlushButtonPressedProcedure;
import net.rensavo.chatter.procedures.ReactionCoolButtonPressedProcedure;
import net.rensavo.chatter.procedures.ReactionHappyButtonPressedProcedure;
import net.rensavo.chatter.procedures.ReactionLoveButtonPressedProcedure;
import net.rensavo.chatter.procedures.ReactionNerdButtonPressedProcedure;
import net.rensavo.chatter.procedures.ReactionRichButtonPressedProcedure;
import net.rensavo.chatter.procedures.ReactionSadButtonPressedProcedure;
import net.rensavo.chatter.procedures.ReactionShockedButtonPressedProcedure;
import net.rensavo.chatter.procedures.ReactionSickButtonPressedProcedure;
import net.rensavo.chatter.procedures.ReactionSleepyButtonPressedProcedure;
import net.rensavo.chatter.procedures.ReactionStarsButtonPressedProcedure;
import net.rensavo.chatter.world.inventory.EmojiMenu2Menu;

/**
 * A button press on EmojiMenuScreen: the button id and the menu position, sent to the server,
 * where handleButtonAction runs that button's action for the sending player.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class EmojiMenuButtonMessage {
	private final int buttonID, x, y, z;

	public EmojiMenuButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public EmojiMenuButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(EmojiMenuButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(EmojiMenuButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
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
			ChatterModMenus.openMenu(entity, new BlockPos(x, y, z), "EmojiMenu2", EmojiMenu2Menu::new);
		} else if (buttonID == 1) {
			ReactionBlushButtonPressedProcedure.execute(world, entity);
		} else if (buttonID == 2) {
			ReactionCoolButtonPressedProcedure.execute(world, entity);
		} else if (buttonID == 3) {
			ReactionHappyButtonPressedProcedure.execute(world, entity);
		} else if (buttonID == 4) {
			ReactionLoveButtonPressedProcedure.execute(world, entity);
		} else if (buttonID == 5) {
			ReactionAngeryButtonPressedProcedure.execute(world, entity);
		} else if (buttonID == 6) {
			ReactionNerdButtonPressedProcedure.execute(world, entity);
		} else if (buttonID == 7) {
			ReactionRichButtonPressedProcedure.execute(world, entity);
		} else if (buttonID == 8) {
			ReactionSadButtonPressedProcedure.execute(world, entity);
		} else if (buttonID == 9) {
			ReactionShockedButtonPressedProcedure.execute(world, entity);
		} else if (buttonID == 10) {
			ReactionSickButtonPressedProcedure.execute(world, entity);
		} else if (buttonID == 11) {
			ReactionSleepyButtonPressedProcedure.execute(world, entity);
		} else if (buttonID == 12) {
			ReactionStarsButtonPressedProcedure.execute(world, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		ChatterMod.addNetworkMessage(EmojiMenuButtonMessage.class, EmojiMenuButtonMessage::buffer, EmojiMenuButtonMessage::new, EmojiMenuButtonMessage::handler);
	}
}
