// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class Entity {
    private static int nextId;
    public final String type;
    public Level f_19853_;
    protected int id = nextId++;
    public Vec3 pos = new Vec3(0, 0, 0), look = new Vec3(0, 0, 1), motion = pos;
    public boolean removed;
    private final Map<String, ICapabilitySerializable> caps;

    public Entity(String type, Level level) {
        this.type = type;
        f_19853_ = level;
        AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(this);
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(event);
        caps = event.caps;
    }

    public int m_142049_() { return id; }
    public boolean m_6084_() { return !removed; }
    public boolean m_5833_() { return false; }
    public boolean m_6087_() { return true; }
    public void m_146884_(Vec3 pos) { this.pos = pos; }
    public void m_20334_(double x, double y, double z) { motion = new Vec3(x, y, z); }
    /**
     * Eye height is fixed at 1.62 for every type here; Minecraft uses each type's own.
     */
    public Vec3 m_146892_() { return pos.m_82492_(0, -1.62, 0); }
    public Vec3 m_20154_() { return look; }
    public double m_20185_() { return pos.f_82479_; }
    public double m_20188_() { return m_146892_().f_82480_; }
    public double m_20189_() { return pos.f_82481_; }
    public AABB m_142469_() { return new AABB(pos.f_82479_ - 0.3, pos.f_82480_, pos.f_82481_ - 0.3, pos.f_82479_ + 0.3, pos.f_82480_ + 1.8, pos.f_82481_ + 0.3); }
    public void m_5496_(net.minecraft.sounds.SoundEvent sound, float volume, float pitch) { f_19853_.shown.add("sound " + sound.location()); }

    public void m_142687_(RemovalReason reason) {
        removed = true;
        f_19853_.entities.remove(this);
    }

    /**
     * Only the type id and capability data are saved here; Minecraft also saves position, motion
     * and more.
     */
    public boolean m_20223_(CompoundTag tag) {
        tag.m_128359_("id", type);
        CompoundTag forgeCaps = new CompoundTag();
        caps.forEach((key, provider) -> forgeCaps.m_128365_(key, provider.serializeNBT()));
        if (!caps.isEmpty()) tag.m_128365_("ForgeCaps", forgeCaps);
        return true;
    }

    public void load(CompoundTag tag) { caps.forEach((key, provider) -> provider.deserializeNBT(tag.m_128469_("ForgeCaps").m_128469_(key))); }

    public <T> LazyOptional<T> getCapability(Capability<T> cap) {
        for (ICapabilitySerializable<?> provider : caps.values()) {
            LazyOptional<T> found = provider.getCapability(cap, null);
            if (found.orElse(null) != null) return found;
        }
        return LazyOptional.empty();
    }

    /**
     * Steps along the ray every 0.005 blocks and treats any non-air block as a full cube;
     * Minecraft clips exact block shapes.
     */
    public HitResult m_19907_(double distance, float partialTicks, boolean fluids) {
        Vec3 eye = m_146892_(), end = eye.m_82549_(look.m_82490_(distance));
        BlockPos last = blockAt(eye);
        for (double t = 0; t < distance; t += 0.005) {
            Vec3 point = eye.m_82549_(look.m_82490_(t));
            BlockPos at = blockAt(point);
            if (!at.equals(last) && !f_19853_.m_8055_(at).m_60795_()) return new BlockHitResult(point, HitResult.Type.BLOCK, at, Direction.nearest(last.x() - at.x(), last.y() - at.y(), last.z() - at.z()));
            last = at;
        }
        return new BlockHitResult(end, HitResult.Type.MISS, blockAt(end), Direction.nearest(-look.f_82479_, -look.f_82480_, -look.f_82481_));
    }

    private static BlockPos blockAt(Vec3 v) { return new BlockPos((int) Math.floor(v.f_82479_), (int) Math.floor(v.f_82480_), (int) Math.floor(v.f_82481_)); }

    @Override public String toString() { return type + " at " + pos + " moving " + motion; }

    public enum RemovalReason { KILLED, DISCARDED }
}
