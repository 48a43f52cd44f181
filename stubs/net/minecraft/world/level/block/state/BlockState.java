// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.Material;

public record BlockState(Block m_60734_) {
    public boolean m_60795_() { return m_60734_.equals(Blocks.f_50016_); }
    /**
     * Hardness 1 unless bedrock; Minecraft varies it.
     */
    public float m_60800_(Object level, Object pos) { return m_60734_.id().equals("minecraft:bedrock") ? -1.0F : 1.0F; }
    public Material m_60767_() { return m_60795_() ? Material.AIR : Material.SOLID; }
}
