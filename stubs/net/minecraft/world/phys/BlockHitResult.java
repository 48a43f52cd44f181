// Stand-in for Minecraft.
package net.minecraft.world.phys;

import net.minecraft.core.*;

public record BlockHitResult(Vec3 m_82450_, Type m_6662_, BlockPos m_82425_, Direction m_82434_) implements HitResult {}
