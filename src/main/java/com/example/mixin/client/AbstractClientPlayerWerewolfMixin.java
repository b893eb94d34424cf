/*
 * Replaces a player's skin result at the end of getSkin with a werewolf body texture, but only
 * while that player is infected and WerewolfUtil.isWerewolfActive accepts the value from
 * method_73183. Three texture identifiers are built in static fields, and the static block wraps
 * each one into a body record. Each body then becomes a patch with only its first slot set. The
 * injection picks one patch by the player's skin choice and applies it to the returned skin
 * through method_74883, so the rest of the original skin passes through unchanged.
 */
package com.example.mixin.client;

import com.example.werewolf.WerewolfAccess;
import com.example.werewolf.WerewolfUtil;

import java.util.Optional;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_12079;
import net.minecraft.class_2960;
import net.minecraft.class_742;
import net.minecraft.class_8685;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_742.class)
public abstract class AbstractClientPlayerWerewolfMixin {
   @Unique
   private static final class_2960 MODID_WEREWOLF_BLACK_TEXTURE = class_2960.method_60655("mythic_moon", "textures/entity/werewolf.png");
   @Unique
   private static final class_2960 MODID_WEREWOLF_WHITE_TEXTURE = class_2960.method_60655("mythic_moon", "textures/entity/whitewolf.png");
   @Unique
   private static final class_2960 MODID_WEREWOLF_GRAY_TEXTURE = class_2960.method_60655("mythic_moon", "textures/entity/graywolf.png");
   /**
    * Each body record pairs an identifier in the mythic_moon namespace with one of the textures
    * above. They are assigned in the static block, which runs after the texture field initialisers
    * because it comes later in textual order.
    */
   @Unique
   private static final class_12079.class_10726 MODID_WEREWOLF_BLACK_BODY;
   @Unique
   private static final class_12079.class_10726 MODID_WEREWOLF_WHITE_BODY;
   @Unique
   private static final class_12079.class_10726 MODID_WEREWOLF_GRAY_BODY;
   /**
    * Each patch carries only a body; the three Optional.empty() arguments leave its remaining
    * parts unset.
    */
   @Unique
   private static final class_8685.class_11892 MODID_WEREWOLF_BLACK_PATCH;
   @Unique
   private static final class_8685.class_11892 MODID_WEREWOLF_WHITE_PATCH;
   @Unique
   private static final class_8685.class_11892 MODID_WEREWOLF_GRAY_PATCH;

   @Inject(
      method = {"getSkin"},
      at = {@At("RETURN")},
      cancellable = true
   )
   private void modid$swapWerewolfSkin(CallbackInfoReturnable<class_8685> cir) {
      class_8685 original = cir.getReturnValue();
      // A null result is left as is, since there is nothing to patch.
      if (original == null) {
         return;
      }

      class_742 self = (class_742)(Object)this;
      // Players that do not implement WerewolfAccess keep their original skin.
      if (self instanceof WerewolfAccess access) {
         if (!access.modid$isWerewolfInfected() || !WerewolfUtil.isWerewolfActive(self.method_73183())) {
            return;
         }

         // 1 white, 2 gray; any other choice falls back to black, as WerewolfPlayerModel does.
         class_8685.class_11892 patch = switch (access.modid$getWerewolfSkinChoice()) {
            case 1 -> MODID_WEREWOLF_WHITE_PATCH;
            case 2 -> MODID_WEREWOLF_GRAY_PATCH;
            default -> MODID_WEREWOLF_BLACK_PATCH;
         };
         // Example: a skin choice of 2 selects the gray patch, and the returned skin is the
         // original with its body swapped for graywolf.png.
         cir.setReturnValue(original.method_74883(patch));
      }
   }

   static {
      MODID_WEREWOLF_BLACK_BODY = new class_12079.class_10726(class_2960.method_60655("mythic_moon", "werewolf_black"), MODID_WEREWOLF_BLACK_TEXTURE);
      MODID_WEREWOLF_WHITE_BODY = new class_12079.class_10726(class_2960.method_60655("mythic_moon", "werewolf_white"), MODID_WEREWOLF_WHITE_TEXTURE);
      MODID_WEREWOLF_GRAY_BODY = new class_12079.class_10726(class_2960.method_60655("mythic_moon", "werewolf_gray"), MODID_WEREWOLF_GRAY_TEXTURE);
      MODID_WEREWOLF_BLACK_PATCH = class_8685.class_11892.method_74885(Optional.of(MODID_WEREWOLF_BLACK_BODY), Optional.empty(), Optional.empty(), Optional.empty());
      MODID_WEREWOLF_WHITE_PATCH = class_8685.class_11892.method_74885(Optional.of(MODID_WEREWOLF_WHITE_BODY), Optional.empty(), Optional.empty(), Optional.empty());
      MODID_WEREWOLF_GRAY_PATCH = class_8685.class_11892.method_74885(Optional.of(MODID_WEREWOLF_GRAY_BODY), Optional.empty(), Optional.empty(), Optional.empty());
   }
}
