/*
 * Creates the mod's single network channel "eateverything:main" and registers its four message
 * types. Both sides must report the protocol string "1" to connect. Message ids come from a
 * counter in call order, so register must run before any packet is sent, and both sides must
 * register in the same order.
 */
package com.garnovio.eateverything.network;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class PacketHandler {
    /**
     * Both acceptance checks below compare against this value, so a client and server on different
     * strings refuse each other.
     */
    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel INSTANCE =
        NetworkRegistry.newSimpleChannel(
            new ResourceLocation("eateverything", "main"),
            () -> PROTOCOL_VERSION,
            version -> PROTOCOL_VERSION.equals(version), // Client accepts server version
            version -> PROTOCOL_VERSION.equals(version)  // Server accepts client version
        );

    private static int id = 0;
    /**
     * Returns the current value and then increments it. This gives PacketEatWorld 0, PacketSpit 1,
     * PacketPlayEatAnimation 2 and PacketEatHand 3.
     */
    private static int nextId() { return id++; }

    public static void register() {
        INSTANCE.registerMessage(nextId(), PacketEatWorld.class, PacketEatWorld::encode, PacketEatWorld::decode, PacketEatWorld::handle);
        INSTANCE.registerMessage(nextId(), PacketSpit.class, PacketSpit::encode, PacketSpit::decode, PacketSpit::handle);
        // The only registration that fixes a direction; it is limited to server-to-client, while
        // the other three name no direction.
        INSTANCE.registerMessage(
            nextId(),
            PacketPlayEatAnimation.class,
            PacketPlayEatAnimation::encode,
            PacketPlayEatAnimation::decode,
            PacketPlayEatAnimation::handle,
            Optional.of(NetworkDirection.PLAY_TO_CLIENT)
        );
        INSTANCE.registerMessage(nextId(), PacketEatHand.class, PacketEatHand::encode, PacketEatHand::decode, PacketEatHand::handle);
    }
}
