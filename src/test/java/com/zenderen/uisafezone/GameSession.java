package com.zenderen.uisafezone;

import net.fabricmc.loader.impl.launch.Launcher;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

// Starts the client once and runs the tests in its class loader, where the mixins are applied.
public class GameSession implements LauncherSessionListener {
	@Override
	public void launcherSessionOpened(LauncherSession session) {
		try {
			Thread.currentThread().setContextClassLoader(Launcher.boot());
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
