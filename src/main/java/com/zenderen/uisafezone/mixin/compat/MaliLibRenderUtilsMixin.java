/*
 * Moves the x position of malilib HUD text inward by half the width that the safe-zone clamp
 * removes from the GUI-scaled window, pushing left-aligned text right and right-aligned text left.
 */
package com.zenderen.uisafezone.mixin.compat;

import com.zenderen.uisafezone.SafeZoneMath;

import fi.dy.masa.malilib.config.HudAlignment;
import fi.dy.masa.malilib.render.GuiContext;

import java.util.List;

import net.minecraft.client.Minecraft;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/**
 * Shifts malilib HUD text inward by the safe-zone margin, depending on whether it is
 * aligned to the left or right edge of the screen.
 */
@Mixin(targets = "fi.dy.masa.malilib.render.RenderUtils")
public abstract class MaliLibRenderUtilsMixin {
    /**
     * Runs when the local x is stored inside renderText, so the rest of that method uses the
     * adjusted value.
     */
    @ModifyVariable(method = "renderText(Lfi/dy/masa/malilib/render/GuiContext;IIDIILfi/dy/masa/malilib/config/HudAlignment;ZZZLjava/util/List;)I", at = @At("STORE"), name = "x")
    private static int uisz$adjustHudX(int x, GuiContext ctx, int xOff, int yOff, double scale, int textColor, int bgColor, HudAlignment alignment, boolean useBackground, boolean useShadow, boolean useStatusShift, List<String> lines) {
        int realWidth = Minecraft.getInstance().getWindow().getGuiScaledWidth();
        int clampedWidth = SafeZoneMath.clampWidth(realWidth, Minecraft.getInstance().getWindow().getGuiScaledHeight());
        // For example, a width of 500 clamped to 400 gives a margin of 50 on each side.
        int margin = (realWidth - clampedWidth) / 2;

        if (margin <= 0) return x;

        // Divides by the text scale, so a margin of 50 at scale 2.0 gives a shift of 25.
        int scaledMargin = (int) Math.round(margin / scale);

        if (alignment == HudAlignment.TOP_LEFT || alignment == HudAlignment.BOTTOM_LEFT) {
            return x + scaledMargin;
        } else if (alignment == HudAlignment.TOP_RIGHT || alignment == HudAlignment.BOTTOM_RIGHT) {
            return x - scaledMargin;
        }

        // Any other alignment keeps its x unchanged.
        return x;
    }
}
