// Stand-in for Minecraft's NativeImageBackedTexture (DynamicTexture): an image under a debug name.
package net.minecraft;

import java.util.function.Supplier;

public class class_1043 {
    private final Supplier<String> name;
    private final class_1011 image;
    public boolean uploaded;

    public class_1043(Supplier<String> name, class_1011 image) {
        this.name = name;
        this.image = image;
    }

    /**
     * Sets a flag, uploading nothing to the GPU.
     */
    public void method_4524() {
        uploaded = true;
    }

    public class_1011 getImage() {
        return image;
    }

    @Override
    public String toString() {
        return name.get();
    }
}
