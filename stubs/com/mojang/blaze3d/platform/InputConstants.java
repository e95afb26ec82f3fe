// Stand-in for Minecraft's input constants: the kinds of key a mapping can name.
package com.mojang.blaze3d.platform;

public final class InputConstants {
	public enum Type {
		KEYSYM
	}
}
