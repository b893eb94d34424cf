// Stand-in for the player's save file: the values written through class_11372, read back through
// class_11368.
package net.minecraft.host;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_11368;
import net.minecraft.class_11372;

public class SaveData implements class_11368, class_11372 {
    public final Map<String, Object> values = new LinkedHashMap<>();

    @Override
    public void method_71465(String key, int value) {
        values.put(key, value);
    }

    @Override
    public void method_71472(String key, boolean value) {
        values.put(key, value);
    }

    @Override
    public int method_71424(String key, int fallback) {
        // Booleans give the fallback here; Minecraft's NBT view reads them as 0 or 1.
        return values.get(key) instanceof Integer i ? i : fallback;
    }

    @Override
    public boolean method_71433(String key, boolean fallback) {
        return values.get(key) instanceof Boolean b ? b : fallback;
    }
}
