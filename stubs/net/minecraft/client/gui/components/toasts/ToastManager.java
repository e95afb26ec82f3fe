// Stand-in for Minecraft's toast manager: 160-pixel toasts stacked down from the top right corner.
package net.minecraft.client.gui.components.toasts;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor;

public class ToastManager {
	private final List<String> toasts = new ArrayList<>();

	public void addToast(String title) { toasts.add(title); }

	public void extractRenderState(GuiGraphicsExtractor gui) {
		int screenWidth = gui.guiWidth();
		toasts.forEach(toast -> gui.text(toast, screenWidth - 160, 32 * toasts.indexOf(toast)));
	}
}
