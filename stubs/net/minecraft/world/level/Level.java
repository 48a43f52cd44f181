// Stand-in for Minecraft.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    public final Map<BlockPos, BlockState> blocks = new LinkedHashMap<>();
    public final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    public final List<Entity> entities = new ArrayList<>();
    public final List<String> shown = new ArrayList<>();
    public final Random f_46441_ = new Random();

    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, net.minecraft.world.level.block.Blocks.f_50016_.m_49966_()); }
    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }
    public void m_46747_(BlockPos pos) { blockEntities.remove(pos); }
    public void m_151523_(BlockEntity be) { blockEntities.put(be.pos, be); }
    public boolean m_7966_(Entity player, BlockPos pos) { return true; }
    public boolean m_7967_(Entity entity) { return entities.add(entity); }
    public void m_7106_(net.minecraft.core.particles.ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) { shown.add("particle " + particle.name()); }

    /**
     * Flags are ignored here and nothing else updates; Minecraft uses them to notify neighbours
     * and clients.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        if (state.m_60795_()) blocks.remove(pos);
        else blocks.put(pos, state);
        return true;
    }

    public Entity m_6815_(int id) { return entities.stream().filter(e -> e.m_142049_() == id).findFirst().orElse(null); }
}
