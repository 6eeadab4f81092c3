/*
 * Only the join list grants permissions; Bukkit also grants them through permission defaults and
 * operator status.
 */
package org.bukkit.entity;

import java.util.Collection;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;

/** Stand-in for the Bukkit API: an online player, holding the permissions given at join. */
public class Player extends CommandSender {

	private final Set<String> permissions;
	private GameMode gameMode = GameMode.SURVIVAL;

	public Player(String name, Collection<String> permissions) {
		super(name);
		this.permissions = Set.copyOf(permissions);
	}

	@Override
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
		System.out.println(name + " is now in " + gameMode + " mode");
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public String getDisplayName() {
		return name;
	}
}
