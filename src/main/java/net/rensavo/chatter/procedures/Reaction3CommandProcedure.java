/*
 * Runs a reaction command that sets both the world-wide reaction message and its color. It first
 * stores the "message" argument text in MapVariables.reactionMessage and syncs it. It then reads
 * the "color" argument, normalizes it to one lowercase hex digit and stores it in reactionColor.
 * Finally it opens the EmojiMenu for a server player. The color handling matches
 * Reaction2CommandProcedure exactly.
 */
package net.rensavo.chatter.procedures;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import io.netty.buffer.Unpooled;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.MessageArgument;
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

public class Reaction3CommandProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		String color = "";
		// The anonymous object turns a CommandSyntaxException into an empty message instead of
		// aborting, so the color step still runs.
		ChatterModVariables.MapVariables.get(world).reactionMessage = new Object() {
			public String getMessage() {
				try {
					return MessageArgument.m_96835_(arguments, "message").getString();
				} catch (CommandSyntaxException ignored) {
				}
				return "";
			}
		}.getMessage();
		// The message is synced on its own before the color is read, so each call syncs twice,
		// once per field.
		ChatterModVariables.MapVariables.get(world).syncData(world);
		color = StringArgumentType.getString(arguments, "color");
		// Any string outside the 22 accepted single characters, such as "g", "10" or "", falls
		// back to "f". The new message is kept in that case too.
		if (!color.equals("0") && !color.equals("1") && !color.equals("2") && !color.equals("3") && !color.equals("4") && !color.equals("5") && !color.equals("6") && !color.equals("7")
				&& !color.equals("8") && !color.equals("9") && !color.equals("a") && !color.equals("A") && !color.equals("b") && !color.equals("B") && !color.equals("c") && !color.equals("C")
				&& !color.equals("d") && !color.equals("D") && !color.equals("e") && !color.equals("E") && !color.equals("f") && !color.equals("F")) {
			ChatterModVariables.MapVariables.get(world).reactionColor = "f";
			ChatterModVariables.MapVariables.get(world).syncData(world);
		} else {
			// Uppercase A-F are lowered so reactionColor always holds one of 16 lowercase hex
			// digits. For example, "E" stores "e".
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
		// The menu opens for server players only, after both shared fields have been set.
		if (entity instanceof ServerPlayer _ent) {
			// The position is written into a fresh buffer that becomes EmojiMenuMenu's extra data.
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
