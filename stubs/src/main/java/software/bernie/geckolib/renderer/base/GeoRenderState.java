// Stand-in for GeckoLib's GeoRenderState: per-frame data keyed by DataTicket.
package software.bernie.geckolib.renderer.base;

import java.util.Map;

import software.bernie.geckolib.constant.dataticket.DataTicket;

public interface GeoRenderState {
    Map<DataTicket<?>, Object> getDataMap();

    default <D> void addGeckolibData(DataTicket<D> ticket, D value) {
        getDataMap().put(ticket, value);
    }

    default boolean hasGeckolibData(DataTicket<?> ticket) {
        return getDataMap().containsKey(ticket);
    }

    @SuppressWarnings("unchecked")
    default <D> D getOrDefaultGeckolibData(DataTicket<D> ticket, D fallback) {
        Object value = getDataMap().get(ticket);
        return value == null ? fallback : (D) value;
    }
}
