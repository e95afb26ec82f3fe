// Stand-in for Minecraft's text component: literal text, or a key in the game's English names.
package net.minecraft.network.chat;

import java.util.Map;

public record Component(String text, boolean translatable) {
	private static final Map<String, String> EN_US = Map.of("gui.done", "Done");

	public static Component literal(String text) { return new Component(text, false); }
	public static Component translatable(String key) { return new Component(key, true); }
	public String getString() { return translatable ? EN_US.getOrDefault(text, text) : text; }
}
