/*
 * Client entry point. It loads the safe zone config, registers an unbound settings key in its own
 * category, and registers the chat commands. A tick handler consumes key presses and opens the
 * settings screen only while no other screen is shown.
 */
package com.zenderen.uisafezone;

import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.resources.Identifier;

import org.lwjgl.glfw.GLFW;

public class UiSafeZoneClient implements ClientModInitializer {
	public static final String MOD_ID = "ui_safe_zone";

	private static KeyMapping settingsKey;

	@Override
	public void onInitializeClient() {
		// Loads the saved mode before the key, commands or tick handler can read or change it.
		SafeZoneConfig.load();

		KeyMapping.Category category = KeyMapping.Category.register(
				Identifier.fromNamespaceAndPath(MOD_ID, MOD_ID));
		settingsKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
				"key.ui_safe_zone.settings", InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_UNKNOWN, category));

		// client-side chat commands (Fabric Client Command API)
		SafeZoneCommands.register();

		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// Every buffered press is consumed, including ones ignored because a screen is open,
			// so they don't pile up for later ticks.
			while (settingsKey.consumeClick()) {
				if (client.gui.screen() == null) {
					openSettingsScreen(null);
				}
			}
		});
	}

	/**
	 * Opens the settings screen on top of {@code parent}. Called from the keybind and
	 * the chat command.
	 */
	public static void openSettingsScreen(Screen parent) {
		// The new screen shows parent again when closed; both callers pass null.
		Minecraft.getInstance().setScreenAndShow(new SafeZoneConfigScreen(parent));
	}
}
