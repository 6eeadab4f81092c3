/*
 * Loads the plug-in without a real server. Of plugin.yml it reads only the main class, the version
 * and each command's usage, so command aliases and permissions are ignored, unlike Bukkit. Command
 * labels are matched in lower case.
 */
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for a Minecraft server, not part of the plug-in. It loads the plug-in that plugin.yml names,
 * then reads console lines: "join NAME [PERMISSION ...]", "NAME /LABEL [ARG ...]" (NAME "console" for the console) and "stop".
 */
public class GameServer {

	public final Map<String, Player> players = new ConcurrentHashMap<>();
	public final PluginManager pluginManager = new PluginManager();
	public final BukkitScheduler scheduler = new BukkitScheduler();
	public final CommandSender console = new CommandSender("console");
	private final Map<String, Command> commands = new HashMap<>();
	private JavaPlugin plugin;

	public static void main(String[] args) throws Exception {
		GameServer server = new GameServer();
		server.start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null) {
			if (!server.line(line)) {
				return;
			}
		}
		server.stop();
	}

	/** Reads plugin.yml, creates its main class, hands it its description and commands, and enables it. */
	@SuppressWarnings("unchecked")
	public void start() throws ReflectiveOperationException {
		Bukkit.server = this;
		Map<String, Object> yml = new Yaml().load(GameServer.class.getResourceAsStream("/plugin.yml"));
		((Map<String, Map<String, Object>>) yml.get("commands")).forEach((name, properties) ->
				commands.put(name.toLowerCase(), new Command(properties == null ? null : (String) properties.get("usage"))));
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(new PluginDescriptionFile(String.valueOf(yml.get("version"))), commands);
		plugin.onEnable();
	}

	/** Runs one console line; returns false after "stop". */
	public boolean line(String line) {
		String[] words = line.trim().split("\\s+");
		CommandSender sender = words.length < 2 || !words[1].startsWith("/") ? null : words[0].equals("console") ? console : Bukkit.getPlayer(words[0]);
		try {
			if (words[0].equals("stop")) {
				stop();
				return false;
			} else if (words[0].equals("join") && words.length > 1) {
				Player player = new Player(words[1], Arrays.asList(words).subList(2, words.length));
				players.put(words[1].toLowerCase(), player);
				System.out.println(words[1] + " joined");
				pluginManager.callEvent(new PlayerJoinEvent(player));
			} else if (sender != null) {
				String label = words[1].substring(1);
				Command command = commands.get(label.toLowerCase());
				if (command == null) {
					sender.sendMessage("Unknown command: /" + label);
				} else {
					command.execute(sender, label, Arrays.copyOfRange(words, 2, words.length));
				}
			} else {
				System.out.println("Type: join NAME [PERMISSION ...] | NAME /LABEL [ARG ...] | stop (NAME must be online, or console)");
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
		return true;
	}

	/** Disables the plug-in and ends its repeating tasks. */
	public void stop() {
		try {
			plugin.onDisable();
		} finally {
			scheduler.stop();
		}
	}
}
