// Stand-in for Minecraft's mouse handler: window positions turned into GUI coordinates for the open screen.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

public class MouseHandler {
	public static double getScaledXPos(Window window, double xpos) { return xpos * window.getGuiScaledWidth() / window.getWidth(); }
	public static double getScaledYPos(Window window, double ypos) { return ypos * window.getGuiScaledHeight() / window.getHeight(); }

	public void onPress(double xpos, double ypos) {
		Window window = Minecraft.getInstance().getWindow();
		Minecraft.getInstance().gui.screen().mouseClicked(getScaledXPos(window, xpos), getScaledYPos(window, ypos));
	}
}
