package de.talradex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.talradex.main.Main;
import de.talradex.utils.ConfigManager;
import de.talradex.utils.Utils;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

import standin.GameServer;
import standin.UpdateServer;

/**
 * Loads the plug-in from plugin.yml on the stand-in server, in target/run, with a new default config.yml each test;
 * update checks go to the update stand-in on this machine.
 */
class GamemodePluginTest {

	static final String PREFIX = "§8[§bGamemode§8] ";
	/**
	 * Same file the plug-in reads through ConfigManager.file, so text written here is what
	 * /reloadconfig picks up.
	 */
	final Path config = ConfigManager.file.toPath();
	GameServer server;
	static final Map<String, String> versions = new ConcurrentHashMap<>();
	static HttpServer updates;

	@BeforeAll
	static void startUpdates() throws Exception {
		updates = UpdateServer.start(0, versions);
		// The URL carries the port actually bound and resource 67032, the key every test writes
		// into versions.
		System.setProperty("gamemode.updateurl", "http://127.0.0.1:" + updates.getAddress().getPort() + "/legacy/update.php?resource=67032");
	}

	@AfterAll
	static void stopUpdates() {
		updates.stop(0);
	}

	@BeforeEach
	void start() throws Exception {
		// Each test starts at 1.0, the same version the banner test expects the plug-in to report,
		// so no update is seen unless a test raises it.
		versions.put("67032", "1.0");
		// ConfigManager.config is static and outlives each server, so deleting the file and
		// reloading the config from it clears what an earlier test left behind.
		Files.deleteIfExists(config);
		ConfigManager.config = YamlConfiguration.loadConfiguration(ConfigManager.file);
		server = new GameServer();
		server.start();
	}

	@AfterEach
	void stop() {
		server.stop();
	}

	Player join(String line) {
		server.line("join " + line);
		// The player is looked up by the first word only, so "Alice system.gamemode" returns
		// Alice.
		return Bukkit.getPlayer(line.split(" ")[0]);
	}

	/** Writes the value into config.yml and has an admin reload it. */
	void setLanguage(String language) throws Exception {
		// This is a plain text replace of the default line, so it only works while the file still
		// says "Language: de"; a second call in one test changes nothing.
		Files.writeString(config, Files.readString(config).replace("Language: de", "Language: " + language));
		join("Admin system.admin");
		// The reload reply lands in the Admin player's messages, which
		// reloadconfigRereadsFileForAdminsOnly reads.
		server.line("Admin /reloadconfig");
	}

	/**
	 * back counts from the newest message, so 0 is the last and 1 the one before it; List.get
	 * throws if fewer than back + 1 messages exist.
	 */
	static String last(CommandSender sender, int back) {
		List<String> messages = sender.messages;
		return messages.get(messages.size() - 1 - back);
	}

	@Test
	void enableWritesDefaultConfigAndStopPrintsBanner() {
		YamlConfiguration written = YamlConfiguration.loadConfiguration(ConfigManager.file);
		assertEquals("de", written.getString("Language"));
		assertEquals("&8[&bGamemode&8] ", written.getString("Prefix"));
		assertTrue(written.getBoolean("CheckUpdate"));
		assertEquals("en -> English", written.getString("Info.3"));
		// Config stores the prefix with & codes, but messages are expected with § codes, as in
		// PREFIX.
		assertTrue(server.console.messages.contains(PREFIX + "§7The Plugin was §2activated"));
		assertTrue(server.console.messages.contains(PREFIX + "§7Plugin Verison : §61.0"));
		server.line("stop");
		assertTrue(server.console.messages.contains(PREFIX + "§7The Plugin was §4deactivated"));
	}

	@Test
	void gamemodeSetsOwnModeInGermanThenEnglish() throws Exception {
		Player alice = join("Alice system.gamemode");
		server.line("Alice /gamemode 1");
		assertEquals(GameMode.CREATIVE, alice.getGameMode());
		// The success text is second to last because the usage line is expected right after it.
		assertEquals(PREFIX + "§7Du wurdest §aerfolgreich §7in den §6Kreative §7Modus gesetzt", last(alice, 1));
		assertEquals("/gamemode <0-3|mode> [player]", last(alice, 0));
		// Label and mode name are expected to match regardless of case.
		server.line("Alice /Gamemode SpEcTaToR");
		assertEquals(GameMode.SPECTATOR, alice.getGameMode());
		setLanguage("en");
		server.line("Alice /gamemode adventure");
		assertEquals(GameMode.ADVENTURE, alice.getGameMode());
		assertEquals(PREFIX + "§7You were §asuccessfully §7placed in the §6adventure §7mode", last(alice, 1));
		server.line("Alice /gamemode 0");
		assertEquals(GameMode.SURVIVAL, alice.getGameMode());
	}

