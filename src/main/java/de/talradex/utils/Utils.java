/*
 * Sends the four-mode help in German or English with the config prefix on every line, and tracks
 * whether the published plugin version differs from the running one. check reads the version
 * endpoint through readURL and stores the outcome in the shared update flag, checkDelay repeats
 * that check on an async scheduler task, and isUpdate exposes the flag to callers such as the join
 * listener.
 */
package de.talradex.utils;

import de.talradex.main.Main;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Utils {
	public static void GamemodeHelpDE(Player p){
		p.sendMessage(ConfigManager.getPrefix() + "§8§l§m-----------§8« §5§lGamemode §8»§8§l§m-----------");
		p.sendMessage(ConfigManager.getPrefix());
		
		p.sendMessage(ConfigManager.getPrefix() + "§7Gamemode 0 | §6Überleben Modus");
		p.sendMessage(ConfigManager.getPrefix() + "§7Gamemode 1 | §6Kreative Modus");
		p.sendMessage(ConfigManager.getPrefix() + "§7Gamemode 2 | §6Abentauer Modus");
		p.sendMessage(ConfigManager.getPrefix() + "§7Gamemode 3 | §6Zuschauer Modus");
		
		p.sendMessage(ConfigManager.getPrefix());
		
        p.sendMessage(ConfigManager.getPrefix() + "§8§l§m-----------§8« §5§lGamemode §8»§8§l§m-----------");
	}
	public static void GamemodeHelpEN(Player p){
		p.sendMessage(ConfigManager.getPrefix() + "§8§l§m-----------§8« §5§lGamemode §8»§8§l§m-----------");
		p.sendMessage(ConfigManager.getPrefix());
		
		p.sendMessage(ConfigManager.getPrefix() + "§7Gamemode 0 | §6Survival Mode");
		p.sendMessage(ConfigManager.getPrefix() + "§7Gamemode 1 | §6Creative Mode");
		p.sendMessage(ConfigManager.getPrefix() + "§7Gamemode 2 | §6Adventure Mode");
		p.sendMessage(ConfigManager.getPrefix() + "§7Gamemode 3 | §6Spectator Mode");
		
		p.sendMessage(ConfigManager.getPrefix());
		
        p.sendMessage(ConfigManager.getPrefix() + "§8§l§m-----------§8« §5§lGamemode §8»§8§l§m-----------");
	}
	
    private static boolean update = false;

	public static void check() {
		// Runs a blocking HTTP request on the calling thread; from the join handler that is the
		// main server thread.
		// The system property gamemode.updateurl points the check at another address.
		String check = readURL(System.getProperty("gamemode.updateurl", "https://api.spigotmc.org/legacy/update.php?resource=67032"));
		// an empty answer means the lookup failed, which is not reported as an update
		if(!check.isEmpty() && !check.trim().equals(Main.getinstance().getDescription().getVersion().toString())) {
		// Any trimmed answer that differs from the running version, older or newer, counts as an
		// update; readURL puts a space before each line, so a body of 1.2 arrives as " 1.2" and
		// trims to 1.2.
		setUpdate(true);
		} else {
		setUpdate(false);
		}
		}
	
	public static void checkDelay(int seconds) {
		// The first delay and the period are both seconds*20 ticks, and the task calls check off
		// the main thread.
		Bukkit.getScheduler().scheduleAsyncRepeatingTask(Main.getinstance(), new Runnable() {
		public void run() {
			check();
			}
		}, seconds*20, seconds*20);}
 
	private static String readURL(String address) {
		URL url;
		InputStream is = null;
		BufferedReader br;
		String line;
		String re = "";
 
		// Any failure, including a malformed address, clears the update flag and returns the text
		// gathered so far, often empty; the finally block closes the stream on both paths.
		try {
			url = new URL(address);
			is = url.openStream();
			br = new BufferedReader(new InputStreamReader(is));
			
			while ((line = br.readLine()) != null) {
				// Puts a space before each line, so a two-line body a, b yields " a b".
				re = re + " " + line;
			}
			br.close();return re;
		} catch (Exception e) {setUpdate(false);
		} finally {
			try {if(is != null) is.close();} catch (Exception e) {}
		}return re;
		}
 
	private static void setUpdate(boolean b) {
		update = b;
		}
	
	public static boolean isUpdate() {
		return update;
	}

}
