package com.zenderen.uisafezone.mixin;

import com.zenderen.uisafezone.SafeZoneMath;
import com.zenderen.uisafezone.ScreenExclusions;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Wraps whole-screen rendering in a horizontal translation by the safe zone margin. The
 * paired {@link MouseHandlerMixin} applies the same offset to mouse input, so hover and
 * click stay aligned with what you see.
 *
 * <p>Screens excluded by {@link ScreenExclusions} are left untouched.
 */
@Mixin(Screen.class)
public abstract class ScreenRenderOffsetMixin {
	@Inject(method = "extractRenderStateWithTooltipAndSubtitles", at = @At("HEAD"))
	private void uisz$pushOffset(GuiGraphicsExtractor gui, int mouseX, int mouseY, float partial, CallbackInfo ci) {
		// The cast goes through Object because the mixin class is not a Screen at compile time.
		if (ScreenExclusions.isExcluded((Screen) (Object) this)) {
			return;
		}
		// Push and pop stay paired only because both hooks compute the same exclusion and margin.
		// Anything that changes either between HEAD and TAIL would unbalance the matrix stack.
		float leftMargin = uisz$margin(gui);
		if (leftMargin > 0f) {
			gui.pose().pushMatrix();
			gui.pose().translate(leftMargin, 0f);
		}
	}

	@Inject(method = "extractRenderStateWithTooltipAndSubtitles", at = @At("TAIL"))
	private void uisz$popOffset(GuiGraphicsExtractor gui, int mouseX, int mouseY, float partial, CallbackInfo ci) {
		if (ScreenExclusions.isExcluded((Screen) (Object) this)) {
			return;
		}
		if (uisz$margin(gui) > 0f) {
			gui.pose().popMatrix();
		}
	}

	/**
	 * Lays out screens that are not excluded in the clamped width, the area that the offsets
	 * above and in {@link MouseHandlerMixin} center on the window.
	 */
	@ModifyVariable(method = "init(II)V", at = @At("HEAD"), argsOnly = true, ordinal = 0)
	private int uisz$clampLayoutWidth(int width, int windowWidth, int height) {
		if (ScreenExclusions.isExcluded((Screen) (Object) this)) {
			return width;
		}
		return SafeZoneMath.clampWidth(width, height);
	}

	/**
	 * Float halving keeps a half-pixel margin, e.g. 801 clamped to 600 gives 100.5.
	 */
	private static float uisz$margin(GuiGraphicsExtractor gui) {
		int realWidth = gui.guiWidth();
		int clampedWidth = SafeZoneMath.clampWidth(realWidth, gui.guiHeight());
		return (realWidth - clampedWidth) / 2f;
	}
}
