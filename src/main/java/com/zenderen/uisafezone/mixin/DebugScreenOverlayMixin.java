package com.zenderen.uisafezone.mixin;

import com.zenderen.uisafezone.SafeZoneMath;

import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.DebugScreenOverlay;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/**
 * Shifts the F3 debug text columns inward so they stay inside the safe zone, by
 * adjusting the {@code left} local computed in {@code extractLines}.
 */
@Mixin(DebugScreenOverlay.class)
public abstract class DebugScreenOverlayMixin {
	/**
	 * Targets the store to the local named left. The trailing parameters mirror the arguments of
	 * extractLines and must match its signature.
	 */
	@ModifyVariable(method = "extractLines", at = @At("STORE"), name = "left")
	private int uisz$adjustDebugLeft(int left, GuiGraphicsExtractor gui, List<String> strings, boolean left_half) {
		int realWidth = gui.guiWidth();
		int clampedWidth = SafeZoneMath.clampWidth(realWidth, gui.guiHeight());
		// Integer halving, e.g. 801 clamped to 600 gives 100.
		int offset = (realWidth - clampedWidth) / 2;
		if (offset <= 0) {
			return left;
		}
		// left column sits at low x (shift right into the clamped area)
		// right column sits at high x (shift left)
		return left_half ? left + offset : left - offset;
	}
}
