// Stand-in for Minecraft's ProjectileUtil: the nearest entity whose box the segment crosses.
package net.minecraft;

import java.util.function.Predicate;

public final class class_1675 {
    private class_1675() {
    }

    public static class_3966 method_18075(class_1297 source, class_243 from, class_243 to, class_238 box,
                                          Predicate<class_1297> predicate, double maxDistanceSq) {
        class_3966 best = null;
        double bestSq = maxDistanceSq;
        for (class_1297 entity : source.method_73183().allEntities()) {
            if (entity == source || entity.removed || !predicate.test(entity) || !entity.method_5829().intersects(box)) {
                continue;
            }
            // Uses the bare box; Minecraft widens each entity's box slightly before the raycast.
            class_238 bounds = entity.method_5829();
            double t = bounds.raycast(from, to);
            if (t < 0) {
                continue;
            }
            class_243 hit = from.method_1019(to.method_1020(from).method_1021(t));
            double sq = from.method_1025(hit);
            if (sq < bestSq) {
                bestSq = sq;
                best = new class_3966(entity, hit);
            }
        }
        return best;
    }
}
