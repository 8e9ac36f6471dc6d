/*
 * Builds one tellraw command that sends a player's chat message to one of three audiences:
 * proximity, world or global. On every path the JSON body is the same: the player-type, channel,
 * world-section, prefix, nickname, suffix and message sub-scripts, joined in that order. Only the
 * target selector differs between the paths.
 */
package net.rensavo.chatter.procedures;

import java.text.DecimalFormat;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.rensavo.chatter.network.ChatterModVariables;

public class ChatSubScriptProcedure {
	/**
	 * cx, cy and cz are used only by the proximity path, as the centre of its selector. world is
	 * passed only to the world-section sub-script.
	 */
	public static void execute(LevelAccessor world, double cx, double cy, double cz, Entity entity, String content) {
		if (entity == null || content == null)
			return;
		// PROXIMITY CHAT
		if (entity instanceof ServerPlayer _plr && _plr.f_19853_ instanceof ServerLevel
				&& _plr.m_8960_()
						.m_135996_(_plr.f_8924_.m_129889_()
								.m_136041_(new ResourceLocation("chatter:chatter_proximity_chat_on")))
						.m_8193_()) {
			{
				// Proximity comes first. It is chosen only for a ServerPlayer in a ServerLevel
				// whose chatter:chatter_proximity_chat_on advancement is done, and
				// worldChatEnabled is checked only when this fails.
				Entity _ent = entity;
				// The command runs only on the server side with a server attached, so a call on
				// the client sends nothing.
				if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null) {
					// Runs as the sender at permission level 4. The selector skips players tagged
					// with the sender's name. DecimalFormat("##") rounds half-even to whole
					// numbers, so cx 12.5 gives x=12 and a proximityChatDistance of 30.6 gives
					// distance=0..31.
					_ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(),
							_ent.m_20155_(),
							_ent.f_19853_ instanceof ServerLevel ? (ServerLevel) _ent.f_19853_ : null, 4,
							_ent.m_7755_().getString(), _ent.m_5446_(), _ent.f_19853_.m_7654_(), _ent), "tellraw @a[tag=!"
									+ entity.m_7755_().getString() + ",x="
									+ new java.text.DecimalFormat("##").format(cx) + ",y="
									+ new java.text.DecimalFormat("##").format(cy) + ",z="
									+ new java.text.DecimalFormat("##").format(cz) + ",distance=0.."
									+ new java.text.DecimalFormat("##")
											.format((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())
											).proximityChatDistance)
									+ "] [\"\"," + PlayerTypeSubScriptProcedure.execute(entity)
									+ ChannelTypeSubScriptProcedure.execute(entity)
									+ WorldSectionSubScriptProcedure.execute(world, entity)
									+ PrefixSubScriptProcedure.execute(entity) + NicknameSubScriptProcedure.execute(entity)
									+ SuffixSubScriptProcedure.execute(entity)
									+ MessageSubScriptProcedure.execute(entity, content));
				}
			}
		} else if ((entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new ChatterModVariables.PlayerVariables())).worldChatEnabled) {
			// WORLD CHAT
			{
				// Used when proximity does not apply and worldChatEnabled is set. A missing
				// capability falls back to a fresh PlayerVariables.
				Entity _ent = entity;
				if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null) {
					// Reaches only players without the ChatterBlockGlobalChat tag or the
					// sender-name tag whose ForgeData ChatterWorld string equals the sender's.
					_ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(),
							_ent.m_20155_(),
							_ent.f_19853_ instanceof ServerLevel ? (ServerLevel) _ent.f_19853_ : null, 4,
							_ent.m_7755_().getString(), _ent.m_5446_(), _ent.f_19853_.m_7654_(), _ent),
							"tellraw @a[tag=!ChatterBlockGlobalChat,tag=!" + entity.m_7755_().getString()
									+ ",nbt={ForgeData:{ChatterWorld:\"" + entity.getPersistentData().m_128461_("ChatterWorld")
									+ "\"}}] [\"\"," + PlayerTypeSubScriptProcedure.execute(entity)
									+ ChannelTypeSubScriptProcedure.execute(entity)
									+ WorldSectionSubScriptProcedure.execute(world, entity)
									+ PrefixSubScriptProcedure.execute(entity) + NicknameSubScriptProcedure.execute(entity)
									+ SuffixSubScriptProcedure.execute(entity)
									+ MessageSubScriptProcedure.execute(entity, content));
				}
			}
		} else {
			// GLOBAL CHAT
			{
				Entity _ent = entity;
				if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null) {
					// Same as the world path but without the ChatterWorld filter.
					_ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(),
							_ent.m_20155_(),
							_ent.f_19853_ instanceof ServerLevel ? (ServerLevel) _ent.f_19853_ : null, 4,
							_ent.m_7755_().getString(), _ent.m_5446_(), _ent.f_19853_.m_7654_(), _ent),
							"tellraw @a[tag=!ChatterBlockGlobalChat,tag=!" + entity.m_7755_().getString() + "] [\"\","
									+ PlayerTypeSubScriptProcedure.execute(entity)
									+ ChannelTypeSubScriptProcedure.execute(entity)
									+ WorldSectionSubScriptProcedure.execute(world, entity)
									+ PrefixSubScriptProcedure.execute(entity) + NicknameSubScriptProcedure.execute(entity)
									+ SuffixSubScriptProcedure.execute(entity)
									+ MessageSubScriptProcedure.execute(entity, content));
				}
			}
		}
	}
}
