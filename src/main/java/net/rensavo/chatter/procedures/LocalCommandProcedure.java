/*
 * Switches a player between two advancements that mark proximity chat as on or off, but only while
 * a game rule allows it. The current state is read from the player's advancement progress. The
 * opposite advancement is then granted and the current one revoked, through server commands run as
 * the entity, and a chat notice follows. When the rule forbids it, the player only gets a
 * permission message. A player who holds neither advancement, or who is not a ServerPlayer in a
 * ServerLevel, gets no change and no message.
 */
package net.rensavo.chatter.procedures;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.rensavo.chatter.init.ChatterModGameRules;

public class LocalCommandProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (world.m_6106_().m_5470_().m_46207_(ChatterModGameRules.CHATTERCANPLAYERSUSEPROXIMITYCHAT)) {
			// This branch is taken only by a ServerPlayer in a ServerLevel whose progress for
			// chatter:chatter_proximity_chat_on passes the check. The else-if tests the "off"
			// advancement instead, so one call flips the state once.
			if ((entity instanceof ServerPlayer _plr0 && _plr0.f_19853_ instanceof ServerLevel) && _plr0.m_8960_().m_135996_(_plr0.f_8924_.m_129889_()
					.m_136041_(new ResourceLocation("chatter:chatter_proximity_chat_on"))).m_8193_()) {
				{
					Entity _ent = entity;
					// The command source is built at the entity's position with permission level 4
					// and the entity as executor, so @p resolves against that position. The guard
					// skips the command unless the level check passes and m_20194_ returns
					// non-null.
					if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null)
						_ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
								_ent.f_19853_ instanceof ServerLevel _servLevel ? _servLevel : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(), _ent.f_19853_.m_7654_(), _ent), "advancement grant @p only chatter:chatter_proximity_chat_off");
				}
				{
					// The revoke runs after the grant, so between the two commands the player
					// holds both advancements rather than neither.
					Entity _ent = entity;
					if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null)
						_ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
								_ent.f_19853_ instanceof ServerLevel _servLevel ? _servLevel : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(), _ent.f_19853_.m_7654_(), _ent), "advancement revoke @p only chatter:chatter_proximity_chat_on");
				}
				// The notice is sent only after both commands were issued. It is sent even when
				// the guards above skipped them.
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_("§7[§9Chatter§7] §fYou are no longer using the proximity chat channel!"), (false));
			} else if ((entity instanceof ServerPlayer _plr1 && _plr1.f_19853_ instanceof ServerLevel) && _plr1.m_8960_().m_135996_(_plr1.f_8924_.m_129889_()
					.m_136041_(new ResourceLocation("chatter:chatter_proximity_chat_off"))).m_8193_()) {
				{
					Entity _ent = entity;
					if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null)
						_ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
								_ent.f_19853_ instanceof ServerLevel _servLevel ? _servLevel : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(), _ent.f_19853_.m_7654_(), _ent), "advancement grant @p only chatter:chatter_proximity_chat_on");
				}
				{
					Entity _ent = entity;
					if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null)
						_ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
								_ent.f_19853_ instanceof ServerLevel _servLevel ? _servLevel : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(), _ent.f_19853_.m_7654_(), _ent), "advancement revoke @p only chatter:chatter_proximity_chat_off");
				}
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_("§7[§9Chatter§7] §fYou are using the proximity chat channel!"), (false));
			}
		} else {
			// With the game rule off, no advancement is touched and only the permission notice is
			// sent.
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("§7[§9Chatter§7] §fYou don't have permission to use the local chat command!"), (false));
		}
	}
}
