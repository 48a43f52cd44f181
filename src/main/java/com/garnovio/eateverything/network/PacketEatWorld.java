/*
 * Server side of eating whatever the player is looking at. It finds the nearest entity and the
 * nearest block within 5 blocks of the eyes and picks the closer one. The target is saved to a
 * tag, pushed onto the eaten stack and removed from the world. Players, entities failing m_6084_,
 * and blocks refused by the checks or by a cancelled BreakEvent are left in place. On success the
 * player gains food, and PacketPlayEatAnimation is sent back to that player alone.
 */
package com.garnovio.eateverything.network;

import com.garnovio.eateverything.capability.EatenCapProvider;
import com.garnovio.eateverything.capability.IEatenCap;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class PacketEatWorld {
    public static void encode(PacketEatWorld msg, FriendlyByteBuf buf) {}

    public static PacketEatWorld decode(FriendlyByteBuf buf) {
        return new PacketEatWorld();
    }

    public static void handle(PacketEatWorld msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null) return;

            Level level = player.f_19853_;
            double reach = 5.0D;
            Vec3 eyePos = player.m_146892_();

            HitResult entityHit = getEntityLookingAt(player, reach);
            BlockHitResult blockHit = (BlockHitResult) player.m_19907_(reach, 0.0F, false);

            // Squared distances from the eyes; a miss becomes Double.MAX_VALUE so it loses every
            // comparison. For example, an entity 3 blocks away (9) beats a block 4 blocks away
            // (16), and on an exact tie the block wins because the test below is strict.
            double entityDistSq = entityHit != null ? entityHit.m_82450_().m_82557_(eyePos) : Double.MAX_VALUE;
            double blockDistSq = blockHit.m_6662_() != HitResult.Type.MISS ? blockHit.m_82450_().m_82557_(eyePos) : Double.MAX_VALUE;

            // Neither ray found anything, so there is nothing to eat and no food or animation
            // follows.
            if (entityDistSq == Double.MAX_VALUE && blockDistSq == Double.MAX_VALUE) return;

            boolean ateSomething = false;

            IEatenCap cap = player.getCapability(EatenCapProvider.EATEN_CAP).orElse(null);
            // Without the capability nothing is eaten, so the world is not changed.
            if (cap == null) return;


            // This branch needs a non-null entityHit: a null hit has distance MAX_VALUE, which can
            // never be strictly less than blockDistSq, so the cast is reached only with a real
            // entity hit.
            if (entityDistSq < blockDistSq) {
                Entity entity = ((EntityHitResult) entityHit).m_82443_();
                // Players are never eaten; any other entity must pass m_6084_.
                if (!(entity instanceof Player) && entity.m_6084_()) {
                    CompoundTag entityTag = new CompoundTag();
                    // When m_20223_ returns false, the whole handler returns, so nothing is
                    // recorded, removed, fed or animated.
                    if (!entity.m_20223_(entityTag)) return;
                    cap.eatEntity(entityTag);
                    // The entity is discarded only after its tag is on the stack, so PacketSpit
                    // can rebuild it.
                    entity.m_142687_(Entity.RemovalReason.DISCARDED);
                    ateSomething = true;
                }
            } else if (blockHit.m_6662_() == HitResult.Type.BLOCK) {
                BlockPos pos = blockHit.m_82425_();
                BlockState state = level.m_8055_(pos);
                // Posting BreakEvent is the last condition, so the event fires only for blocks
                // that passed the other three checks, and a cancelled event (post returns true)
                // leaves the block untouched.
                if (!state.m_60795_() && state.m_60800_(level, pos) >= 0.0F && level.m_7966_(player, pos)
                        && !MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, state, player))) {
                    CompoundTag blockData = new CompoundTag();
                    // PacketSpit reads back the keys "state" and, when a block entity exists,
                    // "beTag" to rebuild the block.
                    blockData.m_128365_("state", NbtUtils.m_129202_(state));
                    BlockEntity be = level.m_7702_(pos);
                    if (be != null) {
                        blockData.m_128365_("beTag", be.m_187481_());
                    }
                    cap.eatBlock(blockData);
                    level.m_46747_(pos);
                    level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 19); // remove block without drop
                    ateSomething = true;
                }
            }

            // Food and the animation come only after something was actually removed; an entity
            // that is a player or fails m_6084_ gets neither.
            if (ateSomething) {
                player.m_36324_().m_38707_(3, 0.6F);
                // Sent only to the eater, carrying the eater's own id so that client animates that
                // player.
                PacketHandler.INSTANCE.send(
                    PacketDistributor.PLAYER.with(() -> player),
                    new PacketPlayEatAnimation(player.m_142049_())

                );
            }
        });
        ctx.get().setPacketHandled(true);
    }

    /**
     * Builds a segment from the eyes along the look vector for range blocks. The search box is the
     * player's box stretched along that segment and grown by 1 on each side. For example, with
     * range 5 while facing +X, the end point is the eye position plus (5, 0, 0). Targets are kept
     * only when m_5833_ is false and m_6087_ is true. The result can be null, and handle treats
     * null as a miss.
     */
    private static HitResult getEntityLookingAt(ServerPlayer player, double range) {
        Level level = player.f_19853_;
        Vec3 eyePos = player.m_146892_();
        Vec3 lookVec = player.m_20154_();
        Vec3 endPos = eyePos.m_82549_(lookVec.m_82490_(range));
        AABB boundingBox = player.m_142469_().m_82369_(lookVec.m_82490_(range)).m_82377_(1.0D, 1.0D, 1.0D);

        return ProjectileUtil.m_37304_(
            level,
            player,
            eyePos,
            endPos,
            boundingBox,
            (target) -> !target.m_5833_() && target.m_6087_()
        );
    }
}
