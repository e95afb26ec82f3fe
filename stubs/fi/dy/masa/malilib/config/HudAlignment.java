// Stand-in for malilib's HUD text alignment.
package fi.dy.masa.malilib.config;

public enum HudAlignment {
	TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT, CENTER
}
