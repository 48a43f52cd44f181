/*
 * Server side of spitting, which does nothing when the eaten stack is empty. It pops the newest
 * entry and takes back 3 food and 0.6 saturation, floored at zero, then rebuilds the thing from
 * its "type" and "data". Blocks are placed at a spot next to the traced block when that spot
 * passes a check; otherwise they are thrown as an item. Entities are re-created 1.5 blocks ahead
 * of the eyes, without their stored UUID, position and rotation, and launched along the look
 * direction. Items are thrown as item entities.
 */
package com.garnovio.eateverything.network;

import com.garnovio.eateverything.capability.EatenCapProvider;

import java.lang.reflect.Field;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkEvent;

public class PacketSpit {

    public static void encode(PacketSpit msg, FriendlyByteBuf buf) {
        // Nothing to encode
    }

    public static PacketSpit decode(FriendlyByteBuf buf) {
        return new PacketSpit();
    }

    public static void handle(PacketSpit msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null) return;

            Level level = player.f_19853_;

            player.getCapability(EatenCapProvider.EATEN_CAP).ifPresent(cap -> {
                CompoundTag eatenThingTag = cap.spitLast();
                // An empty stack returns null, so nothing changes, including food.
                if (eatenThingTag == null) return;

                FoodData stats = player.m_36324_();
                // Mirrors the 3 and 0.6F that eating adds, floored at zero. For example, food 5
                // becomes 2 and food 2 becomes 0; saturation 0.4 becomes 0.0.
                int newHunger = Math.max(0, stats.m_38702_() - 3);
                float newSaturation = Math.max(0.0F, stats.m_38722_() - 0.6F);
                stats.m_38705_(newHunger);
                try {
                    // Saturation is written by reflection through a field looked up by the name
                    // "saturationLevel". If that throws, the exception is printed and the hunger
                    // change already made stays, so only the saturation step is lost.
                    Field saturationField = FoodData.class.getDeclaredField("saturationLevel");
                    saturationField.setAccessible(true);
                    saturationField.setFloat(stats, newSaturation);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A type other than the three handled below matches no branch, so the entry is
                // consumed with nothing spawned.
                String type = eatenThingTag.m_128461_("type");
                CompoundTag data = eatenThingTag.m_128469_("data");

                Vec3 lookVector = player.m_20154_();
                // With power 1.0, the launch velocity is the look vector plus 0.1 upward; looking
                // straight along +Z gives (0, 0.1, 1).
                float power = 1.0F;

                if ("block".equals(type)) {
                    CompoundTag stateTag = data.m_128469_("state");
                    BlockState state = NbtUtils.m_129241_(stateTag);

                    BlockHitResult rayTrace = getLookingAt(player, 5.0);
                    // The placement spot is the traced block position offset by the hit result's
                    // face value, using the same 5-block ray trace as eating.
                    BlockPos placePos = rayTrace.m_82425_().m_142300_(rayTrace.m_82434_());

                    if (level.m_8055_(placePos).m_60767_().m_76336_()) {
                        // The stored state is set at placePos with flag 3 only when the block
                        // already there passes the m_76336_ check.
                        level.m_7731_(placePos, state, 3);

                        if (data.m_128441_("beTag")) {
                            CompoundTag beTag = data.m_128469_("beTag");
                            // The saved tag still carries the old coordinates under x, y and z;
                            // they are dropped, and placePos is passed in to build the block
                            // entity instead.
                            beTag.m_128473_("x");
                            beTag.m_128473_("y");
                            beTag.m_128473_("z");
                            BlockEntity be = BlockEntity.m_155241_(placePos, state, beTag);
                            if (be != null) {
                                level.m_151523_(be);
                            }
                        }
                    } else {
                        // When this stack reports m_41619_, a second stack is taken from m_7397_
                        // instead, and that result is thrown toward where the player is looking.
                        ItemStack stack = new ItemStack(state.m_60734_().m_5456_());
                        if (stack.m_41619_()) {
                            stack = state.m_60734_().m_7397_(level, placePos, state);
                        }
                        spawnItemEntity(level, player, stack, lookVector, power);
                    }

                } else if ("entity".equals(type)) {
                    CompoundTag entityTag = data;
                    // Removing UUID gives the spawned entity a new one. Pos and Rotation are
                    // dropped because the callback below sets the position.
                    entityTag.m_128473_("UUID");
                    entityTag.m_128473_("Pos");
                    entityTag.m_128473_("Rotation");

                    Vec3 pos = player.m_146892_().m_82549_(lookVector.m_82490_(1.5));
                    // The callback moves the new entity to pos. A null result means the tag could
                    // not be turned into an entity; the entry is already popped, so it is lost.
                    Entity entity = EntityType.m_20645_(entityTag, level, spawnedEntity -> {
                        spawnedEntity.m_146884_(pos);
                        return spawnedEntity;
                    });

                    if (entity != null) {
                        entity.m_20334_(lookVector.f_82479_ * power, lookVector.f_82480_ * power + 0.1, lookVector.f_82481_ * power);
                        level.m_7967_(entity);
                    }

                } else if ("item".equals(type)) {
                    // The whole saved stack, with its count, is rebuilt from the tag written when
                    // it was eaten.
                    ItemStack stack = ItemStack.m_41712_(data);
                    spawnItemEntity(level, player, stack, lookVector, power);
                }
            });
        });
        ctx.get().setPacketHandled(true);
    }

    private static void spawnItemEntity(Level level, Player player, ItemStack stack, Vec3 lookVector, float power) {
        // Spawned at the player's x and z, 0.3 below the y from m_20188_.
        ItemEntity itemEntity = new ItemEntity(level, player.m_20185_(), player.m_20188_() - 0.3, player.m_20189_(), stack);
        itemEntity.m_20334_(lookVector.f_82479_ * power, lookVector.f_82480_ * power + 0.1, lookVector.f_82481_ * power);
        // 20 ticks is one second before the item can be picked up.
        itemEntity.m_32010_(20); // pickup delay
        level.m_7967_(itemEntity);
    }

    private static BlockHitResult getLookingAt(ServerPlayer player, double range) {
        // Blocks only, with the same 5-block reach and arguments that PacketEatWorld uses, so spit
        // blocks land where eating would have looked.
        return (BlockHitResult) player.m_19907_(range, 0.0F, false);
    }
}
