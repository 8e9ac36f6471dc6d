/*
 * Runs the prefix command. When the CHATTERCANPLAYERSEDITPREFIXSETTINGS game rule is on, it stores
 * the command's "prefix" text in the entity's player-variables capability and syncs it. For a
 * server player it then opens the PrefixEditor menu at the given coordinates. When the rule is
 * off, a player gets a no-permission chat line instead. PrefixSubScriptProcedure later reads the
 * same prefixName field to build chat JSON.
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
import net.rensavo.chatter.world.inventory.PrefixEditorMenu;

public class Prefix2CommandProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		if (world.m_6106_().m_5470_().m_46207_(ChatterModGameRules.CHATTERCANPLAYERSEDITPREFIXSETTINGS)) {
			// The anonymous object wraps the lookup so that a CommandSyntaxException gives an
			// empty string instead of propagating. An empty prefix then makes
			// PrefixSubScriptProcedure emit nothing.
			String prefix = new Object() {
				public String getMessage() {
					try {
						return MessageArgument.m_96835_(arguments, "prefix").getString();
					} catch (CommandSyntaxException ignored) {
					}
					return "";
				}
			}.getMessage();
			// If the entity lacks the capability, ifPresent skips both the write and the sync, but
			// the menu below still opens for a server player.
			entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.prefixName = prefix;
				// The sync runs after the assignment so it carries the new prefix.
				capability.syncPlayerVariables(entity);
			});
			if (entity instanceof ServerPlayer _ent) {
				// The position is written into a fresh buffer that becomes PrefixEditorMenu's
				// extra data, and the same position is passed to openScreen.
				BlockPos _bpos = BlockPos.m_274561_(x, y, z);
				NetworkHooks.openScreen(_ent, new MenuProvider() {
					@Override
					public Component m_5446_() {
						return Component.m_237113_("PrefixEditor");
					}

					@Override
					public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
						return new PrefixEditorMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
					}
				}, _bpos);
			}
		} else {
			// Only Player entities that pass this check get the message, and any other entity is
			// ignored.
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("\u00A77[\u00A79Chatter\u00A77] \u00A7fYou don't have permission to change your prefix settings."), false);
		}
	}
}
