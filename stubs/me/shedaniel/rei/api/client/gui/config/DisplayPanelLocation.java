// Stand-in for REI's choice of panel side.
package me.shedaniel.rei.api.client.gui.config;

public enum DisplayPanelLocation {
	LEFT, RIGHT
}
