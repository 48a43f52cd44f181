// Stand-in for Minecraft.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.*;

public class ProjectileUtil {
    /**
     * Ignores box and tests every level entity; Minecraft searches only inside the box.
     */
    public static EntityHitResult m_37304_(net.minecraft.world.level.Level level, Entity shooter, Vec3 from, Vec3 to, AABB box, java.util.function.Predicate<Entity> filter) {
        EntityHitResult nearest = null;
        double nearestT = 1;
        for (Entity entity : level.entities) {
            double t = entity.m_142469_().clip(from, to);
            if (entity != shooter && entity.m_6084_() && filter.test(entity) && t <= nearestT) {
                nearestT = t;
                nearest = new EntityHitResult(entity, from.m_82549_(to.m_82549_(from.m_82490_(-1)).m_82490_(t)));
            }
        }
        return nearest;
    }
}
