// Stand-in for Minecraft's window: its size in pixels and the GUI scale.
package com.mojang.blaze3d.platform;

public class Window {
	private final int guiScale = 2;
	private int width = 1920;
	private int height = 1080;

	public int getWidth() { return width; }
	public int getHeight() { return height; }
	public int getGuiScaledWidth() { return (int) Math.ceil(width / (double) guiScale); }
	public int getGuiScaledHeight() { return (int) Math.ceil(height / (double) guiScale); }

	public void setSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
