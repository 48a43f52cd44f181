// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public record Block(String id) {
    public BlockState m_49966_() { return new BlockState(this); }
    public Item m_5456_() { return new Item(id); }
    public ItemStack m_7397_(Level level, BlockPos pos, BlockState state) { return new ItemStack(m_5456_()); }
}
