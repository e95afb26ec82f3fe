// Stand-in for malilib's drawing context over the game's GUI renderer.
package fi.dy.masa.malilib.render;

import net.minecraft.client.gui.GuiGraphicsExtractor;

public record GuiContext(GuiGraphicsExtractor extractor) {
}
