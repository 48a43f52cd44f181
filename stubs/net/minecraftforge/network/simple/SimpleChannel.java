// Stand-in for Forge.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;
import java.util.*;
import java.util.function.*;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.*;

public class SimpleChannel {
    private final Map<Class<?>, BiConsumer<Object, NetworkDirection>> messages = new HashMap<>();

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        registerMessage(index, type, encoder, decoder, handler, Optional.empty());
    }

    /**
     * The index is ignored here; Forge uses it as the message's id on the wire.
     */
    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler, Optional<NetworkDirection> direction) {
        // Encodes and decodes in process at once; nothing goes over a network.
        messages.put(type, (msg, way) -> {
            if (direction.orElse(way) != way) throw new IllegalStateException(type + " can't be sent " + way);
            FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
            encoder.accept(type.cast(msg), buf);
            NetworkEvent.Context context = new NetworkEvent.Context(way == NetworkDirection.PLAY_TO_SERVER ? Minecraft.m_91087_().f_91074_.server : null);
            handler.accept(decoder.apply(buf), () -> context);
        });
    }

    public void sendToServer(Object msg) { deliver(msg, NetworkDirection.PLAY_TO_SERVER); }

    /**
     * Drops messages for any other player, which Forge would send.
     */
    public void send(PacketDistributor.PacketTarget target, Object msg) { if (target.player() == Minecraft.m_91087_().f_91074_.server) deliver(msg, NetworkDirection.PLAY_TO_CLIENT); }

    private void deliver(Object msg, NetworkDirection way) {
        Optional.ofNullable(messages.get(msg.getClass())).orElseThrow(() -> new IllegalStateException(msg.getClass() + " isn't registered")).accept(msg, way);
    }
}
