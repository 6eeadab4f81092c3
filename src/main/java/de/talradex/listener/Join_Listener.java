/*
 * Handles player joins: when CheckUpdate is set, runs the update check, tells a joining player
 * holding system.notify about an update in German or English, then starts a repeating background
 * check.
 */
package de.talradex.listener;

import de.talradex.utils.ConfigManager;
import de.talradex.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Join_Listener implements Listener {
	String sprache = "";
	
	  @EventHandler
	  public void onJoin(PlayerJoinEvent event) {
		  Player p = event.getPlayer();
		  // Read from the in-memory config on every join, while CheckUpdate below is read from the
		  // file again.
		  sprache = ConfigManager.config.getString("Language");
		  
		  
		  if(ConfigManager.getBoolean("CheckUpdate") == true) {
			  Utils.check();
				if(p.hasPermission("system.notify")) {
					if(Utils.isUpdate()) {
						if(sprache.equals("de")) {
							p.sendMessage(ConfigManager.getPrefix() + "§7Das Plugin hat ein §2Update §7schaue es dir hier an >§6 https://www.spigotmc.org/resources/67032/");
						}else if(sprache.equals("en")) {
							p.sendMessage(ConfigManager.getPrefix() + "§7This Plugin has an §2Update §7look at this page >§6 https://www.spigotmc.org/resources/67032/");
						}else {
							Bukkit.broadcastMessage(ConfigManager.getPrefix() + "§7You musst select a correct Language.");
						}
					}
				}
				// 1800 seconds become 36000 ticks, so the check repeats every 30 minutes.
				Utils.checkDelay(1800);
			
		  }
	  	}
	
		
	}
