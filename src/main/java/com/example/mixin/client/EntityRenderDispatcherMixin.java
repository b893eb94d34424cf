/*
 * Swaps the entity render dispatcher's player renderers for werewolf-capable ones and sends active
 * werewolves to one dedicated renderer. On each resource reload, the shadowed dispatcher fields
 * are bundled into a renderer context and a werewolf renderer is built. Glow masks and opaque
 * textures are prepared from the new resource manager, and the player renderer map is replaced
 * with two WerewolfAvatarRenderer instances keyed by the two class_7920 values. At its head,
 * getRenderer checks avatar render states and returns the stored werewolf renderer when the entity
 * behind the state is an infected player whose werewolf state is active.
 */
package com.example.mixin.client;

import com.example.werewolf.WerewolfAccess;
import com.example.werewolf.WerewolfUtil;
import com.example.werewolf.client.WerewolfAvatarRenderer;
import com.example.werewolf.client.WerewolfGlowmaskManager;
import com.example.werewolf.client.WerewolfOpaqueTextureManager;

import java.util.Map;
import java.util.function.Supplier;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10017;
import net.minecraft.class_10055;
import net.minecraft.class_1007;
import net.minecraft.class_10201;
import net.minecraft.class_10442;
import net.minecraft.class_11697;
import net.minecraft.class_11786;
import net.minecraft.class_1297;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_330;
import net.minecraft.class_3300;
import net.minecraft.class_5599;
import net.minecraft.class_5617;
import net.minecraft.class_742;
import net.minecraft.class_776;
import net.minecraft.class_7920;
import net.minecraft.class_897;
import net.minecraft.class_898;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin({class_898.class})
public class EntityRenderDispatcherMixin {
   @Shadow
   @Final
   private class_10442 field_55289;
   @Shadow
   @Final
   private class_330 field_53188;
   @Shadow
   @Final
   private class_776 field_38886;
   @Shadow
   @Final
   private class_11697 field_61796;
   @Shadow
   @Final
   private class_327 field_4689;
   @Shadow
   @Final
   private Supplier<class_5599> field_27760;
   @Shadow
   @Final
   private class_10201 field_55290;
   @Shadow
   @Final
   private class_11786 field_62254;
   // This field is not final, so the reload injection can assign a new map to it.
   @Shadow
   private Map<class_7920, class_1007<class_742>> field_4687;
   // The context and renderer are stored per dispatcher and stay null until the first reload has
   // completed.
   @Unique
   private class_5617.class_5618 mythic_moon$context;
   @Unique
   private WerewolfAvatarRenderer mythic_moon$werewolfRenderer;

      @Inject(
         method = {"onResourceManagerReload"},
         at = {@At("TAIL")}
      )
   private void mythic_moon$replacePlayerRenderers(class_3300 resourceManager, CallbackInfo ci) {
      this.mythic_moon$context = new class_5617.class_5618((class_898)(Object)this, this.field_55289, this.field_53188, this.field_38886, resourceManager, this.field_27760.get(), this.field_55290, this.field_61796, this.field_4689, this.field_62254);
      this.mythic_moon$werewolfRenderer = new WerewolfAvatarRenderer(this.mythic_moon$context, false);
      // Glow masks and opaque textures are prepared from the same resource manager as the context,
      // before the new renderers are placed in the map.
      WerewolfGlowmaskManager.ensureGlowmasks(resourceManager);
      WerewolfOpaqueTextureManager.ensureOpaqueTextures(resourceManager);
      // Map.of gives an unmodifiable map. The first key maps to the same renderer stored in
      // mythic_moon$werewolfRenderer, and the second key maps to a fresh renderer built with true.
      this.field_4687 = Map.of(class_7920.field_41123, this.mythic_moon$werewolfRenderer, class_7920.field_41122, new WerewolfAvatarRenderer(this.mythic_moon$context, true));
   }

   @Inject(
      method = {"getRenderer(Lnet/minecraft/client/renderer/entity/state/EntityRenderState;)Lnet/minecraft/client/renderer/entity/EntityRenderer;"},
      at = {@At("HEAD")},
      cancellable = true
   )
   private void mythic_moon$overridePlayerRenderer(class_10017 renderState, CallbackInfoReturnable<class_897<?, ?>> cir) {
      if (renderState instanceof class_10055 avatarRenderState) {
         if (this.mythic_moon$werewolfRenderer == null) {
            return;
         }

         class_310 minecraft = class_310.method_1551();
         if (minecraft.field_1687 == null) {
            return;
         }

         // The render state only holds an id, so the entity is looked up again in the client level
         // to read its werewolf data.
         class_1297 entity = minecraft.field_1687.method_8469(avatarRenderState.field_53528);
         if (!(entity instanceof class_742 player)) {
            return;
         }

         if (player instanceof WerewolfAccess access) {
            if (!access.modid$isWerewolfInfected() || !WerewolfUtil.isWerewolfActive(player.method_73183())) {
               return;
            }

            // Only the renderer under the first map key is returned here, whichever key the player
            // would otherwise have used.
            cir.setReturnValue(this.mythic_moon$werewolfRenderer);
         }
      }
   }
}
