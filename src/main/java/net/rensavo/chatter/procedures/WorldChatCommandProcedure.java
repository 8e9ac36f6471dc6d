/*
 * Toggles the worldChatEnabled flag in the entity's player variables. Turning it off stores false,
 * grants chatter_world_chat_off and revokes chatter_world_chat_on; turning it on does the reverse.
 * The advancement commands run server-side as the entity at permission level 4 through a silent
 * command source. A chat notice then tells the player the new state.
 */
package net.rensavo.chatter.procedures;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.rensavo.chatter.network.ChatterModVariables;

public class WorldChatCommandProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The current flag picks the branch. Without the capability, a default PlayerVariables is
		// read, and the ifPresent writes below do nothing.
		if ((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).worldChatEnabled) {
			{
				boolean _setval = false;
				entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.worldChatEnabled = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				Entity _ent = entity;
				// The commands run only on the server side and only when a server is present. The
				// flag write above does not depend on this check.
				if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null) {
					// The source sits at the entity's position and rotation, so @s targets the
					// entity itself and @p targets the nearest player to that position.
					_ent.m_20194_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.f_19853_ instanceof ServerLevel ? (ServerLevel) _ent.f_19853_ : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(),
									_ent.f_19853_.m_7654_(), _ent),
							"advancement grant @s from chatter:chatter_world_chat_off");
				}
			}
			{
				Entity _ent = entity;
				if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null) {
					// "revoke … only" removes just this one advancement, while "grant … from" in
					// the step above also grants that advancement's children.
					_ent.m_20194_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.f_19853_ instanceof ServerLevel ? (ServerLevel) _ent.f_19853_ : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(),
									_ent.f_19853_.m_7654_(), _ent),
							"advancement revoke @p only chatter:chatter_world_chat_on");
				}
			}
			// Notices go only to server-side players, in chat rather than the action bar.
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("§7[§9Chatter§7] §fYou are no longer using the world chat channel!"), false);
		} else {
			{
				boolean _setval = true;
				entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.worldChatEnabled = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				Entity _ent = entity;
				if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null) {
					_ent.m_20194_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.f_19853_ instanceof ServerLevel ? (ServerLevel) _ent.f_19853_ : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(),
									_ent.f_19853_.m_7654_(), _ent),
							"advancement grant @p only chatter:chatter_world_chat_on");
				}
			}
			{
				// As in the other branch, "grant … only" gives just chatter_world_chat_on, while
				// "revoke … from" also removes the children of chatter_world_chat_off.
				Entity _ent = entity;
				if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null) {
					_ent.m_20194_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.f_19853_ instanceof ServerLevel ? (ServerLevel) _ent.f_19853_ : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(),
									_ent.f_19853_.m_7654_(), _ent),
							"advancement revoke @s from chatter:chatter_world_chat_off");
				}
			}
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("§7[§9Chatter§7] §fYou are using the world chat channel!"), false);
		}
	}
}
