// Stand-in for GeckoLib's RenderPassInfo: what one render pass draws (here just its render state).
package software.bernie.geckolib.renderer.base;

public record RenderPassInfo<R extends GeoRenderState>(R renderState) {
}
