/*
 * Plugin entry point: on enable it binds the Gamemode and reloadconfig commands, registers the
 * join listener, writes config defaults, stores itself as the static instance and prints a banner
 * to the console; on disable it prints a matching banner. The stored instance is what Utils uses
 * as scheduler owner and as the source of the running version.
 */
package de.talradex.main;

import de.talradex.commands.ConfigRel_CMD;
import de.talradex.commands.GameMode_CMD;
import de.talradex.listener.Join_Listener;
import de.talradex.utils.ConfigManager;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	/**
	 * Shared no-permission messages in German and English, already coloured with § codes.
	 */
	public static String nopermsDE = "§7Dazu hast du §ckeine §7rechte!";
	public static String nopermsEN = "§7You dont have §cany §7Permissions to do that!";
	private static Main instance;
	
	/**
	 * Fetched once when the plugin object is constructed and reused by registerEvents.
	 */
	PluginManager plu = Bukkit.getPluginManager();
	
	  @Override
	  public void onEnable() {
		  registerCommands();
		  registerEvents();
		  // Runs after command and listener registration but before any prefix is printed, so the
		  // banner below already reads its prefix from a config file that holds the defaults.
		  ConfigManager.loadConfig();
		  
		  // Utils.check and checkDelay read this through getinstance.
		  instance = this;
		  Bukkit.getConsoleSender().sendMessage(ConfigManager.getPrefix() + "§8§l§m-----------§8<< §5§lGamemode §8>>§8§l§m-----------");
		  Bukkit.getConsoleSender().sendMessage(ConfigManager.getPrefix());
		  Bukkit.getConsoleSender().sendMessage(ConfigManager.getPrefix() + "§7The Plugin was §2activated");
		  Bukkit.getConsoleSender().sendMessage(ConfigManager.getPrefix() + "§7Developer : §cExampleDev");
		  Bukkit.getConsoleSender().sendMessage(ConfigManager.getPrefix() + "§7Plugin Verison : §6" + this.getDescription().getVersion().toString());
		  Bukkit.getConsoleSender().sendMessage(ConfigManager.getPrefix());
		  Bukkit.getConsoleSender().sendMessage(ConfigManager.getPrefix() + "§8§l§m-----------§8<< §5§lGamemode §8>>§8§l§m-----------");

	  }
	  @Override
	  public void onDisable() {
		  Bukkit.getConsoleSender().sendMessage(ConfigManager.getPrefix() + "§8§l§m-----------§8<< §5§lGamemode §8>>§8§l§m-----------");
		  Bukkit.getConsoleSender().sendMessage(ConfigManager.getPrefix());
		  Bukkit.getConsoleSender().sendMessage(ConfigManager.getPrefix() + "§7The Plugin was §4deactivated");
		  Bukkit.getConsoleSender().sendMessage(ConfigManager.getPrefix() + "§7Developer : §cExampleDev");
		  Bukkit.getConsoleSender().sendMessage(ConfigManager.getPrefix() + "§7Plugin Verison : §6" + this.getDescription().getVersion().toString());
		  Bukkit.getConsoleSender().sendMessage(ConfigManager.getPrefix());
		  Bukkit.getConsoleSender().sendMessage(ConfigManager.getPrefix() + "§8§l§m-----------§8<< §5§lGamemode §8>>§8§l§m-----------");


	  }
	  
	  public void registerCommands() {
		  this.getCommand("Gamemode").setExecutor(new GameMode_CMD());
		  this.getCommand("reloadconfig").setExecutor(new ConfigRel_CMD());
	  }
	  /**
	   * Registers Join_Listener; onEnable calls it.
	   */
	  public void registerEvents() {
		  plu.registerEvents(new Join_Listener(), this);
	  }
	  
	  public static Main getinstance() {
		    return instance;
		  }
}
