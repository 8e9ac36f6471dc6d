// Stand-in for Forge 45 (plain host stand-in): a channel of indexed messages; each is encoded, decoded and handled on the other side of the single-player game.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.host.Host;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
	private record Message<M>(Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
	}

	private final ResourceLocation name;
	private final List<Message<?>> messages = new ArrayList<>();

	public SimpleChannel(ResourceLocation name) {
		this.name = name;
	}

	public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer) {
		while (messages.size() <= index)
			messages.add(null);
		messages.set(index, new Message<>(messageType, encoder, decoder, messageConsumer));
	}

	/**
	 * The message is handled at once in this process, not sent over the network as in Forge, and
	 * is dropped when there is no local client player.
	 */
	public <M> void sendToServer(M message) {
		ServerPlayer sender = Host.clientServerPlayer();
		if (sender != null)
			deliver(message, sender);
	}

	public <M> void send(PacketDistributor.PacketTarget target, M message) {
		// Only the local client's player receives the message, with a null sender; Forge sends it
		// to every target player.
		for (ServerPlayer player : target.players())
			if (player == Host.clientServerPlayer())
				deliver(message, null);
	}

	@SuppressWarnings("unchecked")
	private <M> void deliver(M message, @Nullable ServerPlayer sender) {
		int index = messages.indexOf(messages.stream().filter(entry -> entry != null && entry.type == message.getClass()).findFirst().orElseThrow(() -> new IllegalArgumentException("Message " + message.getClass().getName() + " is not registered on " + name)));
		FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
		buffer.writeInt(index);
		((Message<M>) messages.get(index)).encoder.accept(message, buffer);
		Message<Object> received = (Message<Object>) messages.get(buffer.readInt());
		NetworkEvent.Context context = new NetworkEvent.Context(sender);
		received.handler.accept(received.decoder.apply(buffer), () -> context);
	}
}
