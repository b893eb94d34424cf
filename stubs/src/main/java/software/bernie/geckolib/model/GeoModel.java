// Stand-in for GeckoLib's GeoModel: names the geometry, texture and animation file of an animatable.
package software.bernie.geckolib.model;

import net.minecraft.class_2960;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.base.GeoRenderState;

public abstract class GeoModel<T extends GeoAnimatable> {
    /** Read from assets/<ns>/geckolib/models/<path>.geo.json. */
    public abstract class_2960 getModelResource(GeoRenderState renderState);

    public abstract class_2960 getTextureResource(GeoRenderState renderState);

    /** Read from assets/<ns>/geckolib/animations/<path>.animation.json. */
    public abstract class_2960 getAnimationResource(T animatable);
}
