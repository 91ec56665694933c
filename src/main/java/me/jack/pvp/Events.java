/*
 * Tracks which players are in combat, by name in a shared static list, and reacts to fights,
 * deaths and quits while the Enabled setting is on. A melee hit or an arrow from one player to
 * another adds the victim through Hit and the damager through Attacker, each only if not already
 * listed; both message the player and start a once-per-second countdown that removes them when it
 * runs out. Quitting while listed kills the player, first clearing the inventory when
 * Drop-Inventory is off, and may broadcast it; dying while listed can hide the death message.
 */
package me.jack.pvp;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class Events implements Listener {

	/**
	 * Static, so each new Events overwrites it with the latest plugin passed in; handlers read
	 * config through it at event time.
	 */
	public static Main plugin;
	int taskID;
	public Events(Main plugin) {
		Events.plugin = plugin;

	}

	/**
	 * Holds names, not Player objects; the event handlers check contains before adding, so an
	 * already listed player is not added again.
	 */
	public static ArrayList<String> inCombat = new ArrayList<String>();
	/**
	 * Shared by all players, so this and attackerTask keep only the id of the most recently
	 * started countdown of each kind.
	 */
	public int task;
	public int attackerTask;
	/**
	 * Sends the same Attacked-Message as Attacker; the two differ only in which timer field
	 * records the task id.
	 */
	public void Hit(Player player) {
		if (plugin.config.getBoolean("Enabled") == true) {

			inCombat.add(player.getName());
			player.sendMessage(ChatColor.YELLOW + plugin.config.getString("Chat-Prefix") + " " + ChatColor.RED
					+ plugin.config.getString("Attacked-Message"));
			Timer(player);
		}

	}
	public void Attacker(Player player) {
		if (plugin.config.getBoolean("Enabled") == true) {

			inCombat.add(player.getName());
			player.sendMessage(ChatColor.YELLOW + plugin.config.getString("Chat-Prefix") + " " + ChatColor.RED
					+ plugin.config.getString("Attacked-Message"));	
			AttackerTimer(player);
		}
	}
	public void Remove(Player player) {
		if (plugin.config.getBoolean("Enabled") == true) {

			inCombat.remove(player.getName());
			player.sendMessage(ChatColor.YELLOW + plugin.config.getString("Chat-Prefix") + " " + ChatColor.GREEN
					+ plugin.config.getString("Finished-Combat"));
		}
	}
	/**
	 * The task runs at once and then every 20 ticks; timeleft belongs to this runnable, so each
	 * call has its own countdown. With the default 30, each run lowers it by one, and the 29th
	 * run, about 28 seconds after the start, brings it to 1, removes the player and cancels the
	 * task.
	 */
	public void Timer(Player player) {

		// Counts the combat time down once per second and ends combat when it runs out
		task = new BukkitRunnable() {
			int timeleft = plugin.config.getInt("Combat-Timer-Seconds");

			@Override
			public void run() {

				if (timeleft > 1) {
					// The countdown only advances while the name is on the list.
					if (inCombat.contains(player.getName())) {
						timeleft--;
					}
					if (timeleft <= 1) {

						Remove(player);
						cancel();
					}
				}
			}
		}.runTaskTimer(plugin, 0L, 20L).getTaskId();
	}
	/**
	 * Same countdown as Timer, but its id goes to attackerTask.
	 */
	public void AttackerTimer(Player player) {

		// Counts the combat time down once per second and ends combat when it runs out
		attackerTask = new BukkitRunnable() {
			int timeleft = plugin.config.getInt("Combat-Timer-Seconds");

			@Override
			public void run() {

				if (timeleft > 1) {
					if (inCombat.contains(player.getName())) {
						timeleft--;
					}
					if (timeleft <= 1) {

						Remove(player);
						cancel();
					}
				}
			}
		}.runTaskTimer(plugin, 0L, 20L).getTaskId();
	}
	
	@EventHandler
	public void onDeath(PlayerDeathEvent event) {
		final Player player = event.getEntity();
		if (plugin.config.getBoolean("Enabled") == true) {
			if (inCombat.contains(player.getName())) {
				// An empty death message hides it; with Death-Message on, the server's own message
				// stays.
				if (plugin.config.getBoolean("Death-Message") == false) {
					event.setDeathMessage("");
				}

			}
		}
	}
	@EventHandler
	public void onArrowHit(EntityDamageByEntityEvent event) {
		// Only arrows whose shooter and target are both players count; cancelled damage is
		// ignored.
		if (!event.isCancelled() && event.getDamager() instanceof Arrow) {

			final Arrow entity = (Arrow) event.getDamager();
			if (entity.getShooter() instanceof Player && event.getEntity() instanceof Player) {
				final Player player = (Player) event.getEntity();
				final Player shooter = (Player) entity.getShooter();

				if (plugin.config.getBoolean("Enabled") == true) {
					if (!inCombat.contains(player.getName())) {
						Hit(player);
					}
				}
				if (entity.getShooter() instanceof Player && event.getEntity() instanceof Player) {
					if (plugin.config.getBoolean("Enabled") == true) {
						if (!inCombat.contains(shooter.getName())) {
							Attacker(shooter);
						}

					}

				}
			}

		}

	}
	@EventHandler
	public void onQuit(PlayerQuitEvent event) {
		final Player player = event.getPlayer();
		if (plugin.config.getBoolean("Enabled") == true) {
			// With Drop-Inventory on, the inventory is left as is before the kill.
			if (inCombat.contains(player.getName()) && plugin.config.getBoolean("Drop-Inventory") == true) {

				player.setHealth(0);

			}
		}
		if (plugin.config.getBoolean("Enabled") == true) {
			// With Drop-Inventory off, the inventory is emptied first so the kill leaves nothing
			// behind.
			if (inCombat.contains(player.getName()) && plugin.config.getBoolean("Drop-Inventory") == false) {
				player.getInventory().clear();
				player.setHealth(0);
			}
		}
		// Runs after the kill; the name is still listed because no handler here removes it on
		// death.
		if (plugin.config.getBoolean("Enabled") == true) {
			if (inCombat.contains(player.getName()) && plugin.config.getBoolean("Combat-Broadcast") == true) {
				Bukkit.broadcastMessage(ChatColor.YELLOW + plugin.config.getString("Chat-Prefix") + " "
						+ ChatColor.RED + player.getName() + " has just combat logged");
			}
		}
	}
	@EventHandler
	public void onHit(EntityDamageByEntityEvent event) {
		// Melee between two players: the target goes through Hit and the damager through Attacker.
		if (!event.isCancelled() && event.getDamager() instanceof Player) {

			final Player player = (Player) event.getDamager();
			if (event.getEntity() instanceof Player) {
				final Player hit = (Player) event.getEntity();

				if (plugin.config.getBoolean("Enabled") == true) {
					if (!inCombat.contains(hit.getName())) {
						Hit(hit);
					}
				}
				if (plugin.config.getBoolean("Enabled") == true) {
					if (!inCombat.contains(player.getName())) {
						Attacker(player);
					}
				}
			}
		}
	}
}
