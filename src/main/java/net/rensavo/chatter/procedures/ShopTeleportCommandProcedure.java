/*
 * Teleports the command's entity to a shop position given as x, y and z arguments when the
 * CHATTERCANPEOPLEUSESHOPS rule allows it. The coordinates are floored and checked against the
 * shops recorded by players currently on the server. The spot is then tested for a safe landing
 * before the entity is moved to the block centre. Every refusal path and the success path report
 * back to a Player through chat.
 */
package net.rensavo.chatter.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.material.Material;
import net.rensavo.chatter.init.ChatterModGameRules;
import net.rensavo.chatter.network.ChatterModVariables;

public class ShopTeleportCommandProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		double posX = 0;
		double posZ = 0;
		double posY = 0;
		if (world.m_6106_().m_5470_().m_46207_(ChatterModGameRules.CHATTERCANPEOPLEUSESHOPS)) {
			// Flooring matches how ShopCommandProcedure stores shop positions, so exact double
			// equality in the loop below works; typing 10.9 looks up a shop at 10.
			posX = Math.floor(DoubleArgumentType.getDouble(arguments, "x"));
			posY = Math.floor(DoubleArgumentType.getDouble(arguments, "y"));
			posZ = Math.floor(DoubleArgumentType.getDouble(arguments, "z"));
			// Only a shop that a player on the server has recorded there can be warped to.
			boolean shopFound = false;
			// The loop never breaks early. Once one owner matches, shopFound stays true, and shops
			// of players not on the server cannot be found.
			for (ServerPlayer _owner : entity.m_20194_().m_6846_().m_11314_()) {
				ChatterModVariables.PlayerVariables ownerVariables = _owner.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables());
				if (ownerVariables.hasShop && ownerVariables.shopPosX == posX && ownerVariables.shopPosY == posY && ownerVariables.shopPosZ == posZ)
					shopFound = true;
			}
			// Refused when no such shop exists. Otherwise rejected when the block below (y-1) has
			// any listed material, or when the feet (y) or head (y+1) block is not material
			// f_76296_. f_76296_ is also in the below-list, so the floor must be something else.
			if (!shopFound) {
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_("\u00A77[\u00A79Chatter\u00A77] \u00A7fThere is no shop at the location you have typed."), false);
			} else if (world.m_8055_(BlockPos.m_274561_(posX, posY - 1, posZ)).m_60767_() == Material.f_76307_
					|| world.m_8055_(BlockPos.m_274561_(posX, posY - 1, posZ)).m_60767_() == Material.f_76309_
					|| world.m_8055_(BlockPos.m_274561_(posX, posY - 1, posZ)).m_60767_() == Material.f_76277_
					|| world.m_8055_(BlockPos.m_274561_(posX, posY - 1, posZ)).m_60767_() == Material.f_76311_
					|| world.m_8055_(BlockPos.m_274561_(posX, posY - 1, posZ)).m_60767_() == Material.f_76297_
					|| world.m_8055_(BlockPos.m_274561_(posX, posY - 1, posZ)).m_60767_() == Material.f_76296_
					|| world.m_8055_(BlockPos.m_274561_(posX, posY - 1, posZ)).m_60767_() == Material.f_164532_
					|| world.m_8055_(BlockPos.m_274561_(posX, posY, posZ)).m_60767_() != Material.f_76296_
					|| world.m_8055_(BlockPos.m_274561_(posX, posY + 1, posZ)).m_60767_() != Material.f_76296_) {
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_("\u00A77[\u00A79Chatter\u00A77] \u00A7fThe area is you have typed is not safe to warp you to."), false);
			} else {
				{
					Entity _ent = entity;
					// The target is the block centre: posX 10 and posZ -4 become 10.5 and -3.5,
					// with y unchanged.
					_ent.m_6021_(posX + 0.5, posY, posZ + 0.5);
					// A ServerPlayer additionally has the same position sent through f_8906_,
					// together with its current m_146908_ and m_146909_ values.
					if (_ent instanceof ServerPlayer _serverPlayer)
						_serverPlayer.f_8906_.m_9774_(posX + 0.5, posY, posZ + 0.5, _ent.m_146908_(), _ent.m_146909_());
				}
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_("\u00A77[\u00A79Chatter\u00A77] \u00A7fYou have been teleported to the shop location"), false);
			}
		} else {
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("\u00A77[\u00A79Chatter\u00A77] \u00A7fYou don't have permission to use the shop command."), false);
		}
	}
}
