/*
 * Handles the suffix command. If the boolean game rule CHATTERCANPLAYERSEDITSUFFIXSETTINGS is on,
 * it reads the "suffix" message argument, stores it in the entity's player-variables capability
 * and syncs it, then opens the SuffixEditor menu for a server player at the given position. If the
 * rule is off, a player on the server side gets a chat notice and nothing is stored.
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
import net.rensavo.chatter.world.inventory.SuffixEditorMenu;

public class Suffix2CommandProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		if ((world.m_6106_().m_5470_()).m_46207_(ChatterModGameRules.CHATTERCANPLAYERSEDITSUFFIXSETTINGS)) {
			// The anonymous object catches the checked CommandSyntaxException. If the argument
			// can't be resolved, the suffix becomes an empty string, which
			// SuffixSubScriptProcedure treats as having no suffix.
			String suffix = new Object() {
				public String getMessage() {
					try {
						return MessageArgument.m_96835_(arguments, "suffix").getString();
					} catch (CommandSyntaxException ignored) {
					}
					return "";
				}
			}.getMessage();
			// The write and the sync both happen inside ifPresent, so an entity without the
			// capability is left unchanged and nothing is synced.
			entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.suffixName = suffix;
				capability.syncPlayerVariables(entity);
			});
			// Only a ServerPlayer gets the editor screen. For any other entity the suffix is still
			// saved, but no menu opens.
			if (entity instanceof ServerPlayer _ent) {
				// The coordinates are floored to the block that contains them, e.g. (10.7, 64.0,
				// -3.2) becomes (10, 64, -4).
				BlockPos _bpos = BlockPos.m_274561_(x, y, z);
				NetworkHooks.openScreen(_ent, new MenuProvider() {
					@Override
					public Component m_5446_() {
						return Component.m_237113_("SuffixEditor");
					}

					@Override
					public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
						// The server-side menu reads its position from this fresh buffer. The same
						// position is also passed to openScreen as the extra data sent to the
						// client.
						return new SuffixEditorMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
					}
				}, _bpos);
			}
		} else {
			// Only server-side players get the notice. false puts it in chat rather than the
			// action bar.
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("§7[§9Chatter§7] §fYou don't have permission to change your suffix settings."), false);
		}
	}
}
