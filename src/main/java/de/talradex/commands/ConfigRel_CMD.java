package de.talradex.commands;

import de.talradex.main.Main;
import de.talradex.utils.ConfigManager;

import java.io.IOException;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.entity.Player;

/**
 * Handles /reloadconfig: re-reads the config file in place so later reads of ConfigManager.config
 * see the new values.
 */
public class ConfigRel_CMD implements CommandExecutor {

	String sprache = "";
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		// Language is read on every call, so a reload takes effect on the next command.
		sprache = ConfigManager.config.getString("Language");
		
		
			// The cast assumes a player sender; the console has no instanceof guard here.
			Player p = (Player) sender;
			// Any value other than "de" gets the English replies.
			if(sprache.equals("de")){
				if(args.length == 0) {
				if(p.hasPermission("system.admin")) {
					try {
						// A failed load is only printed to the log; the success message below
						// still follows.
						ConfigManager.config.load(ConfigManager.file);
					} catch (IOException | InvalidConfigurationException e) {
						e.printStackTrace();
					}
					p.sendMessage("§7Du hast §aerfolgreich §7die config/s neu geladen.");
				}else {
					p.sendMessage(Main.nopermsDE);
				}
				}else {
					p.sendMessage("§cFalscher §7Command. Bitte benutze §8/reloadconfig");
				}
			}else if(args.length == 0) {
				if(p.hasPermission("system.admin")) {
					try {
						ConfigManager.config.load(ConfigManager.file);
					} catch (IOException | InvalidConfigurationException e) {
						e.printStackTrace();
					}
					p.sendMessage("§7You have §asuccessfully §7reloaded the config/s.");
				}else {
					p.sendMessage(Main.nopermsEN);
				}
				}else {
					p.sendMessage("§cWrong §7Command. Please use §8/reloadconfig");
				}
			
		
		// Returning false makes Bukkit also show the command's usage text after every run.
		return false;
	}

}
