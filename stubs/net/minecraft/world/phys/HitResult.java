// Stand-in for Minecraft.
package net.minecraft.world.phys;

public interface HitResult {
    Vec3 m_82450_();
    Type m_6662_();
    enum Type { MISS, BLOCK, ENTITY }
}
