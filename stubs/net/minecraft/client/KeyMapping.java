// Stand-in for Minecraft's key mapping: a named key that can be bound, and the presses it has queued.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

import org.lwjgl.glfw.GLFW;

public class KeyMapping {
	public static final Map<String, KeyMapping> ALL = new HashMap<>();
	private final String name;
	private final Category category;
	private int key;
	private int clickCount;

	/**
	 * The input type is ignored here, whereas Minecraft builds the stored key from the type and
	 * the code.
	 */
	public KeyMapping(String name, InputConstants.Type type, int key, Category category) {
		this.name = name;
		this.key = key;
		this.category = category;
	}

	public static void click(int key) { ALL.values().stream().filter(mapping -> mapping.key == key).forEach(mapping -> mapping.clickCount++); }
	public String getName() { return name; }
	public Category getCategory() { return category; }
	public boolean isUnbound() { return key == GLFW.GLFW_KEY_UNKNOWN; }
	public void setKey(int key) { this.key = key; }

	public boolean consumeClick() {
		if (clickCount == 0) {
			return false;
		}
		clickCount--;
		return true;
	}

	public record Category(Identifier id) {
		public static Category register(Identifier id) { return new Category(id); }
	}
}
