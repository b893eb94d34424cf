// Stand-in for GeckoLib's SingletonGeoAnimatable: one animatable instance shared by many objects.
package software.bernie.geckolib.animatable;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public interface SingletonGeoAnimatable extends GeoAnimatable {
    /** Remembers the animatable; the stand-in has no server sync, so nothing else happens. */
    static void registerSyncedAnimatable(GeoAnimatable animatable) {
        SyncedAnimatables.ALL.add(animatable);
    }
}

final class SyncedAnimatables {
    static final Set<GeoAnimatable> ALL = ConcurrentHashMap.newKeySet();

    private SyncedAnimatables() {
    }
}
