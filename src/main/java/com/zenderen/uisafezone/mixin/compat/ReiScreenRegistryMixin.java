package com.zenderen.uisafezone.mixin.compat;

import com.zenderen.uisafezone.SafeZoneMath;
import com.zenderen.uisafezone.ScreenExclusions;
import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import me.shedaniel.math.Rectangle;
import me.shedaniel.rei.api.client.gui.config.DisplayPanelLocation;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/**
 * Constrains REI display panels so they stay within the safe zone instead of overflowing on wide screens.
 */
@Mixin(targets = "me.shedaniel.rei.impl.client.registry.screen.ScreenRegistryImpl")
public abstract class ReiScreenRegistryMixin {
    @ModifyReturnValue(method = "getOverlayBounds(Lme/shedaniel/rei/api/client/gui/config/DisplayPanelLocation;Lnet/minecraft/client/gui/screens/Screen;)Lme/shedaniel/math/Rectangle;", at = @At("RETURN"))
    private <T extends Screen> Rectangle uisz$constrainOverlayBounds(Rectangle bounds, DisplayPanelLocation location, T screen) {
        // Early exit if the panel is disabled or missing
        if (bounds.width <= 0) return bounds;

        int realWidth = Minecraft.getInstance().getWindow().getGuiScaledWidth();
        int clampedWidth = SafeZoneMath.clampWidth(realWidth, Minecraft.getInstance().getWindow().getGuiScaledHeight());
        int margin = (realWidth - clampedWidth) / 2;

        if (margin <= 0) return bounds;

        // If the screen is in the exclusion list,
        // we "clamp" the bounds to be strictly inside the safe zone.
        if (ScreenExclusions.isExcluded(screen)) {
            // Right panels keep x and only lose width. Left panels move right and shrink. Width
            // never goes below zero.
            if (location == DisplayPanelLocation.RIGHT) {
                // Anchored to the right: shrink the width so the right edge stays inside the safe zone.
                bounds.width = Math.max(0, bounds.width - margin);
            } else {
                // Anchored to the left: move x past the margin
                bounds.x += margin;
                // and shrink width by the margin so we don't touch the right edge.
                bounds.width = Math.max(0, bounds.width - margin);
            }
        } else if (location == DisplayPanelLocation.RIGHT) {
            // Fit the right panel between the screen content and the safe-zone edge, with a small padding
            int screenBoundsMaxX = bounds.x - 2;
            // Spans from two pixels left of x to four short of the safe edge: x 400, clamped width
            // 560 gives 560 - 398 - 4 = 158.
            bounds.width = Math.max(0, clampedWidth - screenBoundsMaxX - 4);
        }

        // The same Rectangle is changed in place and returned. Left panels on screens that are not
        // excluded keep their bounds.
        return bounds;
    }
}
