/*
 * Drives the mod through the stubbed client by showing screens, queuing key presses, sending mouse
 * presses in window pixels and recording HUD draws, whose x positions the tests compare. Each test
 * starts from a 1920x1080 window (a 960x540 GUI) with mode OFF and the settings key on K.
 * ultrawide16By9 switches to 3440x1440 (a 1720x720 GUI) with 16:9, so most expected values are a
 * vanilla position moved by the 220 margin. Modes are set on the in-memory config without saving,
 * so only load brings the file's value back.
 */
package com.zenderen.uisafezone;

import static org.junit.jupiter.api.Assertions.*;

import com.terraformersmc.modmenu.gui.ModsScreen;
import com.zenderen.uisafezone.SafeZoneConfig.Mode;

import fi.dy.masa.malilib.config.HudAlignment;
import fi.dy.masa.malilib.render.GuiContext;
import fi.dy.masa.malilib.render.RenderUtils;

import java.util.List;

import me.shedaniel.math.Rectangle;
import me.shedaniel.rei.api.client.gui.compat.GuiGraphics;
import me.shedaniel.rei.api.client.gui.config.DisplayPanelLocation;
import me.shedaniel.rei.impl.client.registry.screen.ScreenRegistryImpl;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.MouseHandler;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.GuiGraphicsExtractor.Draw;
import net.minecraft.client.gui.components.DebugScreenOverlay;
import net.minecraft.client.gui.components.toasts.ToastManager;
import net.minecraft.client.gui.screens.ChatScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import xaero.map.gui.GuiMap;

// Jobs 4 to 13. In mode 16:9 a 3440x1440 window's 1720-pixel GUI keeps 1280, 220 a side.
class SafeZoneTest {
	private final Minecraft minecraft = Minecraft.getInstance();
	private final KeyMapping key = KeyMapping.ALL.get("key.ui_safe_zone.settings");
	/**
	 * The recorder the HUD tests draw into, sized like the ultrawide GUI. x(i) reads the i-th
	 * recorded draw, so the assertions depend on draw order.
	 */
	private final GuiGraphicsExtractor gui = new GuiGraphicsExtractor(1720, 720);

	@BeforeEach
	void offOnA16By9Window() {
		minecraft.getWindow().setSize(1920, 1080);
		SafeZoneConfig.get().mode = Mode.OFF;
		// Binding K lets KeyMapping.click queue presses on the settings key.
		key.setKey(GLFW.GLFW_KEY_K);
	}

	@AfterEach
	void unbindKeyAndCloseTheScreen() {
		// Puts the key back in the unbound state that StartTest expects, and closes the screen so
		// it does not carry into the next test.
		key.setKey(GLFW.GLFW_KEY_UNKNOWN);
		minecraft.setScreenAndShow(null);
	}

	private void ultrawide16By9() {
		minecraft.getWindow().setSize(3440, 1440);
		SafeZoneConfig.get().mode = Mode.RATIO_16_9;
	}

	private float x(int draw) {
		return gui.draws.get(draw).x();
	}

	private List<String> texts() {
		return minecraft.extractScreen().stream().map(Draw::text).toList();
	}

	private void click(double guiX, double guiY) {
		// The stub window's GUI scale is 2, so GUI coordinates are doubled into window pixels.
		minecraft.mouseHandler.onPress(guiX * 2, guiY * 2);
	}

	@Test
	void settingsKeyOpensTheScreenOnlyWhenNoneShowsAndPressesMeanwhileAreDrained() {
		ChatScreen chat = new ChatScreen();
		minecraft.setScreenAndShow(chat);
		KeyMapping.click(GLFW.GLFW_KEY_K);
		KeyMapping.click(GLFW.GLFW_KEY_K);
		minecraft.tick();
		assertSame(chat, minecraft.gui.screen());
		minecraft.setScreenAndShow(null);
		// A tick with no screen opens nothing, so the two presses queued while chat showed were
		// drained, not kept.
		minecraft.tick();
		assertNull(minecraft.gui.screen());
		KeyMapping.click(GLFW.GLFW_KEY_K);
		minecraft.tick();
		assertInstanceOf(SafeZoneConfigScreen.class, minecraft.gui.screen());
	}

	@Test
	void settingsScreenCyclesSavesAndRelabelsAndDoneGoesBackToTheGame() {
		UiSafeZoneClient.openSettingsScreen(null);
		// With a null parent, Done returns to the game. The texts come in order: the mode button,
		// Done, the title, then the subtitle.
		assertEquals(List.of("Safe Zone: Off", "Done", "UI/Hud Safe Zone", "§6Keeps your UI within easy reach on ultrawide displays"), texts());
		// The centre of the 960-wide GUI on the mode button's row. One click cycles OFF to 16:9.
		click(480, 254);
		// Reloading from the file shows that the click saved the mode, not only changed it in
		// memory.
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
		// The Done row. With the mods screen as parent, Done returns to that screen.
		click(480, 306);
		assertSame(mods, minecraft.gui.screen());
	}

	@Test
	void onAnUltrawideWindowTheScreenIsDrawnCentredAndClickedWhereItIsDrawn() {
		ultrawide16By9();
		UiSafeZoneClient.openSettingsScreen(null);
		Draw title = minecraft.extractScreen().get(2);
		// Draw 2 is the title. Its centre lands at 860, which is the 1280-wide zone's centre of
		// 640 plus the 220 margin.
		assertEquals(1720 / 2, title.x() + 48);
		// 344 is the 254 button row moved down by 90, half of the 180 extra GUI rows. The click
		// reaches the button only if input is shifted the same way as drawing, and it cycles 16:9
		// to 21:9.
		click(860, 344);
		assertEquals(Mode.RATIO_21_9, SafeZoneConfig.get().mode);
	}

