package org.bukkit.plugin.java;

import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.plugin.PluginDescriptionFile;

/** Stand-in for the Bukkit API: the base of a plug-in's main class. */
public abstract class JavaPlugin {

	private PluginDescriptionFile description;
	private Map<String, Command> commands;

	/** Called by the stand-in server before onEnable, with the commands by lower-case name. */
	public final void init(PluginDescriptionFile description, Map<String, Command> commands) {
		this.description = description;
		this.commands = commands;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	/** The command of that name in plugin.yml, case ignored, else null. */
	public Command getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}
}
