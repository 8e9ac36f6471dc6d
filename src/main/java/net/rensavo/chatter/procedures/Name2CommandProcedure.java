/*
 * Command handler that runs only while the game rule for editing nicknames is on. It stores the
 * "nickname" command argument as the entity's nickname, then opens the NameEditor menu for server
 * players. The nickname is written to the capability and synced before the screen opens, so the
 * menu opens with the new value already in place. With the rule off, only a permission message is
 * sent.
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
import net.rensavo.chatter.world.inventory.NameEditorMenu;

public class Name2CommandProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		if (world.m_6106_().m_5470_().m_46207_(ChatterModGameRules.CHATTERCANPLAYERSEDITNAMESETTINGS)) {
			{
				// The argument is read through an anonymous object so a CommandSyntaxException can
				// be caught inside an expression. A failed parse yields "", and that empty string
				// is still stored as the nickname.
				final String _setval = (new Object() {
					public String getMessage() {
						try {
							return MessageArgument.m_96835_(arguments, "nickname").getString();
						} catch (CommandSyntaxException ignored) {
						}
						return "";
					}
				}.getMessage());
				// An entity without the capability skips the store but still reaches the
				// screen-opening step below.
				entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.nickname = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			if (entity instanceof ServerPlayer _player) {
				// The position built from the command's coordinates is written into the menu
				// buffer and also passed to openScreen, so both sides of the menu get the same
				// position.
				BlockPos _bpos = BlockPos.m_274561_(x, y, z);
				NetworkHooks.openScreen(_player, new MenuProvider() {
					@Override
					public Component m_5446_() {
						return Component.m_237113_("NameEditor");
					}

					@Override
					public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
						// The server-side menu gets its own fresh buffer that holds only that
						// position.
						return new NameEditorMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
					}
				}, _bpos);
			}
		} else {
			// When the rule is off, the nickname stays unchanged and no screen opens.
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("§7[§9Chatter§7] §fYou don't have permission to change your nickname settings."), (false));
		}
	}
}
