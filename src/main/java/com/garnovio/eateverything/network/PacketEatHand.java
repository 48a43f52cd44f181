/*
 * Server side of eating the held item. The packet carries no data. On the server thread it saves
 * the sender's held stack into a tag, pushes it onto the eaten stack as an item, empties the main
 * hand and applies the food gain of 3 and 0.6F that PacketSpit later takes back.
 */
package com.garnovio.eateverything.network;

import com.garnovio.eateverything.capability.EatenCapProvider;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

public class PacketEatHand {

    public static void encode(PacketEatHand msg, FriendlyByteBuf buf) {
        // Nothing to write
    }

    public static PacketEatHand decode(FriendlyByteBuf buf) {
        return new PacketEatHand();
    }

    public static void handle(PacketEatHand msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // Without a sending player there is no inventory or capability to act on.
            if (player == null) return;

            ItemStack heldItem = player.m_21205_();
            // The held item is checked again on the server. The client chose this packet at the
            // start of a 20-tick hold, so the hand may have changed since then.
            if (heldItem.m_41619_()) return;

            player.getCapability(EatenCapProvider.EATEN_CAP).ifPresent(cap -> {

                CompoundTag itemData = new CompoundTag();
                heldItem.m_41739_(itemData);
                cap.eatItem(itemData);

                // The whole stack is removed at once, however many items it held, matching the
                // single entry that recorded it.
                player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);

                player.m_36324_().m_38707_(3, 0.6F);
            });
        });

        // Marked handled straight away; the queued task does the actual work later on the server
        // thread.
        ctx.get().setPacketHandled(true);
    }
}
