// Stand-in for Xaero's world map screen: ScreenExclusions knows it by class name.
package xaero.map.gui;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class GuiMap extends Screen {
	public GuiMap() {
		super(Component.literal("Map"));
	}
}
