/*
 * Dispatches a button press to one of thirteen actions for a player. Id 0 opens the menu
 * registered as "EmojiMenu2" at the message's block position, and ids 1 to 12 each run one
 * Reaction procedure with the player's level. The constructors fill the buttonID, x, y and z
 * fields kept by ButtonMessage. handle routes those fields through the static handleButtonAction.
 * Registration happens once, in registerMessage, through ChatterMod.addNetworkMessage during
 * common setup.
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
 * Button presses on EmojiMenuScreen, handled by handleButtonAction on both sides.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class EmojiMenuButtonMessage extends ButtonMessage {
	/**
	 * Creates an incoming message from its buffer; the ButtonMessage constructor does the reading,
	 * and registerMessage names this constructor as the factory for received messages.
	 */
	public EmojiMenuButtonMessage(FriendlyByteBuf buffer) {
		super(buffer);
	}

	/**
	 * Used when a press is sent, with the button's id and the menu's x, y, z.
	 */
	public EmojiMenuButtonMessage(int buttonID, int x, int y, int z) {
		super(buttonID, x, y, z);
	}

	/**
	 * Hands the player and the stored id and coordinates to handleButtonAction, where the dispatch
	 * happens.
	 */
	@Override
	protected void handle(Player entity) {
		handleButtonAction(entity, buttonID, x, y, z);
	}

	/**
	 * Only one branch can match a given id, because the chain is if-else. Ids outside 0 to 12 fall
	 * through every test and do nothing. Example: id 5 runs ReactionAngeryButtonPressedProcedure,
	 * and id 12 runs the Stars procedure.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// Fetched once because ids 1 to 12 all pass the level to their procedure along with the
		// player.
		Level world = entity.f_19853_;
		if (buttonID == 0) {
			// Only this branch turns x, y and z into a BlockPos, so the "EmojiMenu2" menu opens at
			// the same position as the current one; EmojiMenu2ButtonMessage's id 0 opens
			// "EmojiMenu" in turn.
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

	/**
	 * Called during common setup because the class is subscribed to the mod event bus; it links
	 * this message type to its buffer reading and writing and to ButtonMessage::handler.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		ChatterMod.addNetworkMessage(EmojiMenuButtonMessage.class, ButtonMessage::buffer, EmojiMenuButtonMessage::new, ButtonMessage::handler);
	}
}
