// Stand-in for Minecraft's F3 overlay: draws a column of lines at the left or right edge.
package net.minecraft.client.gui.components;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;

public class DebugScreenOverlay {
	public void extractLines(GuiGraphicsExtractor gui, List<String> lines, boolean leftSide) {
		Font font = Minecraft.getInstance().font;
		for (int i = 0; i < lines.size(); i++) {
			String line = lines.get(i);
			int left = leftSide ? 2 : gui.guiWidth() - 2 - font.width(line);
			gui.text(line, left, 2 + 9 * i);
		}
	}
}
