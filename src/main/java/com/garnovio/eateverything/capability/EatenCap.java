/*
 * Keeps a last-in, first-out record of what a player has eaten. Each block, entity or item is
 * wrapped in a new tag that holds a "type" string and the given data under "data", then pushed
 * onto a list. spitLast pops the newest entry back off. The whole list is written to and read from
 * a tag under the key "eatenStack" so the record survives saving.
 */
package com.garnovio.eateverything.capability;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;

public class EatenCap implements IEatenCap {
    /**
     * Index 0 holds the oldest entry and the end of the list holds the newest, which is the one
     * spitLast removes first.
     */
    private final List<CompoundTag> eatenStack = new ArrayList<>();

    @Override
    public void eatBlock(CompoundTag blockData) {
        // Returns before anything is pushed when m_128456_ reports true for the input, so such
        // calls leave the stack unchanged.
        if (blockData.m_128456_()) return;
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("type", "block");
        tag.m_128365_("data", blockData);
        eatenStack.add(tag);
    }

    @Override
    public void eatEntity(CompoundTag entityTag) {
        if (entityTag.m_128456_()) return;
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("type", "entity");
        tag.m_128365_("data", entityTag);
        eatenStack.add(tag);
    }

    @Override
    public void eatItem(CompoundTag itemData) {
        if (itemData.m_128456_()) return;
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("type", "item");
        tag.m_128365_("data", itemData);
        eatenStack.add(tag);
    }

    @Override
    public CompoundTag spitLast() {
        // Returns null rather than throwing when nothing has been eaten, so callers must check for
        // null, as PacketSpit does.
        if (isEmpty()) return null;
        return eatenStack.remove(eatenStack.size() - 1);
    }

    @Override
    public boolean isEmpty() {
        return eatenStack.isEmpty();
    }

    @Override
    public CompoundTag serializeNBT() {
        ListTag listTag = new ListTag();
        for (CompoundTag tag : eatenStack) {
            listTag.add(tag);
        }
        CompoundTag nbt = new CompoundTag();
        nbt.m_128365_("eatenStack", listTag);
        return nbt;
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        // Clearing first makes loading replace the stack rather than append to it. A tag without a
        // list under "eatenStack" leaves the stack empty.
        eatenStack.clear();
        if (nbt.m_128425_("eatenStack", 9)) {
            ListTag listTag = nbt.m_128437_("eatenStack", 10);
            for (int i = 0; i < listTag.size(); i++) {
                eatenStack.add(listTag.m_128728_(i));
            }
        }
    }
}
