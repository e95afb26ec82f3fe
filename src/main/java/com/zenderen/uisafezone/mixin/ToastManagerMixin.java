package com.zenderen.uisafezone.mixin;

import com.zenderen.uisafezone.SafeZoneMath;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.toasts.ToastManager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/**
 * Keeps toast popups (advancements, recipe unlocks, etc.) inside the safe zone. Vanilla
 * positions toasts using {@code extractRenderState}'s {@code screenWidth} local, so we
 * pull its right edge in by the safe zone margin before it's used.
 */
@Mixin(ToastManager.class)
public abstract class ToastManagerMixin {
	/**
	 * With no name given, ordinal 0 selects the first int local stored, which must be screenWidth.
	 */
	@ModifyVariable(method = "extractRenderState", at = @At(value = "STORE", ordinal = 0))
	private int uisz$clampToastScreenWidth(int screenWidth, GuiGraphicsExtractor extractor) {
		int clampedWidth = SafeZoneMath.clampWidth(screenWidth, extractor.guiHeight());
		int offset = (screenWidth - clampedWidth) / 2;
		// Only the right edge moves in by one margin, e.g. 800 clamped to 600 becomes 700. With no
		// clamp the offset is 0 and the width is unchanged.
		return screenWidth - offset;
	}
}
