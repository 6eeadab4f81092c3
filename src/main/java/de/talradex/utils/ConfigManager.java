/*
 * Holds the plugin's YAML config, loaded from a path relative to the server's working directory
 * when the class is first used. loadConfig writes missing defaults into the file and keeps values
 * already there; getPrefix and getBoolean read the file again on each call.
 */
package de.talradex.utils;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigManager {
	
	public static File file = new File("plugins//Gamemode//config.yml");
	public static YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
	
	public static void loadConfig() {
		
			config.addDefault("Info.1" , "You can to select language: de | en ");
			config.addDefault("Info.2" , "de -> German (Deutsch)");
			config.addDefault("Info.3" , "en -> English");
			
			config.addDefault("Language", "de");
		    config.addDefault("Prefix", "&8[&bGamemode&8] ");
		    config.addDefault("CheckUpdate", true);
		    config.options().copyDefaults(true);
	    try {
			config.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	  }
	public static String getPrefix() {
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		// Turns & colour codes into §, e.g. &8[&bGamemode&8] becomes §8[§bGamemode§8] .
		return cfg.getString("Prefix").replaceAll("&", "§");
	  }
	  
	  public static Boolean getBoolean(String key) {
		  YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	    	return cfg.getBoolean(key);
	  }
}
