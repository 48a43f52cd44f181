/*
 * Server-to-client message naming an entity by its numeric id. The payload is a single int,
 * written and read in the same order. On the client the handler looks that entity up in the
 * current level. If the entity is a player, the handler swings the main hand and bursts eight item
 * particles just below the eyes.
 */
package com.garnovio.eateverything.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkEvent;

public class PacketPlayEatAnimation {

        /**
         * The id is only meaningful in the receiving client's current level; if no entity has it,
         * or the entity is not a player, nothing happens.
         */
        private final int entityId;

        public PacketPlayEatAnimation(int entityId) {
            this.entityId = entityId;
        }

        public static void encode(PacketPlayEatAnimation msg, FriendlyByteBuf buf) {
            buf.writeInt(msg.entityId);
        }

        public static PacketPlayEatAnimation decode(FriendlyByteBuf buf) {
            return new PacketPlayEatAnimation(buf.readInt());
        }

        public static void handle(PacketPlayEatAnimation msg, java.util.function.Supplier<NetworkEvent.Context> ctx) {
            ctx.get().enqueueWork(() ->
                net.minecraftforge.fml.DistExecutor.unsafeRunWhenOn(
                    net.minecraftforge.api.distmarker.Dist.CLIENT, () -> () -> {
                        net.minecraft.client.multiplayer.ClientLevel level = net.minecraft.client.Minecraft.m_91087_().f_91073_;
                        // With no level loaded there is nothing to look the entity up in.
                        if (level == null) return;
                        net.minecraft.world.entity.Entity entity = level.m_6815_(msg.entityId);
                        if (entity instanceof net.minecraft.world.entity.player.Player player) {
                            player.m_6674_(net.minecraft.world.InteractionHand.MAIN_HAND);
                            // Play partícula para animação de comer
                            net.minecraft.world.item.ItemStack stack = new net.minecraft.world.item.ItemStack(net.minecraft.world.item.Items.f_42329_);
                            Vec3 pos = player.m_146892_().m_82492_(0, 0.2, 0);
                            for (int i = 0; i < 8; i++) {
                                // Horizontal speed is (nextFloat - 0.5) * 0.1, in [-0.05, 0.05).
                                // Vertical speed is Math.random() * 0.1 + 0.1, and 0.05 more is
                                // added at spawn, giving [0.15, 0.25), so every particle starts
                                // moving upward.
                                Vec3 speed = new Vec3(
                                    (level.f_46441_.nextFloat() - 0.5) * 0.1,
                                    Math.random() * 0.1 + 0.1,
                                    (level.f_46441_.nextFloat() - 0.5) * 0.1
                                );
                                level.m_7106_(
                                    new net.minecraft.core.particles.ItemParticleOption(net.minecraft.core.particles.ParticleTypes.f_123752_, stack),
                                    pos.f_82479_, pos.f_82480_, pos.f_82481_,
                                    speed.f_82479_, speed.f_82480_ + 0.05, speed.f_82481_
                                );
                            }
                        }
                    }
                )
            );
            ctx.get().setPacketHandled(true);
        }
    }
