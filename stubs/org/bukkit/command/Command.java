package org.bukkit.command;

/** Stand-in for the Bukkit API: a command declared in plugin.yml and the executor set for it. */
public class Command {

	private final String usage;
	private CommandExecutor executor;

	public Command(String usage) {
		this.usage = usage;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/** Runs the executor; when it returns false, the sender gets the usage, as a server does. */
	public void execute(CommandSender sender, String label, String[] args) {
		// Unlike Bukkit, an empty usage still sends one blank line.
		if (!executor.onCommand(sender, this, label, args) && usage != null) {
			for (String line : usage.replace("<command>", label).split("\n")) {
				sender.sendMessage(line);
			}
		}
	}
}
