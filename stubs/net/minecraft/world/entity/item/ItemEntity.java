// Stand-in for Minecraft.
package net.minecraft.world.entity.item;

import net.minecraft.world.item.ItemStack;

public class ItemEntity extends net.minecraft.world.entity.Entity {
    public final ItemStack stack;

    public ItemEntity(net.minecraft.world.level.Level level, double x, double y, double z, ItemStack stack) {
        super("minecraft:item", level);
        m_146884_(new net.minecraft.world.phys.Vec3(x, y, z));
        this.stack = stack;
    }

    /**
     * Pickup delay is ignored here; Minecraft stores it.
     */
    public void m_32010_(int delay) {}
    @Override public boolean m_6087_() { return false; }
    @Override public String toString() { return super.toString() + " holding " + stack; }
}
