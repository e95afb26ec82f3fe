// Stand-in for Minecraft's client player: keeps the system messages shown to it.
package net.minecraft.client.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class LocalPlayer {
	public final List<Component> messages = new ArrayList<>();

	public void sendSystemMessage(Component message) { messages.add(message); }
}
