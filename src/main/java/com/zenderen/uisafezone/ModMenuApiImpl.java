package com.zenderen.uisafezone;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

/**
 * Mod Menu integration. When Mod Menu is present, its "Configure" button opens our
 * settings screen.
 */
public class ModMenuApiImpl implements ModMenuApi {
	@Override
	public ConfigScreenFactory<?> getModConfigScreenFactory() {
		// The constructor reference receives Mod Menu's current screen as parent, so Done returns
		// there.
		return SafeZoneConfigScreen::new;
	}
}
