package com.zenderen.uisafezone;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.ClientCommands;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

/**
 * Client-side chat commands for switching the safe zone mode or opening the settings
 * screen.
 *
 * <p>Uses the Fabric Client Command API, so the commands are registered purely
 * client-side. Registered under three equivalent roots: {@code /safezone}, {@code /hud},
 * and {@code /ui} — e.g. {@code /ui 16x9}, {@code /hud menu}.
 */
public class SafeZoneCommands {

	/**
	 * Registration is deferred to the callback. All three roots get identical trees, so a change
	 * to buildTree applies to every alias.
	 */
	public static void register() {
		ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
			dispatcher.register(buildTree("safezone"));
			dispatcher.register(buildTree("hud"));
			dispatcher.register(buildTree("ui"));
		});
	}

	private static LiteralArgumentBuilder<FabricClientCommandSource> buildTree(String root) {
		return ClientCommands.literal(root)
				// bare /root cycles modes
				.executes(SafeZoneCommands::cycleMode)
				.then(ClientCommands.literal("off").executes(c -> setMode(SafeZoneConfig.Mode.OFF)))
				.then(ClientCommands.literal("16x9").executes(c -> setMode(SafeZoneConfig.Mode.RATIO_16_9)))
				.then(ClientCommands.literal("21x9").executes(c -> setMode(SafeZoneConfig.Mode.RATIO_21_9)))
				.then(ClientCommands.literal("menu").executes(SafeZoneCommands::openMenu));
	}

	/**
	 * Advances from the current mode, then saves and reports it exactly like an explicit choice.
	 */
	private static int cycleMode(CommandContext<FabricClientCommandSource> ctx) {
		return setMode(SafeZoneConfig.get().mode.next());
	}

	/**
	 * Saves on every call, even when the mode is unchanged. Returns 1, Brigadier's success count.
	 */
	private static int setMode(SafeZoneConfig.Mode mode) {
		SafeZoneConfig.get().mode = mode;
		SafeZoneConfig.save();
		send("Safe Zone: §a" + mode.label());
		return 1;
	}

	private static int openMenu(CommandContext<FabricClientCommandSource> ctx) {
		// hand the screen change to the client executor instead of opening it
		// directly from the command handler
		Minecraft.getInstance().execute(() -> UiSafeZoneClient.openSettingsScreen(null));
		return 1;
	}

	/**
	 * The message is dropped when there is no player to show it to.
	 */
	private static void send(String msg) {
		Minecraft mc = Minecraft.getInstance();
		if (mc.player != null) {
			mc.player.sendSystemMessage(Component.literal(msg));
		}
	}
}
