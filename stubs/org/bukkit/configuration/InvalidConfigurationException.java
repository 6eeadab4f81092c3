package org.bukkit.configuration;

/** Stand-in for the Bukkit API: a configuration file that is not valid YAML of sections. */
public class InvalidConfigurationException extends Exception {

	public InvalidConfigurationException(String message) {
		super(message);
	}
}
