package com.zenderen.uisafezone;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.terraformersmc.modmenu.gui.ModsScreen;
import com.zenderen.uisafezone.SafeZoneConfig.Mode;

import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.MouseHandler;
import net.minecraft.client.gui.GuiGraphicsExtractor.Draw;
import net.minecraft.client.gui.screens.ChatScreen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import xaero.map.gui.GuiMap;

// Jobs 4 to 8: the settings key, screen and Mod Menu, and screens, mouse and chat input in the safe zone.
class ScreensTest {
	private final Minecraft minecraft = Minecraft.getInstance();
	private final KeyMapping key = KeyMapping.ALL.get("key.ui_safe_zone.settings");

	@BeforeEach
	void offOnA16By9Window() {
		minecraft.getWindow().setSize(1920, 1080);
		SafeZoneConfig.get().mode = Mode.OFF;
		key.setKey(GLFW.GLFW_KEY_K);
	}

	@AfterEach
	void unbindKeyAndCloseTheScreen() {
		key.setKey(GLFW.GLFW_KEY_UNKNOWN);
		minecraft.setScreenAndShow(null);
	}

	private void ultrawide16By9() {
		minecraft.getWindow().setSize(3440, 1440);
		SafeZoneConfig.get().mode = Mode.RATIO_16_9;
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

	@Test
	void onAnUltrawideWindowTheScreenIsDrawnCentredAndClickedWhereItIsDrawn() {
		ultrawide16By9();
		UiSafeZoneClient.openSettingsScreen(null);
		Draw title = minecraft.extractScreen().get(2);
		assertEquals(1720 / 2, title.x() + 48);
		click(860, 344);
		assertEquals(Mode.RATIO_21_9, SafeZoneConfig.get().mode);
	}

	@Test
	void containersAndTheListedMapAreLeftAloneButNotSubclassesOfTheMap() {
		ultrawide16By9();
		minecraft.setScreenAndShow(new GuiMap());
		assertEquals(1720, minecraft.gui.screen().width);
		assertEquals(500, MouseHandler.getScaledXPos(minecraft.getWindow(), 1000));
		assertTrue(ScreenExclusions.isExcluded(new AbstractContainerScreen(Component.literal("Chest")) {
		}));
		assertFalse(ScreenExclusions.isExcluded(new GuiMap() {
		}));
	}

	@Test
	void noClampWhenOffOnAWindowNotWiderThanTheRatioOrWithZeroHeight() {
		assertEquals(1720, SafeZoneMath.clampWidth(1720, 720));
		SafeZoneConfig.get().mode = Mode.RATIO_21_9;
		assertEquals(1680, SafeZoneMath.clampWidth(1720, 720));
		assertEquals(1280, SafeZoneMath.clampWidth(1280, 720));
		assertEquals(1720, SafeZoneMath.clampWidth(1720, 0));
	}

	@Test
	void chatInputMovesRightByTheMargin() {
		ultrawide16By9();
		var chat = new ChatScreen() {
			int inputX() {
				return input.getX();
			}
		};
		minecraft.setScreenAndShow(chat);
		assertEquals(4 + 220, chat.inputX());
	}
}
