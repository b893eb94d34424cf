// Stand-in for Minecraft's TextureManager: registered textures by id.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1060 {
    private final Map<class_2960, class_1043> textures = new LinkedHashMap<>();

    /**
     * Replaces silently, whereas Minecraft closes a replaced texture.
     */
    public void method_4616(class_2960 id, class_1043 texture) {
        textures.put(id, texture);
    }

    public class_1043 getTexture(class_2960 id) {
        return textures.get(id);
    }

    public Map<class_2960, class_1043> all() {
        return textures;
    }
}
