// Stand-in for Minecraft's EntityRendererProvider and its Context (what a renderer is built from).
package net.minecraft;

public interface class_5617 {
    final class class_5618 {
        public final class_898 dispatcher;
        public final class_3300 resourceManager;
        public final class_327 textRenderer;

        public class_5618(class_898 dispatcher, class_10442 itemModels, class_330 maps, class_776 blocks,
                          class_3300 resourceManager, class_5599 models, class_10201 equipment,
                          class_11697 atlases, class_327 textRenderer, class_11786 skinCache) {
            // Only three parts are kept; vanilla's Context keeps all of them for its getters.
            this.dispatcher = dispatcher;
            this.resourceManager = resourceManager;
            this.textRenderer = textRenderer;
        }
    }
}
