/*
 * Gives infected players a stronger result for finishing a stack that WerewolfFood.isRawMeat
 * accepts. The HEAD hook stores that check in a per-stack flag. The RETURN hook of the same call
 * reads the flag and then adjusts the two values on the player's class_1702.
 */
package com.example.mixin;

import com.example.werewolf.WerewolfAccess;
import com.example.werewolf.WerewolfFood;
import com.example.werewolf.WerewolfUtil;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1702;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1799.class)
public abstract class ItemStackWerewolfMixin {
    /**
     * The flag is overwritten at the start of every finishUsingItem call, so the RETURN hook reads
     * the result for the current call.
     */
    @Unique
    private boolean modid$rawMeat;

    /**
     * Eating takes the item before RETURN, so whether the stack is raw meat is noted here.
     */
    @Inject(method = "finishUsingItem", at = @At("HEAD"))
    private void modid$noteRawMeat(class_1937 level,
                                   class_1309 entity,
                                   CallbackInfoReturnable<class_1799> cir) {
        this.modid$rawMeat = WerewolfFood.isRawMeat((class_1799) (Object) this);
    }

    @Inject(method = "finishUsingItem", at = @At("RETURN"))
    private void modid$boostRawMeat(class_1937 level,
                                    class_1309 entity,
                                    CallbackInfoReturnable<class_1799> cir) {
        // Non-players, players without WerewolfAccess and uninfected players return before the
        // flag is read.
        if (!(entity instanceof class_1657 player)) {
            return;
        }
        if (!(player instanceof WerewolfAccess access) || !access.modid$isWerewolfInfected()) {
            return;
        }
        if (!this.modid$rawMeat) {
            return;
        }
        class_1702 foodData = player.method_7344();
        // With werewolf form active, both values are set to 20. Otherwise they are only raised to
        // minimums of 14 and 10.0, never lowered: an int of 8 becomes 14, while 17 stays 17.
        if (WerewolfUtil.isWerewolfActive(level)) {
            foodData.method_7580(20);
            foodData.method_7581(20.0f);
        } else {
            foodData.method_7580(Math.max(foodData.method_7586(), 14));
            foodData.method_7581(Math.max(foodData.method_7589(), 10.0f));
        }
    }
}
