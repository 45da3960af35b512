// Stand-in for Forge's SimpleChannel: a message is written as its id then its encoder's bytes, and
// read on the client's side through its decoder and handler.
package net.minecraftforge.network.simple;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.network.Connection;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

public class SimpleChannel {
    private record Message<M>(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        void handle(FriendlyByteBuf buf) {
            M message = decoder.apply(buf);
            NetworkEvent.Context context = new NetworkEvent.Context();
            handler.accept(message, () -> context);
        }
    }

    private final Supplier<String> networkProtocolVersion;
    private final Predicate<String> clientAcceptedVersions;
    private final List<Message<?>> messages = new ArrayList<>();

    public SimpleChannel(Supplier<String> networkProtocolVersion, Predicate<String> clientAcceptedVersions) {
        this.networkProtocolVersion = networkProtocolVersion;
        this.clientAcceptedVersions = clientAcceptedVersions;
    }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler,
            Optional<NetworkDirection> direction) {
        // The direction is dropped here; Forge refuses a message that arrives from the wrong
        // direction.
        messages.add(new Message<>(index, type, encoder, decoder, handler));
    }

    @SuppressWarnings("unchecked")
    public <M> void sendTo(M message, Connection connection, NetworkDirection direction) {
        Message<M> registered = (Message<M>) messages.stream().filter(m -> m.type() == message.getClass()).findFirst().orElseThrow();
        FriendlyByteBuf buf = new FriendlyByteBuf();
        // The index is written as an int here; Forge writes it as one byte.
        buf.writeInt(registered.index());
        registered.encoder().accept(message, buf);
        connection.send(this, buf);
    }

    /** The client's side of the channel, which refuses a protocol it does not accept. */
    public void receive(FriendlyByteBuf buf) {
        // The version is checked on each packet here; Forge checks it once, when the connection is
        // made.
        if (!clientAcceptedVersions.test(networkProtocolVersion.get())) throw new IllegalStateException("Protocol refused");
        int index = buf.readInt();
        messages.stream().filter(m -> m.index() == index).findFirst().orElseThrow().handle(buf);
    }
}
