// Stand-in for GeckoLib's AnimationTest: what a controller's predicate sees for one frame.
package software.bernie.geckolib.animation.state;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.constant.dataticket.DataTicket;
import software.bernie.geckolib.renderer.base.GeoRenderState;

public record AnimationTest<T extends GeoAnimatable>(GeoRenderState renderState, AnimationController<T> controller) {
    public <D> D getDataOrDefault(DataTicket<D> ticket, D fallback) {
        return renderState.getOrDefaultGeckolibData(ticket, fallback);
    }

    public boolean hasData(DataTicket<?> ticket) {
        return renderState.hasGeckolibData(ticket);
    }

    public boolean isMoving() {
        return getDataOrDefault(DataTickets.IS_MOVING, false);
    }

    public void setAnimation(RawAnimation animation) {
        controller.setAnimation(animation);
    }
}
