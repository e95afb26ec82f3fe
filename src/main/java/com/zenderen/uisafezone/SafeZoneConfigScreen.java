package com.zenderen.uisafezone;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Minimal client-side settings screen. Reachable through:
 *  - the safe zone keybind (unbound by default) — via {@link UiSafeZoneClient}
 *  - the {@code menu} chat command — via {@link SafeZoneCommands}
 *  - Mod Menu's "Configure" button (if Mod Menu is installed) — via
 *    {@link ModMenuApiImpl}'s {@code getModConfigScreenFactory}
 *
 * One button cycles through the modes; a second one closes the screen.
 */
public class SafeZoneConfigScreen extends Screen {

	/**
	 * Layout: mode button one ROW_STEP above center, Done one ROW_STEP below, title TITLE_GAP
	 * above the mode button. E.g. height 240 puts the buttons at y 94 and 146 and the title at 60.
	 */
	private static final int BUTTON_WIDTH = 200;
	private static final int BUTTON_HEIGHT = 20;
	private static final int ROW_STEP = 26;
	private static final int TITLE_GAP = 34;

	private final Screen parent;

	public SafeZoneConfigScreen(Screen parent) {
		super(Component.literal("UI/Hud Safe Zone"));
		this.parent = parent;
	}

	@Override
	protected void init() {
		// Both buttons are centered on cx. init runs again on resize, so positions follow the
		// window.
		int cx = this.width / 2;
		int cy = this.height / 2;

		this.addRenderableWidget(Button.builder(modeLabel(), b -> {
			SafeZoneConfig.get().mode = SafeZoneConfig.get().mode.next();
			SafeZoneConfig.save();
			// re-init rebuilds the widget list, which refreshes the button label —
			// simpler than tracking a widget reference and updating its text directly
			this.resize(minecraft.getWindow().getGuiScaledWidth(), minecraft.getWindow().getGuiScaledHeight());
		}).pos(cx - BUTTON_WIDTH / 2, cy - ROW_STEP).size(BUTTON_WIDTH, BUTTON_HEIGHT).build());

		this.addRenderableWidget(Button.builder(Component.translatable("gui.done"), b -> onClose())
				.pos(cx - BUTTON_WIDTH / 2, cy + ROW_STEP)
				.size(BUTTON_WIDTH, BUTTON_HEIGHT)
				.build());
	}

	private Component modeLabel() {
		return Component.literal("Safe Zone: " + SafeZoneConfig.get().mode.label());
	}

	@Override
	public void extractRenderState(GuiGraphicsExtractor gui, int mouseX, int mouseY, float partial) {
		// Super draws the widgets first. Title and subtitle are drawn after, with the subtitle 12
		// pixels lower.
		super.extractRenderState(gui, mouseX, mouseY, partial);
		int cx = this.width / 2;
		int titleY = this.height / 2 - ROW_STEP - TITLE_GAP;
		gui.centeredText(this.font, this.title, cx, titleY, 0xFFFFFFFF);
		gui.centeredText(this.font, Component.literal("§6Keeps your UI within easy reach on ultrawide displays"), cx, titleY + 12, 0xFFFFFFFF);
	}

	@Override
	public void onClose() {
		// parent is null when opened from the keybind or the chat command.
		this.minecraft.setScreenAndShow(parent);
	}
}
