// Stand-in for REI's screen registry: places the panel beside a 176-pixel content area centred on the screen.
package me.shedaniel.rei.impl.client.registry.screen;

import me.shedaniel.math.Rectangle;
import me.shedaniel.rei.api.client.gui.config.DisplayPanelLocation;

import net.minecraft.client.gui.screens.Screen;

public class ScreenRegistryImpl {
	public <T extends Screen> Rectangle getOverlayBounds(DisplayPanelLocation location, T screen) {
		int contentLeft = (screen.width - 176) / 2;
		int contentRight = contentLeft + 176;
		if (location == DisplayPanelLocation.RIGHT) {
			return new Rectangle(contentRight + 2, screen.width - contentRight - 4);
		}
		return new Rectangle(2, contentLeft - 4);
	}
}
