// Stand-in for Minecraft.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity {
    public final BlockPos pos;
    private final BlockState state;
    public CompoundTag data = new CompoundTag();

    public BlockEntity(BlockPos pos, BlockState state) { this.pos = pos; this.state = state; }

    /**
     * Nests data under one key with no position; Minecraft saves flat with coordinates.
     */
    public CompoundTag m_187481_() {
        CompoundTag tag = new CompoundTag();
        tag.m_128365_("data", data);
        tag.m_128359_("id", state.m_60734_().id());
        return tag;
    }

    public static BlockEntity m_155241_(BlockPos pos, BlockState state, CompoundTag tag) {
        if (!tag.m_128441_("id")) return null;
        BlockEntity be = new BlockEntity(pos, state);
        be.data = tag.m_128469_("data");
        return be;
    }
}
