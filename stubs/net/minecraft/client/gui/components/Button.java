// Stand-in for Minecraft's button: a labelled box that runs its handler when pressed.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

public class Button {
	private final Component message;
	private final OnPress onPress;
	private int x;
	private int y;
	private int width = 150;
	private int height = 20;

	private Button(Component message, OnPress onPress) {
		this.message = message;
		this.onPress = onPress;
	}

	public static Builder builder(Component message, OnPress onPress) { return new Builder(new Button(message, onPress)); }
	public boolean isMouseOver(double mouseX, double mouseY) { return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height; }
	public void onPress() { onPress.onPress(this); }

	/**
	 * Only the centred label is recorded, while the real button also draws its background sprite.
	 */
	public void extractRenderState(GuiGraphicsExtractor gui) {
		gui.centeredText(Minecraft.getInstance().font, message, x + width / 2, y + (height - 8) / 2, 0xFFFFFFFF);
	}

	public interface OnPress {
		void onPress(Button button);
	}

	public record Builder(Button button) {
		public Button build() { return button; }

		public Builder pos(int x, int y) {
			button.x = x;
			button.y = y;
			return this;
		}

		public Builder size(int width, int height) {
			button.width = width;
			button.height = height;
			return this;
		}
	}
}
