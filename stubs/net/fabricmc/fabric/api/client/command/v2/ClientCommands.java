// Stand-in for Fabric API's client commands: builders, and the dispatcher that the registration event fills.
package net.fabricmc.fabric.api.client.command.v2;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

public final class ClientCommands {
	private static CommandDispatcher<FabricClientCommandSource> dispatcher;

	public static LiteralArgumentBuilder<FabricClientCommandSource> literal(String name) { return LiteralArgumentBuilder.literal(name); }

	public static CommandDispatcher<FabricClientCommandSource> getActiveDispatcher() {
		if (dispatcher == null) {
			dispatcher = new CommandDispatcher<>();
			ClientCommandRegistrationCallback.EVENT.listeners().forEach(listener -> listener.register(dispatcher, null));
		}
		return dispatcher;
	}
}
