/*
 * Moves Gui's status-effect overlay left by the safe-zone margin while it draws. The HEAD hook
 * pushes the pose and shifts it, and the RETURN hook pops it again. Both hooks derive the margin
 * separately from the graphics size, so they must agree for the push and the pop to pair up.
 */
package com.zenderen.uisafezone.mixin;

import com.zenderen.uisafezone.SafeZoneMath;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphicsExtractor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Gui.class)
public abstract class EffectsOverlayMixin {
    @Inject(method = "extractEffects", at = @At("HEAD"))
    private void uisz$pushOffset(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker, CallbackInfo ci) {
        float margin = uisz$margin(graphics);
        if (margin > 0.0f) {
            graphics.pose().pushMatrix();
            // The shift moves everything drawn in this method left by the full margin, so content
            // at the right edge ends up inside the clamped width.
            graphics.pose().translate(-margin, 0.0f);
        }
    }

    @Inject(method = "extractEffects", at = @At("RETURN"))
    private void uisz$popOffset(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker, CallbackInfo ci) {
        // The margin is recomputed rather than stored, so it must match the HEAD value or the pose
        // stack will be left unbalanced.
        if (uisz$margin(graphics) > 0.0f) {
            graphics.pose().popMatrix();
        }
    }

    // Half of the width cut away on each side by the safe zone.
    private static float uisz$margin(GuiGraphicsExtractor graphics) {
        int realWidth = graphics.guiWidth();
        int clampedWidth = SafeZoneMath.clampWidth(realWidth, graphics.guiHeight());
        // Dividing the difference by two gives one side's share, e.g. width 480 clamped to 400
        // gives 40.
        return (realWidth - clampedWidth) / 2.0f;
    }
}
