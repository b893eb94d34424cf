// Stand-in for Minecraft's EntityRenderState; carries GeckoLib's per-frame data as GeckoLib's
// interface injection does in the real game.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import software.bernie.geckolib.constant.dataticket.DataTicket;
import software.bernie.geckolib.renderer.base.GeoRenderState;

public class class_10017 implements GeoRenderState {
    private final Map<DataTicket<?>, Object> geckolibData = new HashMap<>();
    /** Stand-in only: the entity's game time, for animation clocks. */
    public long gameTime;

    @Override
    public Map<DataTicket<?>, Object> getDataMap() {
        return geckolibData;
    }
}
