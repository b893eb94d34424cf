// Stand-in for GeckoLib's DataTickets: the built-in render-state data keys the mod and renderer use.
package software.bernie.geckolib.constant;

import software.bernie.geckolib.constant.dataticket.DataTicket;

public final class DataTickets {
    public static final DataTicket<Boolean> IS_MOVING = DataTicket.create("is_moving", Boolean.class);
    /** The id of the entity whose animation manager drives this render state (set by the renderer). */
    public static final DataTicket<Long> ANIMATABLE_INSTANCE_ID = DataTicket.create("animatable_instance_id", Long.class);

    private DataTickets() {
    }
}
