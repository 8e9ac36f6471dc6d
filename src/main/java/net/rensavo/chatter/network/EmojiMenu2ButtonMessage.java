/*
 * Turns a button id and a block position into one action for a player: id 0 opens the menu
 * registered as "EmojiMenu" at that position, and ids 1 to 8 each run one Reaction procedure with
 * the player's level. Both constructors hand their data to ButtonMessage, which holds buttonID, x,
 * y and z. handle passes those fields to the static handleButtonAction. registerMessage gives the
 * class, its buffer constructor and ButtonMessage's buffer and handler methods to
 * ChatterMod.addNetworkMessage during common setup.
 */
package net.rensavo.chatter.network;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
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
 * Button presses on EmojiMenu2Screen, handled by handleButtonAction on both sides.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class EmojiMenu2ButtonMessage extends ButtonMessage {
	/**
	 * Rebuilds a message from a received buffer, leaving all reading to the ButtonMessage
	 * constructor; registerMessage passes this constructor as the way to create instances from a
	 * buffer.
	 */
	public EmojiMenu2ButtonMessage(FriendlyByteBuf buffer) {
		super(buffer);
	}

	/**
	 * Builds a message for sending from the pressed button's id and the x, y, z of the position
	 * the menu was opened at.
	 */
	public EmojiMenu2ButtonMessage(int buttonID, int x, int y, int z) {
		super(buttonID, x, y, z);
	}

	/**
	 * Runs for the player the message is handled for and hands the stored fields to
	 * handleButtonAction.
	 */
	@Override
	protected void handle(Player entity) {
		handleButtonAction(entity, buttonID, x, y, z);
	}

	/**
	 * An if-else chain matches the id, so at most one action runs per call. Any id below 0 or
	 * above 8 matches nothing, and the call returns with no effect. Example: id 3 runs the Wink
	 * procedure.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// Read once before the chain because every Reaction branch takes the level as its first
		// argument; the id 0 branch does not use it.
		Level world = entity.f_19853_;
		if (buttonID == 0) {
			// x, y and z are used only here, to open the "EmojiMenu" menu at the same block
			// position this one came from; EmojiMenuButtonMessage's id 0 opens "EmojiMenu2" in
			// turn.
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

	/**
	 * Runs once during common setup on the mod event bus, where the class annotation subscribes
	 * this static method.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		ChatterMod.addNetworkMessage(EmojiMenu2ButtonMessage.class, ButtonMessage::buffer, EmojiMenu2ButtonMessage::new, ButtonMessage::handler);
	}
}
