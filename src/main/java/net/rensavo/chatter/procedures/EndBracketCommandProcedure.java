/*
 * Stores the "bracket" message argument as endBracketName in the entity's capability. For server
 * players, it then opens the EndBracketEditorMenu screen at the given coordinates. Both steps
 * require the CHATTERCANPLAYERSEDITBRACKETSETTINGS rule; without it, only a refusal message is
 * built.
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
import net.rensavo.chatter.world.inventory.EndBracketEditorMenu;

public class EndBracketCommandProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		if (world.m_6106_().m_5470_().m_46207_(ChatterModGameRules.CHATTERCANPLAYERSEDITBRACKETSETTINGS)) {
			{
				// The anonymous object turns a CommandSyntaxException into an empty string, so a
				// failed parse still stores "" and still opens the editor.
				final String _setval = new Object() {
					public String getMessage() {
						try {
							return MessageArgument.m_96835_(arguments, "bracket").getString();
						} catch (CommandSyntaxException e) {
							return "";
						}
					}
				}.getMessage();
				entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.endBracketName = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// Only ServerPlayer entities get the screen; any other entity just has its name
			// stored.
			if (entity instanceof ServerPlayer _ent) {
				// The doubles become a BlockPos, which serves both as the screen position and as
				// the payload written into the buffer handed to the menu constructor.
				BlockPos _bpos = BlockPos.m_274561_(x, y, z);
				NetworkHooks.openScreen(_ent, new MenuProvider() {
					@Override
					public Component m_5446_() {
						// This literal title is what the screen is labeled with.
						return Component.m_237113_("EndBracketEditor");
					}

					@Override
					public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
						return new EndBracketEditorMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
					}
				}, _bpos);
			}
		} else {
			// The refused branch changes no stored values.
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("\u00A77[\u00A79Chatter\u00A77] \u00A7fYou don't have permission to change your bracket settings."), (false));
		}
	}
}
