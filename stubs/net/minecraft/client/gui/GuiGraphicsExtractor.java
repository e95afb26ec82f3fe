// Stand-in for Minecraft's GUI renderer: records where each text is drawn through the pose.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

public class GuiGraphicsExtractor {
	public final List<Draw> draws = new ArrayList<>();
	private final Matrix3x2fStack pose = new Matrix3x2fStack(16);
	private final int guiWidth;
	private final int guiHeight;

	public GuiGraphicsExtractor(int guiWidth, int guiHeight) {
		this.guiWidth = guiWidth;
		this.guiHeight = guiHeight;
	}

	public Matrix3x2fStack pose() { return pose; }
	public int guiWidth() { return guiWidth; }
	public int guiHeight() { return guiHeight; }

	public void text(String text, int x, int y) {
		Vector2f at = pose.transformPosition(x, y, new Vector2f());
		draws.add(new Draw(text, at.x, at.y));
	}

	/**
	 * The color argument is ignored here, while the real renderer draws the text in it.
	 */
	public void centeredText(Font font, Component text, int x, int y, int color) {
		text(text.getString(), x - font.width(text.getString()) / 2, y);
	}

	public record Draw(String text, float x, float y) {
		@Override
		public String toString() { return text + " @ " + x + ", " + y; }
	}
}
