// Stand-in for Minecraft's text field: only where it sits.
package net.minecraft.client.gui.components;

public class EditBox {
	private int x;

	public EditBox(int x) { this.x = x; }
	public int getX() { return x; }
	public void setX(int x) { this.x = x; }
}
