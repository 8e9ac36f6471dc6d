/*
 * Clamps the "size" command argument to a range running from 1 up to the
 * CHATTERMAXIMUMPROXIMITYDISTANCE game rule. It stores the result as proximityChatDistance in the
 * entity's PLAYER_VARIABLES_CAPABILITY, syncs it, and reports the stored value back. Everything is
 * gated by the boolean CHATTERCANPLAYERSEDITDISTANCESETTINGS rule, and when that rule is off only
 * a refusal message is built.
 */
package net.rensavo.chatter.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;

import java.text.DecimalFormat;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.rensavo.chatter.init.ChatterModGameRules;
import net.rensavo.chatter.network.ChatterModVariables;

public class DistanceCommandProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		if (world.m_6106_().m_5470_().m_46207_(ChatterModGameRules.CHATTERCANPLAYERSEDITDISTANCESETTINGS)) {
			// The maximum is tested before the minimum, so a maximum rule below 1 still wins: with
			// a maximum of 0, a size of 5 stores 0. With a maximum of 64, a size of 100 stores 64,
			// a size of 0.5 stores 1, and a size of 10 stores 10.
			if (DoubleArgumentType.getDouble(arguments, "size") > world.m_6106_().m_5470_().m_46215_(ChatterModGameRules.CHATTERMAXIMUMPROXIMITYDISTANCE)) {
				{
					final double _setval = world.m_6106_().m_5470_().m_46215_(ChatterModGameRules.CHATTERMAXIMUMPROXIMITYDISTANCE);
					// Without the capability, ifPresent skips both the write and the sync, and
					// nothing signals the failure.
					entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.proximityChatDistance = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else if (DoubleArgumentType.getDouble(arguments, "size") < 1) {
				{
					final double _setval = 1;
					entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.proximityChatDistance = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					final double _setval = DoubleArgumentType.getDouble(arguments, "size");
					entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.proximityChatDistance = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// The reported number is read back from the capability, not from the clamped value,
			// and it falls back to a new PlayerVariables when the capability is absent.
			// DecimalFormat "##" shows no fraction and rounds half-even, so 12.6 shows as 13 and
			// 12.5 as 12.
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("\u00A77[\u00A79Chatter\u00A77] \u00A7fYour proximity chat distance is now set to \u00A7a" + (new DecimalFormat("##"))
						.format((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).proximityChatDistance)), (false));
		} else {
			// Reached when the edit rule is off; the stored distance is left untouched.
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("\u00A77[\u00A79Chatter\u00A77] \u00A7fYou don't have permission to change your proximity distance."), (false));
		}
	}
}
