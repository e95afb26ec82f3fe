/*
 * Checks the key registered at start, the saved mode's round trip through the JSON file, and the
 * chat commands. The file lives in the folder the loader stub points to. Each load replaces the
 * in-memory config, so a value that was only set in memory is lost unless it was saved.
 */
package com.zenderen.uisafezone;

import static org.junit.jupiter.api.Assertions.*;

import com.zenderen.uisafezone.SafeZoneConfig.Mode;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;

import org.junit.jupiter.api.Test;

// Jobs 1 to 3: the start, the saved mode and the chat commands.
class StartTest {
	private final Minecraft minecraft = Minecraft.getInstance();

	@Test
	void startRegistersTheSettingsKeyUnbound() {
		KeyMapping key = KeyMapping.ALL.get("key.ui_safe_zone.settings");
		// Starts with no key bound. The category id is the mod id given as both namespace and
		// path.
		assertTrue(key.isUnbound());
		assertEquals("ui_safe_zone:ui_safe_zone", key.getCategory().id().toString());
	}

	@Test
	void savedModeIsReadBackByTheNextLoadAndNoFileOrAnUnreadableOneGivesOff() throws Exception {
		SafeZoneConfig.get().mode = Mode.RATIO_21_9;
		SafeZoneConfig.save();
		// Setting OFF in memory first means only the file can bring 21:9 back.
		SafeZoneConfig.get().mode = Mode.OFF;
		SafeZoneConfig.load();
		assertEquals(Mode.RATIO_21_9, SafeZoneConfig.get().mode);

		Path file = FabricLoader.getInstance().getConfigDir().resolve("ui_safe_zone.json");
		Files.deleteIfExists(file);
		// load starts from a fresh default, so with no file the 16:9 set in memory is dropped.
		SafeZoneConfig.get().mode = Mode.RATIO_16_9;
		SafeZoneConfig.load();
		assertEquals(Mode.OFF, SafeZoneConfig.get().mode);
		// Truncated JSON makes Gson throw, load catches it, and the result is OFF again.
		Files.writeString(file, "{\"mode\": ");
		SafeZoneConfig.get().mode = Mode.RATIO_16_9;
		SafeZoneConfig.load();
		assertEquals(Mode.OFF, SafeZoneConfig.get().mode);
	}

	@Test
	void theThreeCommandRootsSetOrCycleTheModeSaveItAndTellThePlayer() {
		// Cleared so that message indexes count only this test's commands.
		minecraft.player.messages.clear();
		minecraft.chat("/ui 16x9");
		minecraft.chat("/hud");
		// /hud cycles 16:9 to 21:9. 4x3 is not a subcommand, so the stub dispatcher's error is
		// reported and the mode stays.
		minecraft.chat("/ui 4x3");
		assertEquals("Safe Zone: §a16:9", minecraft.player.messages.get(0).getString());
		assertEquals("Safe Zone: §a21:9", minecraft.player.messages.get(1).getString());
		assertEquals("Unknown or incomplete command: ui 4x3", minecraft.player.messages.get(2).getString());
		SafeZoneConfig.load();
		assertEquals(Mode.RATIO_21_9, SafeZoneConfig.get().mode);

		minecraft.chat("/ui menu");
		// /ui menu does not open the screen at once; it opens on the next tick.
		assertNull(minecraft.gui.screen());
		minecraft.tick();
		assertInstanceOf(SafeZoneConfigScreen.class, minecraft.gui.screen());

		LocalPlayer player = minecraft.player;
		minecraft.player = null;
		// With no player there is nobody to tell, yet the mode still changes, from 21:9 to OFF.
		minecraft.chat("/safezone");
		minecraft.player = player;
		assertEquals(Mode.OFF, SafeZoneConfig.get().mode);
	}
}
