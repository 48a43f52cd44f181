// Stand-in for Minecraft.
package net.minecraft.world.phys;

public record AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    public AABB m_82369_(Vec3 v) {
        return new AABB(minX + Math.min(v.f_82479_, 0), minY + Math.min(v.f_82480_, 0), minZ + Math.min(v.f_82481_, 0), maxX + Math.max(v.f_82479_, 0), maxY + Math.max(v.f_82480_, 0), maxZ + Math.max(v.f_82481_, 0));
    }

    public AABB m_82377_(double x, double y, double z) { return new AABB(minX - x, minY - y, minZ - z, maxX + x, maxY + y, maxZ + z); }

    // Where along from..to (0 to 1) the segment enters this box; 2 if it misses.
    public double clip(Vec3 from, Vec3 to) {
        double[] box = {minX, minY, minZ, maxX, maxY, maxZ}, a = {from.f_82479_, from.f_82480_, from.f_82481_}, b = {to.f_82479_, to.f_82480_, to.f_82481_};
        double enter = 0, exit = 1;
        for (int i = 0; i < 3; i++) {
            double near = (box[i] - a[i]) / (b[i] - a[i]), far = (box[i + 3] - a[i]) / (b[i] - a[i]);
            enter = Math.max(enter, Math.min(near, far));
            exit = Math.min(exit, Math.max(near, far));
        }
        return enter <= exit ? enter : 2;
    }
}