	@Test
	void gamemodeNeedsPermissionAndKnownLanguage() throws Exception {
		Player bob = join("Bob");
		server.line("Bob /gamemode 1");
		server.line("Bob /gamemode 1 Bob");
		assertEquals(GameMode.SURVIVAL, bob.getGameMode());
		// This checks the message before the newest one; Bob has no system.gamemode, so both tries
		// leave him in SURVIVAL.
		assertEquals(Main.nopermsDE, last(bob, 1));
		setLanguage("fr");
		Player alice = join("Alice system.gamemode");
		server.line("Alice /gamemode 1");
		assertEquals(GameMode.SURVIVAL, alice.getGameMode());
		assertEquals(PREFIX + "§7You musst select a correct Language.", last(bob, 0));
	}

	@Test
	void gamemodeSetsOtherPlayersModeAndTellsBoth() {
		Player alice = join("Alice system.gamemode.other");
		Player bob = join("Bob");
		// The lower-case target name still finds Bob, because GameServer keys players in lower
		// case.
		server.line("Alice /gamemode creative bob");
		assertEquals(GameMode.CREATIVE, bob.getGameMode());
		assertEquals(PREFIX + "§7Du wurdest von §aAlice §7in den §6Kreative §7Modus gesetzt", last(bob, 0));
		assertEquals(PREFIX + "§7Du hast den Spieler §aBob §7in den §6Kreative §7Modus gesetzt", last(alice, 1));
		server.line("Alice /gamemode 1 Carol");
		// An offline target gets the not-online reply, which has no prefix.
		assertEquals("§7Der angegbene Spieler ist §cnicht §7online!", last(alice, 0));
	}

	@Test
	void gamemodeWithNoOrTooManyArgumentsShowsHelp() {
		Player bob = join("Bob");
		server.line("Bob /gamemode");
		assertTrue(bob.messages.contains(PREFIX + "§7Gamemode 1 | §6Kreative Modus"));
		bob.messages.clear();
		// Three arguments are too many, so the German help list is expected again.
		server.line("Bob /gamemode 1 Bob x");
		assertTrue(bob.messages.contains(PREFIX + "§7Gamemode 3 | §6Zuschauer Modus"));
	}

	@Test
	void reloadconfigRereadsFileForAdminsOnly() throws Exception {
		setLanguage("en");
		Player admin = Bukkit.getPlayer("Admin");
		assertEquals("§7Du hast §aerfolgreich §7die config/s neu geladen.", last(admin, 0));
		server.line("Admin /reloadconfig now");
		assertEquals("§cWrong §7Command. Please use §8/reloadconfig", last(admin, 0));
		Player bob = join("Bob");
		server.line("Bob /reloadconfig");
		assertEquals(Main.nopermsEN, last(bob, 0));
		server.line("console /reloadconfig");
		assertEquals("§7You have §asuccessfully §7reloaded the config/s.", last(server.console, 0));
	}

	@Test
	void joinTellsNotifiedPlayersOfANewerVersion() throws Exception {
		versions.put("67032", "2.0");
		// Only players with system.notify are told of the newer version; Bob, who lacks it, gets
		// nothing.
		assertTrue(last(join("Alice system.notify"), 0).startsWith(PREFIX + "§7Das Plugin hat ein §2Update"));
		assertTrue(join("Bob").messages.isEmpty());
		setLanguage("en");
		assertTrue(last(join("Carol system.notify"), 0).startsWith(PREFIX + "§7This Plugin has an §2Update"));
		versions.put("67032", "1.0");
		// Back at 1.0 the versions match, so nothing is sent.
		assertTrue(join("Dave system.notify").messages.isEmpty());
		versions.put("67032", "2.0");
		// No /reloadconfig follows this edit, yet Eve is still expected to get nothing.
		Files.writeString(config, Files.readString(config).replace("CheckUpdate: true", "CheckUpdate: false"));
		assertTrue(join("Eve system.notify").messages.isEmpty());
	}

	@Test
	void checkDelayRechecksAtEachPeriod() throws Exception {
		join("Alice");
		// Version 1.0 matches, so no update is flagged before the periodic check starts.
		assertFalse(Utils.isUpdate());
		Utils.checkDelay(1);
		versions.put("67032", "2.0");
		// Polls up to 50 times with 100 ms pauses, about 5 s in all, for the repeating check to
		// pick up 2.0.
		for (int i = 0; i < 50 && !Utils.isUpdate(); i++) {
			Thread.sleep(100);
		}
		assertTrue(Utils.isUpdate());
	}
}
