// Stand-in for Minecraft's screen: size, widgets laid out in init, clicks and drawing.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public abstract class Screen {
	protected final Minecraft minecraft = Minecraft.getInstance();
	protected final Font font = minecraft.font;
	protected final Component title;
	public int width;
	public int height;
	private final List<Button> renderables = new ArrayList<>();

	protected Screen(Component title) { this.title = title; }
	protected void init() { }
	public void resize(int width, int height) { init(width, height); }
	public void onClose() { minecraft.setScreenAndShow(null); }

	public void init(int width, int height) {
		this.width = width;
		this.height = height;
		renderables.clear();
		init();
	}

	protected <T extends Button> T addRenderableWidget(T widget) {
		renderables.add(widget);
		return widget;
	}

	/**
	 * A click reaches the first button under the pointer, with no mouse button passed and no
	 * result returned.
	 */
	public void mouseClicked(double mouseX, double mouseY) {
		renderables.stream().filter(widget -> widget.isMouseOver(mouseX, mouseY)).findFirst().ifPresent(Button::onPress);
	}

	public void extractRenderState(GuiGraphicsExtractor gui, int mouseX, int mouseY, float partial) {
		renderables.forEach(widget -> widget.extractRenderState(gui));
	}

	public void extractRenderStateWithTooltipAndSubtitles(GuiGraphicsExtractor gui, int mouseX, int mouseY, float partial) {
		extractRenderState(gui, mouseX, mouseY, partial);
	}
}
