/*
 * Forces the night vision scale to full strength for an infected werewolf whose werewolf state is
 * active, and otherwise leaves the game's own calculation untouched.
 */
package com.example.mixin.client;

import com.example.werewolf.WerewolfAccess;
import com.example.werewolf.WerewolfUtil;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1309;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_757.class)
public abstract class GameRendererWerewolfMixin {
   @Inject(
      method = {"getNightVisionScale"},
      at = {@At("HEAD")},
      cancellable = true
   )
   private static void mythic_moon$werewolfNightVision(class_1309 entity, float partialTick, CallbackInfoReturnable<Float> cir) {
      if (!(entity instanceof WerewolfAccess access)) {
         return;
      }
      // The null check on method_73183 runs before that value is handed to isWerewolfActive.
      if (!access.modid$isWerewolfInfected() || entity.method_73183() == null || !WerewolfUtil.isWerewolfActive(entity.method_73183())) {
         return;
      }

      cir.setReturnValue(1.0F);
   }
}
