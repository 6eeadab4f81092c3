/*
 * Reloads the shared ConfigManager.config from ConfigManager.file when a sender with the
 * system.admin permission runs the command with no arguments. Replies are in German when the
 * Language setting is "de" and in English for any other value.
 */
package de.talradex.commands;

import de.talradex.main.Main;
import de.talradex.utils.ConfigManager;

import java.io.IOException;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;

public class ConfigRel_CMD implements CommandExecutor {

	String sprache = "";
	@Override
	public boolean onCommand(CommandSender p, Command cmd, String label, String[] args) {

		// The language is read on every call and before the reload, so the reply to a reload still
		// uses the language from before it; a changed Language applies from the next call.
		sprache = ConfigManager.config.getString("Language");
		
		
			if(sprache.equals("de")){
				if(args.length == 0) {
				if(p.hasPermission("system.admin")) {
					try {
						// A failed load is told to the sender.
						ConfigManager.config.load(ConfigManager.file);
						p.sendMessage("§7Du hast §aerfolgreich §7die config/s neu geladen.");
					} catch (IOException | InvalidConfigurationException e) {
						e.printStackTrace();
						p.sendMessage("§7Die config/s konnte §cnicht §7geladen werden.");
					}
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
						p.sendMessage("§7You have §asuccessfully §7reloaded the config/s.");
					} catch (IOException | InvalidConfigurationException e) {
						e.printStackTrace();
						p.sendMessage("§7The config/s could §cnot §7be loaded.");
					}
				}else {
					p.sendMessage(Main.nopermsEN);
				}
				}else {
					p.sendMessage("§cWrong §7Command. Please use §8/reloadconfig");
				}
			
		
		// Every path has answered the sender, so Bukkit shows no usage text.
		return true;
	}

}
