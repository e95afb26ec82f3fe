// Stand-in for REI's compat GuiGraphics: a renderer of its own, built over the game's.
package me.shedaniel.rei.api.client.gui.compat;

import net.minecraft.client.gui.GuiGraphicsExtractor;

public class GuiGraphics extends GuiGraphicsExtractor {
	public GuiGraphics(GuiGraphicsExtractor extractor) {
		super(extractor.guiWidth(), extractor.guiHeight());
	}
}
