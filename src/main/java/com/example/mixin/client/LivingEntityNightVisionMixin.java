/*
 * Makes an active, infected werewolf appear to have night vision on the client by answering effect
 * queries for that one effect before the normal lookup runs. hasEffect reports true, and getEffect
 * returns a new instance with a fixed 400-tick duration, amplifier 0 and all three boolean flags
 * false. Any other effect, and any entity that is not an active infected werewolf, falls through
 * to the original methods.
 */
package com.example.mixin.client;

import com.example.werewolf.WerewolfAccess;
import com.example.werewolf.WerewolfUtil;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_6880;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Client-side night vision spoof for active werewolves.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_1309.class)
public abstract class LivingEntityNightVisionMixin {

   /**
    * Duration given to each synthetic instance. A fresh instance is built on every call, so the
    * reported duration never counts down.
    */
   private static final int FAKE_DURATION_TICKS = 400;

   @Inject(method={"hasEffect"}, at={@At("HEAD")}, cancellable=true)
   private void mythic_moon$fakeNightVisionHasEffect(class_6880<class_1291> effect, CallbackInfoReturnable<Boolean> cir) {
       // Compares by reference against the field_5925 holder; any other effect skips the override.
       if (effect != class_1294.field_5925) return;
       class_1309 self = (class_1309)(Object)this;
      if (self instanceof WerewolfAccess access) {
         if (!access.modid$isWerewolfInfected()) return;
         // Both queries repeat the same checks, so they agree on when the effect is reported.
         if (self.method_73183() == null || !WerewolfUtil.isWerewolfActive(self.method_73183())) return;
         cir.setReturnValue(true);
      }
   }

   @Inject(method={"getEffect"}, at={@At("HEAD")}, cancellable=true)
   private void mythic_moon$fakeNightVisionGetEffect(class_6880<class_1291> effect, CallbackInfoReturnable<class_1293> cir) {
       if (effect != class_1294.field_5925) return;
       class_1309 self = (class_1309)(Object)this;
      if (self instanceof WerewolfAccess access) {
         if (!access.modid$isWerewolfInfected()) return;
         if (self.method_73183() == null || !WerewolfUtil.isWerewolfActive(self.method_73183())) return;
         // The instance is only returned to the caller and is not stored by this method.
         cir.setReturnValue(new class_1293(class_1294.field_5925, FAKE_DURATION_TICKS, 0, false, false, false));
      }
   }
}
