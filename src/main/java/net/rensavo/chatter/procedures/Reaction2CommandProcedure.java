/*
 * Runs a reaction command that sets the world-wide reaction color. It reads the "color" string
 * argument and normalizes it to one lowercase hex digit, 0-9 or a-f. It stores the result in the
 * shared MapVariables.reactionColor, syncs it, and opens the EmojiMenu for a server player. Unlike
 * Reaction3CommandProcedure, it leaves reactionMessage unchanged.
 */
package net.rensavo.chatter.procedures;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

import io.netty.buffer.Unpooled;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.network.NetworkHooks;
import net.rensavo.chatter.network.ChatterModVariables;
import net.rensavo.chatter.world.inventory.EmojiMenuMenu;

public class Reaction2CommandProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		String color = "";
		color = StringArgumentType.getString(arguments, "color");
		// Any string that isn't exactly one of the 22 accepted single characters, such as "g",
		// "10" or "", falls back to "f" rather than being rejected.
		if (!color.equals("0") && !color.equals("1") && !color.equals("2") && !color.equals("3") && !color.equals("4") && !color.equals("5") && !color.equals("6") && !color.equals("7")
				&& !color.equals("8") && !color.equals("9") && !color.equals("a") && !color.equals("A") && !color.equals("b") && !color.equals("B") && !color.equals("c") && !color.equals("C")
				&& !color.equals("d") && !color.equals("D") && !color.equals("e") && !color.equals("E") && !color.equals("f") && !color.equals("F")) {
			ChatterModVariables.MapVariables.get(world).reactionColor = "f";
			ChatterModVariables.MapVariables.get(world).syncData(world);
		} else {
			// Uppercase A-F are lowered so the stored value is always one of 16 lowercase hex
			// digits. For example, "C" stores "c", while "3" or "c" is stored as given.
			if (color.equals("A")) {
				ChatterModVariables.MapVariables.get(world).reactionColor = "a";
				ChatterModVariables.MapVariables.get(world).syncData(world);
			} else if (color.equals("B")) {
				ChatterModVariables.MapVariables.get(world).reactionColor = "b";
				ChatterModVariables.MapVariables.get(world).syncData(world);
			} else if (color.equals("C")) {
				ChatterModVariables.MapVariables.get(world).reactionColor = "c";
				ChatterModVariables.MapVariables.get(world).syncData(world);
			} else if (color.equals("D")) {
				ChatterModVariables.MapVariables.get(world).reactionColor = "d";
				ChatterModVariables.MapVariables.get(world).syncData(world);
			} else if (color.equals("E")) {
				ChatterModVariables.MapVariables.get(world).reactionColor = "e";
				ChatterModVariables.MapVariables.get(world).syncData(world);
			} else if (color.equals("F")) {
				ChatterModVariables.MapVariables.get(world).reactionColor = "f";
				ChatterModVariables.MapVariables.get(world).syncData(world);
			} else {
				// Only 0-9 and lowercase a-f reach this branch, so storing the input unchanged
				// keeps the lowercase rule.
				ChatterModVariables.MapVariables.get(world).reactionColor = color;
				ChatterModVariables.MapVariables.get(world).syncData(world);
			}
		}
		// The menu opens whichever branch set the color, and entities that aren't server players
		// get only the color change.
		if (entity instanceof ServerPlayer _ent) {
			// The position is written into a fresh buffer that becomes EmojiMenuMenu's extra data,
			// and the same position goes to openScreen.
			BlockPos _bpos = BlockPos.m_274561_(x, y, z);
			NetworkHooks.openScreen(_ent, new MenuProvider() {
				@Override
				public Component m_5446_() {
					return Component.m_237113_("EmojiMenu");
				}

				@Override
				public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
					return new EmojiMenuMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
				}
			}, _bpos);
		}
	}
}
