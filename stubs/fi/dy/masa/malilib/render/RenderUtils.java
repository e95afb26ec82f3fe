// Stand-in for malilib's render utilities: HUD text lines placed by their alignment and drawn scaled.
package fi.dy.masa.malilib.render;

import fi.dy.masa.malilib.config.HudAlignment;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;

public class RenderUtils {
	/**
	 * This stub ignores the colour, background and shadow arguments, which malilib's own method
	 * draws with.
	 */
	public static int renderText(GuiContext ctx, int xOff, int yOff, double scale, int textColor, int bgColor, HudAlignment alignment, boolean useBackground, boolean useShadow, boolean useStatusShift, List<String> lines) {
		GuiGraphicsExtractor gui = ctx.extractor();
		Font font = Minecraft.getInstance().font;
		int scaledWidth = (int) (gui.guiWidth() / scale);
		int y = yOff;
		gui.pose().pushMatrix();
		gui.pose().scale((float) scale);
		for (String line : lines) {
			int x = switch (alignment) {
				case TOP_RIGHT, BOTTOM_RIGHT -> scaledWidth - font.width(line) - xOff;
				case CENTER -> (scaledWidth - font.width(line)) / 2 + xOff;
				default -> xOff;
			};
			gui.text(line, x, y);
			y += 10;
		}
		gui.pose().popMatrix();
		return y - yOff;
	}
}
