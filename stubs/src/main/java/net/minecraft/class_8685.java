// Stand-in for Minecraft's SkinTextures (PlayerSkin) and its Patch.
package net.minecraft;

import java.util.Optional;

public record class_8685(class_12079.class_10726 body, Optional<class_12079.class_10726> cape,
                         Optional<class_12079.class_10726> elytra, class_7920 model) {
    /** The skin with every part the patch sets replaced. */
    public class_8685 method_74883(class_11892 patch) {
        return new class_8685(patch.body().orElse(body), patch.cape().or(() -> cape), patch.elytra().or(() -> elytra),
                patch.model().orElse(model));
    }

    public record class_11892(Optional<class_12079.class_10726> body, Optional<class_12079.class_10726> cape,
                              Optional<class_12079.class_10726> elytra, Optional<class_7920> model) {
        public static class_11892 method_74885(Optional<class_12079.class_10726> body, Optional<class_12079.class_10726> cape,
                                               Optional<class_12079.class_10726> elytra, Optional<class_7920> model) {
            return new class_11892(body, cape, elytra, model);
        }
    }
}
