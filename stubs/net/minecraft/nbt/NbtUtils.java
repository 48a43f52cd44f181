// Stand-in for Minecraft.
package net.minecraft.nbt;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class NbtUtils {
    /**
     * Writes no properties, unlike Minecraft.
     */
    public static CompoundTag m_129202_(BlockState state) {
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("Name", state.m_60734_().id());
        return tag;
    }

    public static BlockState m_129241_(CompoundTag tag) { return new Block(tag.m_128461_("Name")).m_49966_(); }
}
