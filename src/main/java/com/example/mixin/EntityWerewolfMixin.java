/*
 * Changes the eye height and collision width of entities that implement WerewolfAccess, but only
 * while they are infected and WerewolfUtil reports werewolf form active for their world. Every
 * other entity keeps the normal values, since both injections check the same two conditions first.
 */
package com.example.mixin;

import com.example.werewolf.WerewolfAccess;
import com.example.werewolf.WerewolfUtil;

import net.minecraft.class_1297;
import net.minecraft.class_4048;
import net.minecraft.class_4050;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1297.class)
public abstract class EntityWerewolfMixin {
    private static final float MODID_EYE_HEIGHT_RATIO = 0.9f;
    private static final float MODID_EYE_HEIGHT_BONUS = 0.1f;
    private static final float MODID_WIDTH_SCALE = 0.9f;

    /**
     * Cancels at HEAD and returns the current pose's height times 0.9 plus 0.1. A height of 3.0
     * gives an eye height of 2.8, and a height of 1.8 gives 1.72.
     */
    @Inject(method = "getEyeHeight()F", at = @At("HEAD"), cancellable = true)
    private void modid$adjustWerewolfEyeHeight(CallbackInfoReturnable<Float> cir) {
        if (!(this instanceof WerewolfAccess access)) {
            return;
        }
        class_1297 self = (class_1297) (Object) this;
        if (!access.modid$isWerewolfInfected() || !WerewolfUtil.isWerewolfActive(self.method_73183())) {
            return;
        }
        class_4048 dimensions = self.method_18377(self.method_18376());
        cir.setReturnValue(dimensions.comp_2186() * MODID_EYE_HEIGHT_RATIO + MODID_EYE_HEIGHT_BONUS);
    }

    @Inject(method = "getDimensions(Lnet/minecraft/world/entity/Pose;)Lnet/minecraft/world/entity/EntityDimensions;", at = @At("RETURN"), cancellable = true)
    private void modid$adjustWerewolfWidth(class_4050 pose, CallbackInfoReturnable<class_4048> cir) {
        if (!(this instanceof WerewolfAccess access)) {
            return;
        }
        class_1297 self = (class_1297) (Object) this;
        if (!access.modid$isWerewolfInfected() || !WerewolfUtil.isWerewolfActive(self.method_73183())) {
            return;
        }
        // Works on the value already computed at RETURN and changes only the width, so 0.6 becomes
        // 0.54. The height and the other three components are copied unchanged.
        class_4048 dimensions = cir.getReturnValue();
        if (dimensions == null) {
            return;
        }
        float newWidth = dimensions.comp_2185() * MODID_WIDTH_SCALE;
        // A zero or negative width leaves the computed dimensions untouched instead of building
        // new ones from them.
        if (newWidth <= 0.0f) {
            return;
        }
        cir.setReturnValue(new class_4048(
                newWidth,
                dimensions.comp_2186(),
                dimensions.comp_2187(),
                dimensions.comp_2188(),
                dimensions.comp_2189()));
    }
}
