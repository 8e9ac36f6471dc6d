/*
 * Handles each server chat message: for the proximity, block-global and world-chat advancement
 * pairs, it grants the off advancement when the player has neither. It then records the current
 * dimension name in persistent data and in the capability's world field, passes the raw text to
 * ChatSubScriptProcedure and cancels the original event. The advancement grants and the stored
 * world name are in place before ChatSubScriptProcedure runs.
 */
package net.rensavo.chatter.procedures;

import javax.annotation.Nullable;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.rensavo.chatter.network.ChatterModVariables;

@Mod.EventBusSubscriber
public class ChatScriptProcedure {
	@SubscribeEvent
	public static void onChat(ServerChatEvent event) {
		// The event is passed through so the private overload can cancel it after the custom
		// message is sent.
		execute(event, event.getPlayer().f_19853_, event.getPlayer().m_20185_(), event.getPlayer().m_20186_(), event.getPlayer().m_20189_(), event.getPlayer(), event.getRawText());
	}

	/**
	 * Public entry for callers with no event; a null event means nothing is cancelled.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, String text) {
		execute(null, world, x, y, z, entity, text);
	}

	/**
	 * Null entity or text stops before any advancement is granted or data is written.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity, String text) {
		if (entity == null || text == null)
			return;
		String prefixName = "";
		String suffixName = "";
		suffixName = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).suffixName;
		prefixName = (entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ChatterModVariables.PlayerVariables())).prefixName;
		// The empty branch means either advancement of the pair is already held; only a player
		// with neither gets the off one, which sets a default on first chat.
		if ((entity instanceof ServerPlayer _plr14 && _plr14.f_19853_ instanceof ServerLevel
				&& _plr14.m_8960_().m_135996_(_plr14.f_8924_.m_129889_().m_136041_(new ResourceLocation("chatter:chatter_proximity_chat_off"))).m_8193_())
				|| (entity instanceof ServerPlayer _plr17 && _plr17.f_19853_ instanceof ServerLevel
						&& _plr17.m_8960_().m_135996_(_plr17.f_8924_.m_129889_().m_136041_(new ResourceLocation("chatter:chatter_proximity_chat_on"))).m_8193_())) {
		} else {
			{
				Entity _ent = entity;
				// The grant runs as a level-4 command source built at the player's own position
				// and entity, and only when m_5776_ is false and m_20194_ is non-null.
				if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null)
					_ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
							_ent.f_19853_ instanceof ServerLevel ? (ServerLevel) _ent.f_19853_ : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(), _ent.f_19853_.m_7654_(), _ent), "advancement grant @p only chatter:chatter_proximity_chat_off");
			}
		}
		// Same default rule for the block-global-chat pair: with neither advancement held, the off
		// advancement is granted.
		if ((entity instanceof ServerPlayer _plr44 && _plr44.f_19853_ instanceof ServerLevel
				&& _plr44.m_8960_().m_135996_(_plr44.f_8924_.m_129889_().m_136041_(new ResourceLocation("chatter:chatter_block_global_chat_off"))).m_8193_())
				|| (entity instanceof ServerPlayer _plr47 && _plr47.f_19853_ instanceof ServerLevel
						&& _plr47.m_8960_().m_135996_(_plr47.f_8924_.m_129889_().m_136041_(new ResourceLocation("chatter:chatter_block_global_chat_on"))).m_8193_())) {
		} else {
			{
				Entity _ent = entity;
				if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null)
					_ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
							_ent.f_19853_ instanceof ServerLevel ? (ServerLevel) _ent.f_19853_ : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(), _ent.f_19853_.m_7654_(), _ent),
							"advancement grant @p only chatter:chatter_block_global_chat_off");
			}
		}
		// Same default rule for the world-chat pair, granting chatter_world_chat_off when neither
		// is held.
		if ((entity instanceof ServerPlayer _plr74 && _plr74.f_19853_ instanceof ServerLevel
				&& _plr74.m_8960_().m_135996_(_plr74.f_8924_.m_129889_().m_136041_(new ResourceLocation("chatter:chatter_world_chat_off"))).m_8193_())
				|| (entity instanceof ServerPlayer _plr77 && _plr77.f_19853_ instanceof ServerLevel
						&& _plr77.m_8960_().m_135996_(_plr77.f_8924_.m_129889_().m_136041_(new ResourceLocation("chatter:chatter_world_chat_on"))).m_8193_())) {
		} else {
			{
				Entity _ent = entity;
				if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null)
					_ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
							_ent.f_19853_ instanceof ServerLevel ? (ServerLevel) _ent.f_19853_ : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(), _ent.f_19853_.m_7654_(), _ent),
							"advancement grant @p only chatter:chatter_world_chat_off");
			}
		}
		// The three dimensions compared against Level.f_46428_, f_46429_ and f_46430_ store
		// Surface, Nether or End with their minecraft ids; any other dimension leaves both keys as
		// an earlier chat left them.
		if (entity.f_19853_.m_46472_() == Level.f_46428_) {
			entity.getPersistentData().m_128359_("ChatterWorld", "Surface");
			entity.getPersistentData().m_128359_("ChatterWorldNamespace", "minecraft:overworld");
		} else {
			if (entity.f_19853_.m_46472_() == Level.f_46429_) {
				entity.getPersistentData().m_128359_("ChatterWorld", "Nether");
				entity.getPersistentData().m_128359_("ChatterWorldNamespace", "minecraft:the_nether");
			} else if (entity.f_19853_.m_46472_() == Level.f_46430_) {
				entity.getPersistentData().m_128359_("ChatterWorld", "End");
				entity.getPersistentData().m_128359_("ChatterWorldNamespace", "minecraft:the_end");
			}
		}
		// Read back from persistent data so the capability gets the same value, including the
		// older one kept for an unlisted dimension.
		String worldName = entity.getPersistentData().m_128461_("ChatterWorld");
		entity.getCapability(ChatterModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.world = worldName;
			capability.syncPlayerVariables(entity);
		});
		// ChatSubScriptProcedure receives the unmodified raw message text together with the
		// player's position.
		ChatSubScriptProcedure.execute(world, x, y, z, entity, text);
		// Cancelling stops the default chat broadcast, so only the message produced by
		// ChatSubScriptProcedure is shown; with a null event this is skipped.
		if (event != null && event.isCancelable()) {
			event.setCanceled(true);
		}
	}
}
