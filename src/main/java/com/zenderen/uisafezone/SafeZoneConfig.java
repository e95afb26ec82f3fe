package com.zenderen.uisafezone;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * The chosen safe zone mode, saved as JSON in the loader's config folder.
 */
public class SafeZoneConfig {
	private static final Gson GSON = new Gson();
	private static SafeZoneConfig instance = new SafeZoneConfig();

	public Mode mode = Mode.OFF;

	public static SafeZoneConfig get() {
		return instance;
	}

	/**
	 * Reads the saved mode. No file, or one that cannot be read, gives the default OFF.
	 */
	public static void load() {
		instance = new SafeZoneConfig();
		try (Reader reader = Files.newBufferedReader(path())) {
			SafeZoneConfig saved = GSON.fromJson(reader, SafeZoneConfig.class);
			if (saved != null && saved.mode != null) {
				instance = saved;
			}
		} catch (IOException | RuntimeException e) {
			// keeps the default
		}
	}

	public static void save() {
		try {
			Files.createDirectories(path().getParent());
			try (Writer writer = Files.newBufferedWriter(path())) {
				GSON.toJson(instance, writer);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private static Path path() {
		return FabricLoader.getInstance().getConfigDir().resolve(UiSafeZoneClient.MOD_ID + ".json");
	}

	public enum Mode {
		// A non-positive ratio means no clamp.
		OFF(0, "Off"),
		RATIO_16_9(16.0 / 9.0, "16:9"),
		RATIO_21_9(21.0 / 9.0, "21:9");

		public final double targetRatio;
		private final String label;

		Mode(double targetRatio, String label) {
			this.targetRatio = targetRatio;
			this.label = label;
		}

		public String label() {
			return label;
		}

		/**
		 * Cycles OFF, 16:9, 21:9 and back to OFF.
		 */
		public Mode next() {
			return values()[(ordinal() + 1) % values().length];
		}
	}
}
