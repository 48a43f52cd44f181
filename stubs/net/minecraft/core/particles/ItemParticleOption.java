// Stand-in for Minecraft.
package net.minecraft.core.particles;

import net.minecraft.world.item.ItemStack;

public record ItemParticleOption(ParticleOptions type, ItemStack stack) implements ParticleOptions {
    public String name() { return type.name() + " " + stack; }
}
