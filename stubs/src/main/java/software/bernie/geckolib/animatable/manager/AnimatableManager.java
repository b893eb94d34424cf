// Stand-in for GeckoLib's AnimatableManager: the animation controllers of one animated object.
package software.bernie.geckolib.animatable.manager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.AnimationController;

public class AnimatableManager {
    private final Map<String, AnimationController<?>> controllers = new LinkedHashMap<>();

    public AnimatableManager(GeoAnimatable animatable) {
        ControllerRegistrar registrar = new ControllerRegistrar(new ArrayList<>());
        animatable.registerControllers(registrar);
        for (AnimationController<?> controller : registrar.controllers())
            controllers.put(controller.getName(), controller);
    }

    /** Controllers by name, in registration order. */
    public Map<String, AnimationController<?>> getAnimationControllers() {
        return Collections.unmodifiableMap(controllers);
    }

    /** Returns false when the controller or its triggerable animation is unknown. */
    public boolean tryTriggerAnimation(String controllerName, String animName) {
        AnimationController<?> controller = controllers.get(controllerName);
        return controller != null && controller.tryTriggerAnimation(animName);
    }

    public record ControllerRegistrar(List<AnimationController<?>> controllers) {
        public ControllerRegistrar add(AnimationController<?>... controllers) {
            Collections.addAll(this.controllers, controllers);
            return this;
        }
    }
}
