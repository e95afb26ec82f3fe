package com.zenderen.uisafezone;

/**
 * Shared width-clamp math used by the offset mixins, so the chat input, screen UI,
 * debug HUD and toasts all use the same safe zone.
 *
 * <p>The clamp only limits width; callers center the clamped area horizontally.
 */
public final class SafeZoneMath {
	private SafeZoneMath() {}

	/**
	 * The clamped UI width for a given window. When the mode has no target ratio, the
	 * height is not positive, or the real aspect is not wider than the target, returns
	 * the full window width.
	 */
	public static int clampWidth(int windowWidth, int windowHeight) {
		double targetRatio = SafeZoneConfig.get().mode.targetRatio;
		// A non-positive ratio means no clamp. The height check also prevents dividing by zero.
		if (targetRatio <= 0 || windowHeight <= 0) {
			return windowWidth;
		}
		double currentRatio = (double) windowWidth / windowHeight;
		// The result never exceeds windowWidth. E.g. a 2.0 target on a 3000x1000 window (ratio
		// 3.0) gives 2000.
		if (currentRatio > targetRatio) {
			return (int) Math.round(windowHeight * targetRatio);
		}
		return windowWidth;
	}
}
