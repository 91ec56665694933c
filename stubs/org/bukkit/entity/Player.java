// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.PlayerDeathEvent;

public class Player implements CommandSender {
	private final String name;
	private final List<String> inventory = new ArrayList<>();
	private boolean op;
	public Player(String name) {
		this.name = name;
	}
	public String getName() {
		return name;
	}
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}
	/**
	 * Grants any permission to ops only, ignoring its name.
	 */
	public boolean hasPermission(String permission) {
		return op;
	}
	public void setOp(boolean op) {
		this.op = op;
	}
	public List<String> getInventory() {
		return inventory;
	}
	/**
	 * Zero or less fires the death event, broadcast and drop at once.
	 */
	public void setHealth(double health) {
		if (health <= 0) {
			PlayerDeathEvent event = new PlayerDeathEvent(this, name + " died");
			Bukkit.getServer().getPluginManager().callEvent(event);
			if (!event.getDeathMessage().isEmpty()) {
				Bukkit.broadcastMessage(event.getDeathMessage());
			}
			if (!inventory.isEmpty()) {
				System.out.println("[" + name + "] dropped " + inventory);
			}
			inventory.clear();
		}
	}
}
