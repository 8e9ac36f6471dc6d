/*
 * Toggles a player's recorded shop location when the CHATTERCANPEOPLEUSESHOPS game rule is on. If
 * the player-variables capability already has hasShop set, the flag is cleared and the stored
 * coordinates are left as they were. Otherwise the floored command position and the ChatterWorld
 * persistent-data string are written, and hasShop is set. Each outcome, including the rule being
 * off, ends with a chat message to a Player.
 */
package net.rensavo.chatter.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.rensavo.chatter.init.ChatterModGameRules;
import net.rensavo.chatter.network.ChatterModVariables;

public class ShopCommandProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double posX = 0;
		double posZ = 0;
		double posY = 0;
		if (world.m_6106_().m_5470_().m_46207_(ChatterModGameRules.CHATTERCANPEOPLEUSESHOPS)) {
			// A missing capability falls back to a fresh PlayerVariables, so the hasShop test then
			// reads that default instead of failing.
			if (((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).hasShop)) {
				{
					boolean _setval = false;
					entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.hasShop = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_("\u00A77[\u00A79Chatter\u00A77] \u00A7fYou have removed your shop location!"), false);
			} else {
				{
					// Flooring snaps to the block grid: x = 12.7 stores 12 and x = -3.2 stores -4.
					// This is the form ShopTeleportCommandProcedure compares against.
					double _setval = Math.floor(x);
					entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.shopPosX = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = Math.floor(y);
					entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.shopPosY = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = Math.floor(z);
					entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.shopPosZ = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// The world label comes from the entity's persistent data under ChatterWorld
					// rather than from the level object.
					String _setval = entity.getPersistentData().m_128461_("ChatterWorld");
					entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.shopWorld = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// hasShop is set only after all four location fields, and every field update
					// triggers its own sync.
					boolean _setval = true;
					entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.hasShop = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_("\u00A77[\u00A79Chatter\u00A77] \u00A7fYou have set your shop location here!"), false);
			}
		} else {
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("\u00A77[\u00A79Chatter\u00A77] \u00A7fYou don't have permission to use the shop command."), false);
		}
	}
}
