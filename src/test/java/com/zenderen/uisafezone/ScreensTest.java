package com.zenderen.uisafezone;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.terraformersmc.modmenu.gui.ModsScreen;
import com.zenderen.uisafezone.SafeZoneConfig.Mode;

import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor.Draw;
import net.minecraft.client.gui.screens.ChatScreen;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

// Jobs 4 to 8: the settings key, screen and Mod Menu, and screens, mouse and chat input in the safe zone.
class ScreensTest {
	private final Minecraft minecraft = Minecraft.getInstance();
	private final KeyMapping key = KeyMapping.ALL.get("key.ui_safe_zone.settings");

	@BeforeEach
	void noScreenOnA16By9Window() {
		minecraft.setScreenAndShow(null);
		minecraft.getWindow().setSize(1920, 1080);
		SafeZoneConfig.get().mode = Mode.OFF;
		key.setKey(GLFW.GLFW_KEY_K);
	}

	@AfterEach
	void unbindKey() {
		key.setKey(GLFW.GLFW_KEY_UNKNOWN);
	}

	private List<String> texts() {
		return minecraft.extractScreen().stream().map(Draw::text).toList();
	}

	private void click(double guiX, double guiY) {
		minecraft.mouseHandler.onPress(guiX * 2, guiY * 2);
	}

	@Test
	void settingsKeyOpensTheScreenAtTheEndOfTheTick() {
		KeyMapping.click(GLFW.GLFW_KEY_K);
		minecraft.tick();
		assertInstanceOf(SafeZoneConfigScreen.class, minecraft.gui.screen());
	}

	@Test
	void settingsKeyPressedWhileAScreenShowsIsDrained() {
		ChatScreen chat = new ChatScreen();
		minecraft.setScreenAndShow(chat);
		KeyMapping.click(GLFW.GLFW_KEY_K);
		KeyMapping.click(GLFW.GLFW_KEY_K);
		minecraft.tick();
		assertSame(chat, minecraft.gui.screen());
		minecraft.setScreenAndShow(null);
		minecraft.tick();
		assertNull(minecraft.gui.screen());
	}

	@Test
	void settingsScreenCyclesSavesAndRelabelsAndDoneGoesBackToTheGame() {
		UiSafeZoneClient.openSettingsScreen(null);
		assertEquals(List.of("Safe Zone: Off", "Done", "UI/Hud Safe Zone", "§6Keeps your UI within easy reach on ultrawide displays"), texts());
		click(480, 254);
		SafeZoneConfig.load();
		assertEquals(Mode.RATIO_16_9, SafeZoneConfig.get().mode);
		assertEquals("Safe Zone: 16:9", texts().get(0));
		click(480, 306);
		assertNull(minecraft.gui.screen());
	}

	@Test
	void modMenuOpensTheSettingsScreenAndDoneGoesBackToIt() {
		ModsScreen mods = new ModsScreen();
		minecraft.setScreenAndShow(mods);
		mods.configure();
		assertInstanceOf(SafeZoneConfigScreen.class, minecraft.gui.screen());
		click(480, 306);
		assertSame(mods, minecraft.gui.screen());
	}
}
