// Stand-in for REI's rectangle.
package me.shedaniel.math;

public class Rectangle {
	public int x;
	public int width;

	public Rectangle(int x, int width) {
		this.x = x;
		this.width = width;
	}
}
