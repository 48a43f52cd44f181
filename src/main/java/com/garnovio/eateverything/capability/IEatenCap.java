/*
 * Contract for a per-player stack of eaten things: push a block, entity or item tag, pop the
 * newest with spitLast, and save or load the whole stack as a tag.
 */
package com.garnovio.eateverything.capability;

import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.util.INBTSerializable;

public interface IEatenCap extends INBTSerializable<CompoundTag> {
    void eatBlock(CompoundTag blockData);
    void eatEntity(CompoundTag entityTag);
    void eatItem(CompoundTag itemData);
    CompoundTag spitLast();
    boolean isEmpty();
}
