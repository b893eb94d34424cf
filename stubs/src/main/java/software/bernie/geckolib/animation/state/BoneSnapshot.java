// Stand-in for GeckoLib's BoneSnapshot: one model bone's rotation (radians) for the frame drawn.
package software.bernie.geckolib.animation.state;

public class BoneSnapshot {
    private final String name;
    /**
     * Only rotation is kept, while GeckoLib's bone snapshots also hold position offsets and scale.
     */
    private float rotX;
    private float rotY;
    private float rotZ;

    public BoneSnapshot(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public float getRotX() {
        return rotX;
    }

    public float getRotY() {
        return rotY;
    }

    public float getRotZ() {
        return rotZ;
    }

    public void setRotX(float rotX) {
        this.rotX = rotX;
    }

    public void setRotY(float rotY) {
        this.rotY = rotY;
    }

    public void setRotZ(float rotZ) {
        this.rotZ = rotZ;
    }
}
