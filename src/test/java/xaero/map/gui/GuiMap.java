package xaero.map.gui;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

// A screen under the class name that ScreenExclusions lists.
public class GuiMap extends Screen {
	public GuiMap() {
		super(Component.literal("Map"));
	}
}
