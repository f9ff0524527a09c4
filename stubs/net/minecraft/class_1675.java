// Stand-in for Minecraft's ProjectileUtil (host program, not rebuilt): the entity ray cast only.
package net.minecraft;

import java.util.function.Predicate;

public class class_1675 {
    /**
     * The nearest entity of the world, other than entity, inside box and passing predicate, whose box the segment
     * crosses; as in the host, maxDistance is a squared distance.
     */
    public static class_3966 method_18075(class_1297 entity, class_243 start, class_243 end, class_238 box,
                                          Predicate<class_1297> predicate, double maxDistance) {
        class_243 d = end.method_1019(start.method_1021(-1));
        double length = Math.sqrt(d.x() * d.x() + d.y() * d.y() + d.z() * d.z());
        class_1297 nearest = null;
        double nearestDistance = maxDistance;
        for (class_1297 e : entity.method_37908().entities) {
            if (e == entity || !box.intersects(e.method_5829()) || !predicate.test(e)) continue;
            double distance = Math.pow(enter(e.method_5829(), start, d) * length, 2);
            if (distance <= nearestDistance) {
                nearest = e;
                nearestDistance = distance;
            }
        }
        return nearest == null ? null : new class_3966(nearest);
    }

    /** Where along start + t * d, t in [0, 1], the segment enters b; infinity when it misses. */
    private static double enter(class_238 b, class_243 start, class_243 d) {
        double[] lo = {b.minX(), b.minY(), b.minZ()}, hi = {b.maxX(), b.maxY(), b.maxZ()};
        double[] s = {start.x(), start.y(), start.z()}, v = {d.x(), d.y(), d.z()};
        double tMin = 0, tMax = 1;
        for (int i = 0; i < 3; i++) {
            if (v[i] == 0) {
                if (s[i] < lo[i] || s[i] > hi[i]) return Double.POSITIVE_INFINITY;
                continue;
            }
            double t1 = (lo[i] - s[i]) / v[i], t2 = (hi[i] - s[i]) / v[i];
            tMin = Math.max(tMin, Math.min(t1, t2));
            tMax = Math.min(tMax, Math.max(t1, t2));
        }
        return tMin <= tMax ? tMin : Double.POSITIVE_INFINITY;
    }
}
