package org.bukkit.command;

/** Stand-in for the Bukkit API: runs a command; false asks for the command's usage to be shown. */
public interface CommandExecutor {

	boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);
}
