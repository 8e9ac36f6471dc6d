/*
 * Lets a command set the caller's statusName from the message argument when
 * CHATTERCANPLAYERSEDITSTATUSSETTINGS is on. The name is synced before the StatusEditor menu opens
 * for a ServerPlayer at the block position made from x, y and z. With the rule off, a Player
 * receives a permission message and the stored status is left unchanged.
 */
package net.rensavo.chatter.procedures;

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
import net.rensavo.chatter.init.ChatterModGameRules;
import net.rensavo.chatter.network.ChatterModVariables;
import net.rensavo.chatter.world.inventory.StatusEditorMenu;

public class Status2CommandProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		if (world.m_6106_().m_5470_().m_46207_(ChatterModGameRules.CHATTERCANPLAYERSEDITSTATUSSETTINGS)) {
			// Parsing failures are caught and yield an empty string, so the command then stores an
			// empty statusName.
			String message = new Object() {
				public String getMessage() {
					try {
						return MessageArgument.m_96835_(arguments, "message").getString();
					} catch (CommandSyntaxException ignored) {
						return "";
					}
				}
			}.getMessage();
			entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.statusName = message;
				capability.syncPlayerVariables(entity);
			});
			// Non-ServerPlayer entities still get statusName updated, but no screen opens.
			if (entity instanceof ServerPlayer _ent) {
				BlockPos _bpos = BlockPos.m_274561_(x, y, z);
				NetworkHooks.openScreen(_ent, new MenuProvider() {
					@Override
					public Component m_5446_() {
						return Component.m_237113_("StatusEditor");
					}

					@Override
					public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
						// The menu's buffer carries the same _bpos that openScreen also receives.
						return new StatusEditorMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
					}
				}, _bpos);
			}
		} else {
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("\u00A77[\u00A79Chatter\u00A77] \u00A7fYou don't have permission to change your status settings."), false);
		}
	}
}
