/*
 * Changes a player's game mode, either the sender's own or that of another online player, and only
 * for senders that are players. The number of arguments picks the action: one argument sets the
 * sender's mode under system.gamemode, two set a named target's mode under system.gamemode.other,
 * and any other count shows help from Utils. Every branch first checks the Language setting, "de"
 * or "en", and for any other value it broadcasts a notice instead of acting.
 */
package de.talradex.commands;

import de.talradex.main.Main;
import de.talradex.utils.ConfigManager;
import de.talradex.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GameMode_CMD implements CommandExecutor {

	/**
	 * Overwritten at the start of each call, so no value carries over between commands even though
	 * the executor instance is shared.
	 */
	String sprache = "";
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		sprache = ConfigManager.config.getString("Language");
		// Console and other non-player senders skip every branch and go straight to the final
		// return false.
		if(sender instanceof Player) {
			
			Player p = (Player)sender;
			
			if(args.length == 0) {
				
				if(sprache.equals("de")) {
					Utils.GamemodeHelpDE(p);
				}else if(sprache.equals("en")) {
					Utils.GamemodeHelpEN(p);
				}else {
					// broadcastMessage reaches every online player, not just the sender, whenever
					// Language is neither "de" nor "en".
					Bukkit.broadcastMessage(ConfigManager.getPrefix() + "§7You musst select a correct Language.");
				}
				
			}else if(args.length == 1){
				if(sprache.equals("de")) {

					// The permission is checked only after the argument count, so help text
					// appears even for players without the permission.
					if(p.hasPermission("system.gamemode")) {
						
						// A mode is accepted as a number or a name, ignoring case. For example,
						// "1" and "Creative" both give CREATIVE. An argument such as "hardcore"
						// matches no branch, so the player gets no message and the method falls
						// through to return false.
						if(args[0].equalsIgnoreCase("0") || args[0].equalsIgnoreCase("survival")) {
							p.setGameMode(GameMode.SURVIVAL);
								p.sendMessage(ConfigManager.getPrefix() + "§7Du wurdest §aerfolgreich §7in den §6Überlebens §7Modus gesetzt");
								
						}else if(args[0].equalsIgnoreCase("1") || args[0].equalsIgnoreCase("creative")) {
							p.setGameMode(GameMode.CREATIVE);
								p.sendMessage(ConfigManager.getPrefix() + "§7Du wurdest §aerfolgreich §7in den §6Kreative §7Modus gesetzt");
								
						}else if(args[0].equalsIgnoreCase("2") || args[0].equalsIgnoreCase("adventure")) {
							p.setGameMode(GameMode.ADVENTURE);
								p.sendMessage(ConfigManager.getPrefix() + "§7Du wurdest §aerfolgreich §7in den §6Abenteuer §7Modus gesetzt");
								
						}else if(args[0].equalsIgnoreCase("3") || args[0].equalsIgnoreCase("spectator")) {
							p.setGameMode(GameMode.SPECTATOR);
								p.sendMessage(ConfigManager.getPrefix() + "§7Du wurdest §aerfolgreich §7in den §6Zuschauer §7Modus gesetzt");
								
					}
						}else {
							p.sendMessage(Main.nopermsDE);
						}
					
				}else if(sprache.equals("en")) {
					
					if(p.hasPermission("system.gamemode")) {
						if(args[0].equalsIgnoreCase("0") || args[0].equalsIgnoreCase("survival")) {
							p.setGameMode(GameMode.SURVIVAL);
								p.sendMessage(ConfigManager.getPrefix() + "§7You were §asuccessfully §7placed in the §6survival §7mode");
								
						}else if(args[0].equalsIgnoreCase("1") || args[0].equalsIgnoreCase("creative")) {
							p.setGameMode(GameMode.CREATIVE);
								p.sendMessage(ConfigManager.getPrefix() + "§7You were §asuccessfully §7placed in the §6creative §7mode");
								
						}else if(args[0].equalsIgnoreCase("2") || args[0].equalsIgnoreCase("adventure")) {
							p.setGameMode(GameMode.ADVENTURE);
								p.sendMessage(ConfigManager.getPrefix() + "§7You were §asuccessfully §7placed in the §6adventure §7mode");
								
						}else if(args[0].equalsIgnoreCase("3") || args[0].equalsIgnoreCase("spectator")) {
							p.setGameMode(GameMode.SPECTATOR);
								p.sendMessage(ConfigManager.getPrefix() + "§7You were §asuccessfully §7placed in the §6spectator §7mode");
							}
						
					}else {
						p.sendMessage(Main.nopermsEN);
					}
				}else {
					Bukkit.broadcastMessage(ConfigManager.getPrefix() + "§7You musst select a correct Language.");
				}
			}else if(args.length == 2) {
				
				if(sprache.equals("de")) {
					// The target is looked up before the permission check. It is null when no
					// online player matches args[1].
					Player target = Bukkit.getPlayer(args[1]);
					if(p.hasPermission("system.gamemode.other")) {
						if(target == null) {
							p.sendMessage("§7Der angegbene Spieler ist §cnicht §7online!");
							// Returning true here suppresses Bukkit's usage text. The other paths
							// end at return false, which does show it.
							return true;
						}
					
						
						// Here the mode is args[0] and the player name is args[1], so a call
						// shaped like "3 <name>" puts that player into SPECTATOR.
						if(args[0].equalsIgnoreCase("0") || args[0].equalsIgnoreCase("survival")) {
							target.setGameMode(GameMode.SURVIVAL);
								// The target is told who changed the mode and the sender gets a
								// confirmation. If the sender names themselves, both messages go
								// to the same player.
								target.sendMessage(ConfigManager.getPrefix() + "§7Du wurdest von §a" + p.getDisplayName() + " §7in den §6Überlebens §7Modus gesetzt");
								p.sendMessage(ConfigManager.getPrefix() + "§7Du hast den Spieler §a" + target.getDisplayName() + " §7in den §6Überlebens §7Modus gesetzt");
								
						}else if(args[0].equalsIgnoreCase("1") || args[0].equalsIgnoreCase("creative")) {
							target.setGameMode(GameMode.CREATIVE);
								target.sendMessage(ConfigManager.getPrefix() + "§7Du wurdest von §a" + p.getDisplayName() + " §7in den §6Kreative §7Modus gesetzt");
								p.sendMessage(ConfigManager.getPrefix() + "§7Du hast den Spieler §a" + target.getDisplayName() + " §7in den §6Kreative §7Modus gesetzt");
								
						}else if(args[0].equalsIgnoreCase("2") || args[0].equalsIgnoreCase("adventure")) {
							target.setGameMode(GameMode.ADVENTURE);
								target.sendMessage(ConfigManager.getPrefix() + "§7Du wurdest von §a" + p.getDisplayName() + " §7in den §6Abenteuer §7Modus gesetzt");
								p.sendMessage(ConfigManager.getPrefix() + "§7Du hast den Spieler §a" + target.getDisplayName() + " §7in den §6Abenteuer §7Modus gesetzt");
								
						}else if(args[0].equalsIgnoreCase("3") || args[0].equalsIgnoreCase("spectator")) {
							target.setGameMode(GameMode.SPECTATOR);
								target.sendMessage(ConfigManager.getPrefix() + "§7Du wurdest von §a" + p.getDisplayName() + " §7in den §6Zuschauer §7Modus gesetzt");
								p.sendMessage(ConfigManager.getPrefix() + "§7Du hast den Spieler §a" + target.getDisplayName() + " §7in den §6Zuschauer §7Modus gesetzt");
								
							}
						
					}else {
						p.sendMessage(Main.nopermsDE);
					}
						
				}else if(sprache.equals("en")) {
					
					// English mirror of the German branch above, using the same permission and the
					// same null check before any mode is applied.
					Player target = Bukkit.getPlayer(args[1]);
					if(p.hasPermission("system.gamemode.other")) {
						if(target == null) {
							p.sendMessage("§7The indicated player is §cnot §7online!");
							return true;
						}
					
						
						if(args[0].equalsIgnoreCase("0") || args[0].equalsIgnoreCase("survival")) {
							target.setGameMode(GameMode.SURVIVAL);
								target.sendMessage(ConfigManager.getPrefix() + "§7You have been set by §a" + p.getDisplayName() + " §7in the §6Survival §7Mode");
								p.sendMessage(ConfigManager.getPrefix() + "§7You have set the player §a" + target.getDisplayName() + " §7to §6Survival §7Mode");
								
						}else if(args[0].equalsIgnoreCase("1") || args[0].equalsIgnoreCase("creative")) {
							target.setGameMode(GameMode.CREATIVE);
								target.sendMessage(ConfigManager.getPrefix() + "§7You have been set by §a" + p.getDisplayName() + " §7in the §6Creative §7Mode");
								p.sendMessage(ConfigManager.getPrefix() + "§7You have set the player §a" + target.getDisplayName() + " §7to §6Creative §7Mode");
								
						}else if(args[0].equalsIgnoreCase("2") || args[0].equalsIgnoreCase("adventure")) {
							target.setGameMode(GameMode.ADVENTURE);
								target.sendMessage(ConfigManager.getPrefix() + "§7You have been set by §a" + p.getDisplayName() + " §7in the §6Adventure §7Mode");
								p.sendMessage(ConfigManager.getPrefix() + "§7You have set the player §a" + target.getDisplayName() + " §7to §6Adventure §7Mode");
								
						}else if(args[0].equalsIgnoreCase("3") || args[0].equalsIgnoreCase("spectator")) {
							target.setGameMode(GameMode.SPECTATOR);
								target.sendMessage(ConfigManager.getPrefix() + "§7You have been set by §a" + p.getDisplayName() + " §7in the §6Spectator §7Mode");
								p.sendMessage(ConfigManager.getPrefix() + "§7You have set the player §a" + target.getDisplayName() + " §7to §6Spectator §7Mode");
								
							}
						
					}else {
						p.sendMessage(Main.nopermsEN);
					}
					
				}else {
					Bukkit.broadcastMessage(ConfigManager.getPrefix() + "§7You musst select a correct Language.");
				}
				
			}else {
				// Three or more arguments show the same help as zero arguments.
				if(sprache.equals("de")) {
					Utils.GamemodeHelpDE(p);
				}else if(sprache.equals("en")) {
					Utils.GamemodeHelpEN(p);
				}else {
					Bukkit.broadcastMessage(ConfigManager.getPrefix() + "§7You musst select a correct Language.");
				}
			}
		}
		// Every path except the offline-target case ends here, including non-player senders, so
		// Bukkit follows each of them with the command's usage message.
		return false;
	}

}
