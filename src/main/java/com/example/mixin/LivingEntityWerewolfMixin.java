/*
 * Adds two effects to living entities: a chance of bleed damage when an infected server player
 * hits them, and larger dimensions for infected entities in active form. The bleed hook rewrites
 * the damage argument of hurtServer before the method uses it. The size hook scales the value that
 * getDimensions returns.
 */
package com.example.mixin;

import com.example.werewolf.WerewolfAccess;
import com.example.werewolf.WerewolfUtil;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_4048;
import net.minecraft.class_4050;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class LivingEntityWerewolfMixin {
    private static final float MODID_BASE_HEIGHT = 1.8f;
    private static final float MODID_WEREWOLF_HEIGHT = 3.0f;

    /**
     * Applies only when the attacker from method_5529 is a server player who has bleed, is
     * infected and is in active form for their own world. Each qualifying hit rolls one random
     * float and triggers on values below 0.10, about one hit in ten.
     */
    @ModifyVariable(method = "hurtServer", at = @At("HEAD"), argsOnly = true)
    private float modid$applyBleed(float amount, class_3218 level, class_1282 source) {
        class_1297 attacker = source.method_5529();
        if (!(attacker instanceof class_3222 player)) {
            return amount;
        }
        if (!(player instanceof WerewolfAccess access) || !access.modid$hasWerewolfBleed() || !access.modid$isWerewolfInfected()) {
            return amount;
        }
        if (!WerewolfUtil.isWerewolfActive(player.method_51469())) {
            return amount;
        }
        if (player.method_59922().method_43057() < 0.10f) {
            class_1309 target = (class_1309) (Object) this;
            // Puts field_5911 on the target for 100 ticks at amplifier 0 and field_5909 for 200
            // ticks at amplifier 1, with all three boolean flags false.
            target.method_6092(new class_1293(class_1294.field_5911, 100, 0, false, false, false));
            target.method_6092(new class_1293(class_1294.field_5909, 200, 1, false, false, false));

            // Particles sit 0.5 blocks from the target along the player's yaw, at half the
            // target's height. At yaw 0 the offset is +0.5 on z; at yaw 90 it is -0.5 on x.
            double yawRad = Math.toRadians(player.method_36454());
            double px = target.method_23317() + (-Math.sin(yawRad) * 0.5);
            double pz = target.method_23321() + (Math.cos(yawRad) * 0.5);
            level.method_65096(class_2398.field_11227, px, target.method_23318() + target.method_17682() * 0.5f, pz,
                    6, 0.3, 0.2, 0.3, 0.0);
            level.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(),
                    class_3417.field_14706, class_3419.field_15248, 3.0f, 1.0f);
            // A hit of 6 becomes 6 × 1.7 + 4 = 14.2.
            return amount * 1.7f + 4.0f;
        }
        return amount;
    }

    @Inject(method = "getDimensions(Lnet/minecraft/world/entity/Pose;)Lnet/minecraft/world/entity/EntityDimensions;", at = @At("RETURN"), cancellable = true)
    private void modid$adjustWerewolfDimensions(class_4050 pose, CallbackInfoReturnable<class_4048> cir) {
        if (!(this instanceof WerewolfAccess access)) {
            return;
        }
        class_1309 self = (class_1309) (Object) this;
        if (!access.modid$isWerewolfInfected() || !WerewolfUtil.isWerewolfActive(self.method_73183())) {
            return;
        }
        class_4048 base = cir.getReturnValue();
        // Both width and height scale by 3.0 / 1.8, about 1.667, so a 0.6 × 1.8 box becomes 1.0 ×
        // 3.0.
        float scale = MODID_WEREWOLF_HEIGHT / MODID_BASE_HEIGHT;
        cir.setReturnValue(class_4048.method_18384(base.comp_2185() * scale, base.comp_2186() * scale));
    }
}
