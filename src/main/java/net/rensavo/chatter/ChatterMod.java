/*
 * Sets the mod up at load: the constructor hooks ChatterModMenus.REGISTRY onto the mod event bus,
 * and addNetworkMessage registers each message type on PACKET_HANDLER under the next id from a
 * shared counter. Each type's id therefore depends on the order in which the registrations run.
 */
package net.rensavo.chatter;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.rensavo.chatter.init.ChatterModMenus;

/**
 * The mod's main class. Registers the menu types on the mod event bus and holds the network channel
 * that the button and variable sync messages travel on.
 */
@Mod("chatter")
public class ChatterMod {
	public static final String MODID = "chatter";
	private static final String PROTOCOL_VERSION = "1";
	/**
	 * Both version checks compare against PROTOCOL_VERSION, so a peer is accepted only when its
	 * version string is the same "1".
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
	/**
	 * The first type registered gets id 0, the second gets 1, and so on, one per addNetworkMessage
	 * call.
	 */
	private static int messageID = 0;

	public ChatterMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		ChatterModMenus.REGISTRY.register(bus);
	}

	public static <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder, BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
		PACKET_HANDLER.registerMessage(messageID, messageType, encoder, decoder, messageConsumer);
		messageID++;
	}
}