	@Test
	void containersAndTheListedMapAreLeftAloneButNotSubclassesOfTheMap() {
		ultrawide16By9();
		minecraft.setScreenAndShow(new GuiMap());
		assertEquals(1720, minecraft.gui.screen().width);
		// An excluded screen keeps the full 1720 width, and window x 1000 maps to 500 with no
		// margin taken off.
		assertEquals(500, MouseHandler.getScaledXPos(minecraft.getWindow(), 1000));
		assertTrue(ScreenExclusions.isExcluded(new AbstractContainerScreen(Component.literal("Chest")) {
		}));
		// The map is matched by its exact class, so a subclass of it is not excluded, while any
		// container subclass is.
		assertFalse(ScreenExclusions.isExcluded(new GuiMap() {
		}));
	}

	@Test
	void noClampWhenOffOnAWindowNotWiderThanTheRatioOrWithZeroHeight() {
		assertEquals(1720, SafeZoneMath.clampWidth(1720, 720));
		SafeZoneConfig.get().mode = Mode.RATIO_21_9;
		// 21:9 over 720 rows allows 1680, which is more than 1280, so nothing is clamped.
		assertEquals(1280, SafeZoneMath.clampWidth(1280, 720));
		// Zero height leaves the width as it is instead of clamping it to zero.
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

	@Test
	void debugColumnsMoveInwardByTheMargin() {
		ultrawide16By9();
		new DebugScreenOverlay().extractLines(gui, List.of("XYZ"), true);
		new DebugScreenOverlay().extractLines(gui, List.of("XYZ"), false);
		// The left column moves from 2 to 222. The right column is 18 wide and 2 from the edge, so
		// it moves to 1480.
		assertEquals(2 + 220, x(0));
		assertEquals(1720 - 2 - 18 - 220, x(1));
	}

	@Test
	void effectIconsMoveLeftByTheMarginAndThePoseIsRestored() {
		ultrawide16By9();
		minecraft.gui.effects.add("Speed");
		minecraft.gui.extractEffects(gui, DeltaTracker.ZERO);
		assertEquals(1720 - 25 - 220, x(0));
		// m20 back at 0 shows that the shift was popped after drawing.
		assertEquals(0, gui.pose().m20());
	}

	@Test
	void toastsRightEdgeIsTheSafeZonesEdge() {
		ultrawide16By9();
		ToastManager toasts = new ToastManager();
		toasts.addToast("Recipe Unlocked");
		toasts.extractRenderState(gui);
		// The toast is 160 wide, so its right edge sits at 1500.
		assertEquals(1720 - 220 - 160, x(0));
	}

	@Test
	void malilibTextMovesInwardByTheMarginOverTheScale() {
		ultrawide16By9();
		for (HudAlignment alignment : HudAlignment.values()) {
			// Draws arrive in enum order: x(0) is TOP_LEFT, x(3) is BOTTOM_RIGHT and x(4) is
			// CENTER. At scale 0.5 the text is laid out over 3440 units, so the margin is 440
			// there, and the recorded x is halved.
			RenderUtils.renderText(new GuiContext(gui), 2, 2, 0.5, -1, 0, alignment, false, false, false, List.of("XYZ"));
		}
		assertEquals((2 + 440) / 2f, x(0));
		assertEquals((3440 - 18 - 2 - 440) / 2f, x(3));
		// CENTER is not shifted: (3440 - 18) / 2 + 2 is 1713, which halves to 856.5.
		assertEquals(((3440 - 18) / 2 + 2) / 2f, x(4));
	}

	@Test
	void reiGraphicsTakeTheWrappedPose() {
		gui.pose().translate(220, 0);
		// The stub's constructor starts a fresh renderer, so reading 220 shows that the wrapped
		// pose was carried over.
		assertEquals(220, new GuiGraphics(gui).pose().m20());
	}

	@Test
	void reiPanelsAreKeptInsideTheSafeZone() {
		ultrawide16By9();
		ScreenRegistryImpl rei = new ScreenRegistryImpl();
		Screen chest = new AbstractContainerScreen(Component.literal("Chest")) {
		};
		Screen chat = new ChatScreen();
		chest.width = chat.width = 1720;
		Rectangle right = rei.getOverlayBounds(DisplayPanelLocation.RIGHT, chest);
		Rectangle left = rei.getOverlayBounds(DisplayPanelLocation.LEFT, chest);
		Rectangle fitted = rei.getOverlayBounds(DisplayPanelLocation.RIGHT, chat);
		// The stub's panels are 768 wide at x 950 and x 2. The chest's panels each lose 220, so
		// the right one ends at 1498 and the left one starts at 222. The chat screen's panel loses
		// 440, leaving 328.
		assertEquals(List.of(950, 548, 222, 548, 328), List.of(right.x, right.width, left.x, left.width, fitted.width));
		chest.width = 176;
		// On a 176-wide screen the left panel stays at the stub's x of 2, with no margin added.
		assertEquals(2, rei.getOverlayBounds(DisplayPanelLocation.LEFT, chest).x);
	}
}
