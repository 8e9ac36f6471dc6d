/*
 * Toggles a player's global-chat blocking, using two advancements as the on/off state and a tag as
 * the marker. When the game rule allows it, the code checks which advancement the server player
 * has done, runs three server commands to swap the advancements and update the tag, and then
 * reports the new state. If neither advancement is done, nothing changes and no message is sent.
 * If the rule is off, the player is told they lack permission.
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

/**
 * Switches a player between the block-global-chat on and off advancements and keeps the
 * ChatterBlockGlobalChat tag, which the chat selectors filter by, in step with them.
 */
public class GlobalCommandProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// The rule is read from the world's game rules on every call, so a change takes effect the
		// next time the command is used.
		if (world.m_6106_().m_5470_().m_46207_(ChatterModGameRules.CHATTERCANPLAYERSBLOCKGLOBALCHAT)) {
			// The on advancement being done means the player is currently blocking, so this branch
			// turns blocking off. The lookup needs a ServerPlayer on a ServerLevel, so any other
			// entity skips both branches.
			if ((entity instanceof ServerPlayer _plr0 && _plr0.f_19853_ instanceof ServerLevel) && _plr0.m_8960_().m_135996_(_plr0.f_8924_.m_129889_()
					.m_136041_(new ResourceLocation("chatter:chatter_block_global_chat_on"))).m_8193_()) {
				{
					Entity _ent = entity;
					// Each command runs only when the m_5776_ check is false and a server is
					// present. The source stack is built from the entity at permission level 4, so
					// @p resolves to the player nearest that position.
					if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null)
						_ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
								_ent.f_19853_ instanceof ServerLevel _servLevel ? _servLevel : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(), _ent.f_19853_.m_7654_(), _ent), "advancement grant @p only chatter:chatter_block_global_chat_off");
				}
				{
					// Revoking on after granting off leaves only one of the two advancements done,
					// which keeps the branch test above unambiguous next time.
					Entity _ent = entity;
					if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null)
						_ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
								_ent.f_19853_ instanceof ServerLevel _servLevel ? _servLevel : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(), _ent.f_19853_.m_7654_(), _ent), "advancement revoke @p only chatter:chatter_block_global_chat_on");
				}
				{
					// The three commands do not depend on each other's order, but all three must
					// run for the tag and the advancements to stay consistent.
					Entity _ent = entity;
					if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null)
						_ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
								_ent.f_19853_ instanceof ServerLevel _servLevel ? _servLevel : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(), _ent.f_19853_.m_7654_(), _ent), "tag @p remove ChatterBlockGlobalChat");
				}
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_("§7[§9Chatter§7] §fYou are no longer blocking the global chat channel!"), (false));
			} else if ((entity instanceof ServerPlayer _plr1 && _plr1.f_19853_ instanceof ServerLevel) && _plr1.m_8960_().m_135996_(_plr1.f_8924_.m_129889_()
					.m_136041_(new ResourceLocation("chatter:chatter_block_global_chat_off"))).m_8193_()) {
				{
					// This is the mirror branch: off being done means not blocking, so on is
					// granted, off is revoked and the tag is added.
					Entity _ent = entity;
					if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null)
						_ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
								_ent.f_19853_ instanceof ServerLevel _servLevel ? _servLevel : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(), _ent.f_19853_.m_7654_(), _ent), "advancement grant @p only chatter:chatter_block_global_chat_on");
				}
				{
					Entity _ent = entity;
					if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null)
						_ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
								_ent.f_19853_ instanceof ServerLevel _servLevel ? _servLevel : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(), _ent.f_19853_.m_7654_(), _ent), "advancement revoke @p only chatter:chatter_block_global_chat_off");
				}
				{
					Entity _ent = entity;
					if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null)
						_ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
								_ent.f_19853_ instanceof ServerLevel _servLevel ? _servLevel : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(), _ent.f_19853_.m_7654_(), _ent), "tag @p add ChatterBlockGlobalChat");
				}
				// The notice is sent after the commands and does not check whether they succeeded.
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_("§7[§9Chatter§7] §fYou are now blocking the global chat channel!"), (false));
			}
		} else {
			// With the rule off, the toggle is refused whatever the player's current state.
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("§7[§9Chatter§7] §fYou don't have permission to use the block global chat command!"), (false));
		}
	}
}
