// Stand-in for Minecraft's client: window, HUD, player and screen, a task queue run on each tick, and a console in place of the game window.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.List;
import java.util.Queue;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommands;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public final Font font = new Font();
	public final Gui gui = new Gui();
	public final MouseHandler mouseHandler = new MouseHandler();
	public LocalPlayer player = new LocalPlayer();
	private final Window window = new Window();
	private final Queue<Runnable> tasks = new ArrayDeque<>();

	static {
		// Runs the client entrypoints when this class loads, whereas in the real game the Fabric
		// loader starts them.
		FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
	}

	public static Minecraft getInstance() { return INSTANCE; }
	public Window getWindow() { return window; }
	public void execute(Runnable task) { tasks.add(task); }

	public void setScreenAndShow(Screen screen) {
		gui.setScreen(screen);
		if (screen != null) {
			screen.init(window.getGuiScaledWidth(), window.getGuiScaledHeight());
		}
	}

	public void tick() {
		for (Runnable task; (task = tasks.poll()) != null; ) {
			task.run();
		}
		ClientTickEvents.END_CLIENT_TICK.listeners().forEach(listener -> listener.onEndTick(this));
	}

	public void chat(String line) {
		try {
			// A line without a leading slash is dropped here, while the real client sends it to
			// the server as chat.
			if (line.startsWith("/")) {
				ClientCommands.getActiveDispatcher().execute(line.substring(1), new FabricClientCommandSource() {
				});
			}
		} catch (CommandSyntaxException e) {
			player.sendSystemMessage(Component.literal(e.getMessage()));
		}
	}

	public List<GuiGraphicsExtractor.Draw> extractScreen() {
		GuiGraphicsExtractor extractor = new GuiGraphicsExtractor(window.getGuiScaledWidth(), window.getGuiScaledHeight());
		gui.screen().extractRenderStateWithTooltipAndSubtitles(extractor, 0, 0, 0f);
		return extractor.draws;
	}

	public static void main(String[] args) throws IOException {
		Minecraft minecraft = getInstance();
		List<String> options = List.of(args);
		minecraft.window.setSize(Integer.parseInt(options.get(options.indexOf("--width") + 1)), Integer.parseInt(options.get(options.indexOf("--height") + 1)));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null; ) {
			minecraft.chat(line);
			minecraft.tick();
			minecraft.player.messages.forEach(message -> System.out.println("[Chat] " + message.getString()));
			minecraft.player.messages.clear();
			if (minecraft.gui.screen() != null) {
				minecraft.extractScreen().forEach(draw -> System.out.println("  " + draw));
			}
		}
	}
}
