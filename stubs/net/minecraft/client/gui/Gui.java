// Stand-in for Minecraft's HUD: the open screen and the status effect icons.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.screens.Screen;

public class Gui {
	public final List<String> effects = new ArrayList<>();
	private Screen screen;

	public Screen screen() { return screen; }
	public void setScreen(Screen screen) { this.screen = screen; }

	public void extractEffects(GuiGraphicsExtractor gui, DeltaTracker deltaTracker) {
		for (int i = 0; i < effects.size(); i++) {
			gui.text(effects.get(i), gui.guiWidth() - 25 * (i + 1), 1);
		}
	}
}
