// Stand-in for Minecraft's chat screen: the input box along the bottom.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.components.EditBox;
import net.minecraft.network.chat.Component;

public class ChatScreen extends Screen {
	protected EditBox input;

	public ChatScreen() { super(Component.literal("Chat")); }
	@Override protected void init() { input = new EditBox(4); }
}
