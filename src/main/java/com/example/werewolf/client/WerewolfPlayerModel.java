/*
 * Gives GeckoLib a fixed model and animation in the mythic_moon namespace, and picks the texture
 * for each render from the SKIN_CHOICE data ticket on the render state.
 */
package com.example.werewolf.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.base.GeoRenderState;

@Environment(EnvType.CLIENT)
public class WerewolfPlayerModel extends GeoModel<WerewolfPlayerAnimatable> {

    public class_2960 getModelResource(GeoRenderState renderState) {
        return class_2960.method_60655("mythic_moon", "bewitchlook");
    }

    public class_2960 getTextureResource(GeoRenderState renderState) {
        // A missing ticket reads as 0, and 0 or any value outside 1 to 4 falls through to the
        // default werewolf texture.
        int choice = renderState.getOrDefaultGeckolibData(WerewolfDataTickets.SKIN_CHOICE, 0);
        String texture;
        switch (choice) {
            case 1 -> texture = "textures/entity/whitewolf_opaque.png";
            case 2 -> texture = "textures/entity/graywolf_opaque.png";
            case 3 -> texture = "textures/entity/brownwolf_opaque.png";
            case 4 -> texture = "textures/entity/gingerwolf_opaque.png";
            default -> texture = "textures/entity/werewolf_opaque.png";
        }
        return class_2960.method_60655("mythic_moon", texture);
    }

    @Override
    public class_2960 getAnimationResource(WerewolfPlayerAnimatable animatable) {
        // The animation file is chosen from the animatable, not from the render state, so every
        // render of the shared singleton uses the same file.
        return class_2960.method_60655("mythic_moon", "werewolf");
    }
}
