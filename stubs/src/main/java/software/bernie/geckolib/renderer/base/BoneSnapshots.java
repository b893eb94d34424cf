// Stand-in for GeckoLib's BoneSnapshots: the model's bones for one frame, by name.
package software.bernie.geckolib.renderer.base;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import software.bernie.geckolib.animation.state.BoneSnapshot;

public class BoneSnapshots {
    private final Map<String, BoneSnapshot> bones = new LinkedHashMap<>();

    /** Fresh snapshots (all rotations 0) for these bone names, in order. */
    public BoneSnapshots(Collection<String> boneNames) {
        for (String name : boneNames)
            bones.put(name, new BoneSnapshot(name));
    }

    /** Runs the action only if the model has that bone. */
    public void ifPresent(String boneName, Consumer<BoneSnapshot> action) {
        BoneSnapshot bone = bones.get(boneName);
        if (bone != null)
            action.accept(bone);
    }

    public Collection<BoneSnapshot> all() {
        return Collections.unmodifiableCollection(bones.values());
    }
}
