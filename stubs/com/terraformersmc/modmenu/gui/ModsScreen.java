// Stand-in for Mod Menu's mod list: its Configure button opens the screen from the mod's modmenu entrypoint.
package com.terraformersmc.modmenu.gui;

import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ModsScreen extends Screen {
	public ModsScreen() { super(Component.literal("Mods")); }

	public void configure() {
		ModMenuApi api = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0);
		minecraft.setScreenAndShow(api.getModConfigScreenFactory().create(this));
	}
}
