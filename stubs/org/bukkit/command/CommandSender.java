package org.bukkit.command;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for the Bukkit API: whoever gets messages; each one is printed with its receiver's name and kept. */
public class CommandSender {

	protected final String name;
	public final List<String> messages = new CopyOnWriteArrayList<>();

	public CommandSender(String name) {
		this.name = name;
	}

	/** The console holds every permission. */
	public boolean hasPermission(String permission) {
		return true;
	}

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[" + name + "] " + message);
	}
}
