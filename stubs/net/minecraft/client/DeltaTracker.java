// Stand-in for Minecraft's frame timing, which the HUD is handed.
package net.minecraft.client;

public interface DeltaTracker {
	DeltaTracker ZERO = new DeltaTracker() {
	};
}
