// Stand-in for Minecraft.
package net.minecraft.world.level.material;

public enum Material {
    AIR, SOLID;

    public boolean m_76336_() { return this == AIR; }
}
