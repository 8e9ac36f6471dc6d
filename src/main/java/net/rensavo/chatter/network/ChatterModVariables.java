/*
 * Holds the mod's shared settings and per-player settings and keeps the clients' copies in step
 * with the server. PlayerVariables lives in a capability that PlayerVariablesProvider attaches to
 * each non-fake Player and saves as NBT. That capability is sent to its owner on login, respawn
 * and dimension change, and copied into the new player on clone. MapVariables is saved data
 * fetched from the overworld on the server and from a static clientSide copy on the client.
 * syncData broadcasts it to all players, and the two sync messages are added to the channel at
 * common setup.
 */
package net.rensavo.chatter.network;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;
import net.rensavo.chatter.ChatterMod;

/**
 * The mod's variables: PlayerVariables, a capability attached to every player and synced to that
 * player's client, and MapVariables, world saved data kept with the overworld and synced to every
 * client.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ChatterModVariables {
	/**
	 * Capability handle that the provider's getCapability compares against; PlayerVariables is
	 * registered for it in init(RegisterCapabilitiesEvent).
	 */
	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// SavedDataSyncMessage is added first, so it gets the lower channel id of the two.
		ChatterMod.addNetworkMessage(SavedDataSyncMessage.class, SavedDataSyncMessage::buffer, SavedDataSyncMessage::new, SavedDataSyncMessage::handler);
		ChatterMod.addNetworkMessage(PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer, PlayerVariablesSyncMessage::new, PlayerVariablesSyncMessage::handler);
	}

	@SubscribeEvent
	public static void init(RegisterCapabilitiesEvent event) {
		event.register(PlayerVariables.class);
	}

	@Mod.EventBusSubscriber
	public static class EventBusVariableHandlers {
		@SubscribeEvent
		public static void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
			// The sync runs only when m_5776_ returns false. A player without the capability gets
			// a fresh default PlayerVariables sent, so the client receives defaults rather than
			// nothing.
			if (!event.getEntity().f_19853_.m_5776_()) {
				event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()).syncPlayerVariables(event.getEntity());
				// Only login also sends the map variables. Later changes reach clients only
				// through syncData.
				if (event.getEntity() instanceof ServerPlayer player)
					ChatterMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> player), new SavedDataSyncMessage(MapVariables.get(player.f_19853_)));
			}
		}

		@SubscribeEvent
		public static void onPlayerRespawnedSyncPlayerVariables(PlayerEvent.PlayerRespawnEvent event) {
			// Respawn resends only the player variables, not the map variables.
			if (!event.getEntity().f_19853_.m_5776_())
				event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()).syncPlayerVariables(event.getEntity());
		}

		@SubscribeEvent
		public static void onPlayerChangedDimensionSyncPlayerVariables(PlayerEvent.PlayerChangedDimensionEvent event) {
			// A dimension change also resends only the player variables, not the map variables.
			if (!event.getEntity().f_19853_.m_5776_())
				event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()).syncPlayerVariables(event.getEntity());
		}

		/**
		 * Every player variable survives death: the new player gets a copy of the old one's.
		 */
		@SubscribeEvent
		public static void clonePlayer(PlayerEvent.Clone event) {
			// If the old player lacks the capability, the copy comes from defaults. The copy goes
			// through writeNBT and readNBT, so a field left out of those methods keeps its default
			// on the new player.
			PlayerVariables original = event.getOriginal().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
			// If the new player has no capability, the copy is skipped silently.
			event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).ifPresent(clone -> clone.readNBT(original.writeNBT()));
		}
	}

	/**
	 * The field defaults here hold only for an instance built with new; load overwrites every
	 * field from the tag.
	 */
	public static class MapVariables extends SavedData {
		public static final String DATA_NAME = "chatter_mapvars";
		public String reactionName = "none";
		public String reactionSender = "";
		public String reactionMessage = "";
		public String reactionColor = "f";
		public double reactionTimer = 0;
		public boolean adminMessages = true;
		public boolean adminBrackets = true;
		public boolean adminPrefixes = true;
		public boolean adminSuffixes = true;
		public boolean adminLocal = true;
		public boolean adminGlobal = true;
		public boolean adminStatus = true;
		public boolean adminWorlds = true;
		public boolean adminDistance = true;
		public boolean adminNames = true;
		public boolean adminShops = true;
		/**
		 * Default limit of 1024, kept under the key spelled exactly as the field name.
		 */
		public double adminMaxmimumDistance = 1024;
		/**
		 * The client's copy. SavedDataSyncMessage.handler replaces the whole object, so a
		 * reference kept from an earlier get call goes on showing old values.
		 */
		static MapVariables clientSide = new MapVariables();

		/**
		 * Builds the instance both when saved data is loaded and when a sync packet is decoded.
		 */
		public static MapVariables load(CompoundTag tag) {
			MapVariables data = new MapVariables();
			data.read(tag);
			return data;
		}

		/**
		 * Each key must match the one written in m_7176_. The defaults above are overwritten here,
		 * so they do not serve as fallbacks for keys absent from the tag.
		 */
		public void read(CompoundTag nbt) {
			reactionName = nbt.m_128461_("reactionName");
			reactionSender = nbt.m_128461_("reactionSender");
			reactionMessage = nbt.m_128461_("reactionMessage");
			reactionColor = nbt.m_128461_("reactionColor");
			reactionTimer = nbt.m_128459_("reactionTimer");
			adminMessages = nbt.m_128471_("adminMessages");
			adminBrackets = nbt.m_128471_("adminBrackets");
			adminPrefixes = nbt.m_128471_("adminPrefixes");
			adminSuffixes = nbt.m_128471_("adminSuffixes");
			adminLocal = nbt.m_128471_("adminLocal");
			adminGlobal = nbt.m_128471_("adminGlobal");
			adminStatus = nbt.m_128471_("adminStatus");
			adminWorlds = nbt.m_128471_("adminWorlds");
			adminDistance = nbt.m_128471_("adminDistance");
			adminNames = nbt.m_128471_("adminNames");
			adminShops = nbt.m_128471_("adminShops");
			adminMaxmimumDistance = nbt.m_128459_("adminMaxmimumDistance");
		}

		@Override
		public CompoundTag m_7176_(CompoundTag nbt) {
			nbt.m_128359_("reactionName", reactionName);
			nbt.m_128359_("reactionSender", reactionSender);
			nbt.m_128359_("reactionMessage", reactionMessage);
			nbt.m_128359_("reactionColor", reactionColor);
			nbt.m_128347_("reactionTimer", reactionTimer);
			nbt.m_128379_("adminMessages", adminMessages);
			nbt.m_128379_("adminBrackets", adminBrackets);
			nbt.m_128379_("adminPrefixes", adminPrefixes);
			nbt.m_128379_("adminSuffixes", adminSuffixes);
			nbt.m_128379_("adminLocal", adminLocal);
			nbt.m_128379_("adminGlobal", adminGlobal);
			nbt.m_128379_("adminStatus", adminStatus);
			nbt.m_128379_("adminWorlds", adminWorlds);
			nbt.m_128379_("adminDistance", adminDistance);
			nbt.m_128379_("adminNames", adminNames);
			nbt.m_128379_("adminShops", adminShops);
			nbt.m_128347_("adminMaxmimumDistance", adminMaxmimumDistance);
			return nbt;
		}

		/**
		 * Call after changing fields on the server. The broadcast is skipped when world is not a
		 * Level or m_5776_ is true, so a change made on the client stays local until the next sync
		 * replaces it.
		 */
		public void syncData(LevelAccessor world) {
			this.m_77762_();
			if (world instanceof Level level && !level.m_5776_())
				ChatterMod.PACKET_HANDLER.send(PacketDistributor.ALL.noArg(), new SavedDataSyncMessage(this));
		}

		/**
		 * On the server this is the data stored with the overworld, whichever level is passed; on
		 * the client it is the copy last received from the server.
		 */
		public static MapVariables get(LevelAccessor world) {
			// Every ServerLevel resolves to the overworld's data, so changes made from any
			// dimension share one object. MapVariables::new supplies a default instance when
			// nothing is stored yet.
			if (world instanceof ServerLevel level)
				return level.m_7654_().m_129880_(Level.f_46428_).m_8895_().m_164861_(MapVariables::load, MapVariables::new, DATA_NAME);
			// Any accessor that is not a ServerLevel, including null, gets clientSide.
			return clientSide;
		}
	}

	public static class SavedDataSyncMessage {
		private final MapVariables data;

		public SavedDataSyncMessage(FriendlyByteBuf buffer) {
			// Decoding builds a new MapVariables from the received tag, so each sync gives the
			// client a fresh object.
			this.data = MapVariables.load(buffer.m_130260_());
		}

		public SavedDataSyncMessage(MapVariables data) {
			this.data = data;
		}

		public static void buffer(SavedDataSyncMessage message, FriendlyByteBuf buffer) {
			// The packet carries every field that m_7176_ saves, written into a new empty tag.
			buffer.m_130079_(message.data.m_7176_(new CompoundTag()));
		}

		public static void handler(SavedDataSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			// The swap is queued onto the main thread rather than done on the network thread.
			context.enqueueWork(() -> MapVariables.clientSide = message.data);
			context.setPacketHandled(true);
		}
	}

	@Mod.EventBusSubscriber
	private static class PlayerVariablesProvider implements ICapabilitySerializable<Tag> {
		@SubscribeEvent
		public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			// Fake players get no capability, so lookups on them come back empty and the callers
			// above fall back to defaults.
			if (event.getObject() instanceof Player && !(event.getObject() instanceof FakePlayer))
				event.addCapability(new ResourceLocation("chatter", "player_variables"), new PlayerVariablesProvider());
		}

		/**
		 * Each provider holds one PlayerVariables. instance always hands out that same object, so
		 * changes made through the capability are what serializeNBT saves.
		 */
		private final PlayerVariables playerVariables = new PlayerVariables();
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			// The side argument is ignored, and any other capability gets an empty result.
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}

		@Override
		public Tag serializeNBT() {
			return playerVariables.writeNBT();
		}

		@Override
		public void deserializeNBT(Tag nbt) {
			playerVariables.readNBT(nbt);
		}
	}

	/**
	 * Defaults for a new player; readNBT overwrites every field.
	 */
	public static class PlayerVariables {
		public String startBracketName = "[";
		public String endBracketName = "]";
		public String startBracketColor = "gray";
		public String endBracketColor = "gray";
		public String nameColor = "white";
		public String messageColor = "white";
		public String prefixColor = "white";
		public String suffixColor = "white";
		public String statusColor = "white";
		public String worldColor = "white";
		public String nickname = "";
		public String prefixName = "";
		public String suffixName = "";
		public String statusName = "";
		public String world = "";
		public String shopWorld = "";
		public double proximityChatDistance = 64;
		public double shopPosX = 0;
		public double shopPosY = 0;
		public double shopPosZ = 0;
		public boolean hasShop = false;
		public boolean worldChatEnabled = false;
		public boolean blockReactions = false;

		/**
		 * Sends only to the owning player. Entities that are not a ServerPlayer send nothing.
		 */
		public void syncPlayerVariables(Entity entity) {
			if (entity instanceof ServerPlayer serverPlayer)
				ChatterMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new PlayerVariablesSyncMessage(this));
		}

		/**
		 * Must list the same keys as readNBT. The result is also what the sync packet and the
		 * clone copy carry.
		 */
		public Tag writeNBT() {
			CompoundTag nbt = new CompoundTag();
			nbt.m_128359_("startBracketName", startBracketName);
			nbt.m_128359_("endBracketName", endBracketName);
			nbt.m_128359_("startBracketColor", startBracketColor);
			nbt.m_128359_("endBracketColor", endBracketColor);
			nbt.m_128359_("nameColor", nameColor);
			nbt.m_128359_("messageColor", messageColor);
			nbt.m_128359_("prefixColor", prefixColor);
			nbt.m_128359_("suffixColor", suffixColor);
			nbt.m_128359_("statusColor", statusColor);
			nbt.m_128359_("worldColor", worldColor);
			nbt.m_128359_("nickname", nickname);
			nbt.m_128359_("prefixName", prefixName);
			nbt.m_128359_("suffixName", suffixName);
			nbt.m_128359_("statusName", statusName);
			nbt.m_128359_("world", world);
			nbt.m_128359_("shopWorld", shopWorld);
			nbt.m_128347_("proximityChatDistance", proximityChatDistance);
			nbt.m_128347_("shopPosX", shopPosX);
			nbt.m_128347_("shopPosY", shopPosY);
			nbt.m_128347_("shopPosZ", shopPosZ);
			nbt.m_128379_("hasShop", hasShop);
			nbt.m_128379_("worldChatEnabled", worldChatEnabled);
			nbt.m_128379_("blockReactions", blockReactions);
			return nbt;
		}

		public void readNBT(Tag tag) {
			// The cast throws ClassCastException for any tag other than a CompoundTag, so only the
			// output of writeNBT should be passed in.
			CompoundTag nbt = (CompoundTag) tag;
			startBracketName = nbt.m_128461_("startBracketName");
			endBracketName = nbt.m_128461_("endBracketName");
			startBracketColor = nbt.m_128461_("startBracketColor");
			endBracketColor = nbt.m_128461_("endBracketColor");
			nameColor = nbt.m_128461_("nameColor");
			messageColor = nbt.m_128461_("messageColor");
			prefixColor = nbt.m_128461_("prefixColor");
			suffixColor = nbt.m_128461_("suffixColor");
			statusColor = nbt.m_128461_("statusColor");
			worldColor = nbt.m_128461_("worldColor");
			nickname = nbt.m_128461_("nickname");
			prefixName = nbt.m_128461_("prefixName");
			suffixName = nbt.m_128461_("suffixName");
			statusName = nbt.m_128461_("statusName");
			world = nbt.m_128461_("world");
			shopWorld = nbt.m_128461_("shopWorld");
			proximityChatDistance = nbt.m_128459_("proximityChatDistance");
			shopPosX = nbt.m_128459_("shopPosX");
			shopPosY = nbt.m_128459_("shopPosY");
			shopPosZ = nbt.m_128459_("shopPosZ");
			hasShop = nbt.m_128471_("hasShop");
			worldChatEnabled = nbt.m_128471_("worldChatEnabled");
			blockReactions = nbt.m_128471_("blockReactions");
		}
	}

	public static class PlayerVariablesSyncMessage {
		private final PlayerVariables data;

		public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
			this.data = new PlayerVariables();
			// The tag is decoded into a fresh PlayerVariables; handler later copies it into the
			// client player's capability.
			this.data.readNBT(buffer.m_130260_());
		}

		public PlayerVariablesSyncMessage(PlayerVariables data) {
			this.data = data;
		}

		public static void buffer(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
			buffer.m_130079_((CompoundTag) message.data.writeNBT());
		}

		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			// Runs on the main thread. It copies through NBT into the capability object that
			// already exists, so other references to it stay valid. If the local player lacks the
			// capability, nothing changes.
			context.enqueueWork(() -> Minecraft.m_91087_().f_91074_.getCapability(PLAYER_VARIABLES_CAPABILITY, null).ifPresent(variables -> variables.readNBT(message.data.writeNBT())));
			context.setPacketHandled(true);
		}
	}
}
