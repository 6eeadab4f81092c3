package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

import standin.GameServer;

/** Stand-in for the Bukkit API: the static door to the running stand-in server. */
public final class Bukkit {

	/** Set by the stand-in server when it starts. */
	public static GameServer server;

	public static PluginManager getPluginManager() {
		return server.pluginManager;
	}

	public static CommandSender getConsoleSender() {
		return server.console;
	}

	/** Sends the message to every online player. */
	public static void broadcastMessage(String message) {
		server.players.values().forEach(player -> player.sendMessage(message));
	}

	/** The online player of that name, case ignored, else null. */
	public static Player getPlayer(String name) {
		// Exact names only; Bukkit also matches a name's start.
		return server.players.get(name.toLowerCase());
	}

	public static BukkitScheduler getScheduler() {
		return server.scheduler;
	}
}
