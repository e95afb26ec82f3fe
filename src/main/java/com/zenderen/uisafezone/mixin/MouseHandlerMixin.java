package com.zenderen.uisafezone.mixin;

import com.zenderen.uisafezone.SafeZoneMath;
import com.zenderen.uisafezone.ScreenExclusions;
import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.Minecraft;
import net.minecraft.client.MouseHandler;
import net.minecraft.client.gui.screens.Screen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Shifts the scaled mouse X position by the same margin that
 * {@code ScreenRenderOffsetMixin} applies to screen rendering, so hover and clicks line
 * up with what is drawn.
 *
 * <p>Only applies while a screen is open that is not excluded by
 * {@link ScreenExclusions}.
 */
@Mixin(MouseHandler.class)
public abstract class MouseHandlerMixin {
	@Inject(method = "getScaledXPos(Lcom/mojang/blaze3d/platform/Window;D)D",
			at = @At("RETURN"), cancellable = true)
	private static void uisz$adjustScaledX(Window window, double xpos, CallbackInfoReturnable<Double> cir) {
		// Exclusion must match ScreenRenderOffsetMixin, or the cursor would shift on screens drawn
		// unshifted.
		Screen currentScreen = Minecraft.getInstance().gui.screen();
		if (currentScreen == null || ScreenExclusions.isExcluded(currentScreen)) {
			return;
		}
		int realWidth = window.getGuiScaledWidth();
		int clampedWidth = SafeZoneMath.clampWidth(realWidth, window.getGuiScaledHeight());
		// Fractional like the render translation, e.g. 801 clamped to 600 gives 100.5 in both.
		double offset = (realWidth - clampedWidth) / 2.0;
		if (offset > 0) {
			// Subtracting maps the cursor back into the unshifted layout coordinates that widgets
			// test against.
			cir.setReturnValue(cir.getReturnValue() - offset);
		}
	}
}
