// Stand-in for GeckoLib's GeoReplacedEntity: an animatable drawn in place of an entity type.
package software.bernie.geckolib.animatable;

import net.minecraft.class_1297;
import net.minecraft.class_1299;

public interface GeoReplacedEntity extends SingletonGeoAnimatable {
    class_1299<?> getReplacingEntityType();

    /** Plays the named triggerable animation on that controller of the entity's own manager. */
    default void triggerAnim(class_1297 relatedEntity, String controllerName, String animName) {
        getAnimatableInstanceCache().getManagerForId(relatedEntity.method_5628())
                .tryTriggerAnimation(controllerName, animName);
    }
}
