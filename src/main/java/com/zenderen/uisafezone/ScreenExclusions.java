package com.zenderen.uisafezone;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;

/**
 * Centralized policy for which {@link Screen}s should NOT receive our offset
 * transforms (mouse and render).
 *
 * <p>Excluded are all {@link AbstractContainerScreen}s and the screens listed by
 * class name in {@link #EXCLUDED_SCREEN_CLASS_NAMES}.
 */
public final class ScreenExclusions {
	private ScreenExclusions() {}

	/**
	 * Fully-qualified class names of screens that should never get our offsetting.
	 * Currently: Xaero's world map screen.
	 */
	private static final String[] EXCLUDED_SCREEN_CLASS_NAMES = {
			"xaero.map.gui.GuiMap",
	};

	/**
	 * True if {@code screen} must be left untouched by the offset mixins. Subclasses of
	 * {@link AbstractContainerScreen} are caught by type; the name list is matched
	 * against the exact runtime class.
	 */
	public static boolean isExcluded(Screen screen) {
		// Checked by type first, so any container subclass is excluded without a name entry.
		if (screen instanceof AbstractContainerScreen) return true;
		// Exact name match: subclasses of listed screens are not caught. Matching by string needs
		// no compile-time dependency on the other mod.
		String cls = screen.getClass().getName();
		for (String name : EXCLUDED_SCREEN_CLASS_NAMES) {
			if (name.equals(cls)) return true;
		}
		return false;
	}
}
