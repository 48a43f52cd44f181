// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;

public record ItemStack(Item item, int count) {
    public static final ItemStack f_41583_ = new ItemStack(new Item("minecraft:air"), 0);

    public ItemStack(Item item) { this(item, 1); }

    public boolean m_41619_() { return count <= 0 || item.equals(f_41583_.item); }

    /**
     * Count is saved as a string here; Minecraft writes a byte.
     */
    public CompoundTag m_41739_(CompoundTag tag) {
        tag.m_128359_("id", item.id());
        tag.m_128359_("Count", "" + count);
        return tag;
    }

    public static ItemStack m_41712_(CompoundTag tag) { return new ItemStack(new Item(tag.m_128461_("id")), Integer.parseInt(tag.m_128461_("Count"))); }

    @Override public String toString() { return count + " " + item.id(); }
}
