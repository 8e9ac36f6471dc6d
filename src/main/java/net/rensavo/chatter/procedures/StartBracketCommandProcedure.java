/*
 * Handles a command that sets the caller's startBracketName from the bracket message argument and
 * then opens the StartBracketEditor menu for a ServerPlayer. The name is stored and synced first.
 * The screen is then opened at the block position built from the command's x, y and z. When the
 * game rule is off, a Player is told instead and nothing is stored.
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
import net.rensavo.chatter.world.inventory.StartBracketEditorMenu;

public class StartBracketCommandProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		// This command is gated by the CHATTERCANPLAYERSEDITBRACKETSETTINGS rule.
		if (world.m_6106_().m_5470_().m_46207_(ChatterModGameRules.CHATTERCANPLAYERSEDITBRACKETSETTINGS)) {
			// The anonymous wrapper turns a CommandSyntaxException from parsing into an empty
			// string. A failed parse therefore stores "" as the bracket name rather than aborting.
			String bracket = new Object() {
				public String getMessage() {
					try {
						return MessageArgument.m_96835_(arguments, "bracket").getString();
					} catch (CommandSyntaxException ignored) {
						return "";
					}
				}
			}.getMessage();
			entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.startBracketName = bracket;
				capability.syncPlayerVariables(entity);
			});
			// Only a ServerPlayer gets the screen; other entities just have the value stored.
			if (entity instanceof ServerPlayer _ent) {
				BlockPos _bpos = BlockPos.m_274561_(x, y, z);
				NetworkHooks.openScreen(_ent, new MenuProvider() {
					@Override
					public Component m_5446_() {
						return Component.m_237113_("StartBracketEditor");
					}

					@Override
					public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
						// The block position is written into a fresh buffer that
						// StartBracketEditorMenu receives, matching the _bpos passed to
						// openScreen.
						return new StartBracketEditorMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
					}
				}, _bpos);
			}
		} else {
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("\u00A77[\u00A79Chatter\u00A77] \u00A7fYou don't have permission to change your bracket settings."), false);
		}
	}
}
