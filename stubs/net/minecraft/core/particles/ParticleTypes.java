// Stand-in for Minecraft.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleOptions f_123797_ = () -> "minecraft:crit";
    public static final ParticleOptions f_123752_ = () -> "minecraft:item";
}
