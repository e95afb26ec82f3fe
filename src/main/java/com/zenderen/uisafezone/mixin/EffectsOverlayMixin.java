package com.zenderen.uisafezone.mixin;

import com.zenderen.uisafezone.SafeZoneMath;

import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_329.class)
public abstract class EffectsOverlayMixin {
    @Inject(method = "method_1765", at = @At("HEAD"))
    private void uisz$pushOffset(class_332 graphics, class_9779 deltaTracker, CallbackInfo ci) {
        float margin = uisz$margin(graphics);
        if (margin > 0.0f) {
            graphics.method_51448().pushMatrix();
            // Shifts drawing left by that margin.
            graphics.method_51448().translate(-margin, 0.0f);
        }
    }

    @Inject(method = "method_1765", at = @At("RETURN"))
    private void uisz$popOffset(class_332 graphics, class_9779 deltaTracker, CallbackInfo ci) {
        // Pops only when HEAD pushed; the margin is recomputed here, so both hooks must see the
        // same width and height or the stack unbalances.
        if (uisz$margin(graphics) > 0.0f) {
            graphics.method_51448().popMatrix();
        }
    }

    // Half of the width cut away on each side by the safe zone.
    private static float uisz$margin(class_332 graphics) {
        int realWidth = graphics.method_51421();
        int clampedWidth = SafeZoneMath.clampWidth(realWidth, graphics.method_51443());
        // Width 1000 clamped to 800 gives a margin of 100.
        return (realWidth - clampedWidth) / 2.0f;
    }
}
