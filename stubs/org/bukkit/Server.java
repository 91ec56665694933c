// Bukkit API stand-in, and the server with its console.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Player> players = new HashMap<>();
	public BukkitScheduler getScheduler() {
		return scheduler;
	}
	public PluginManager getPluginManager() {
		return pluginManager;
	}
	/**
	 * Unlike Bukkit's Server interface, this also runs a console: it loads the main class named in
	 * plugin.yml, enables it and plays each input line until input ends.
	 */
	public static void main(String[] args) throws Exception {
		Bukkit.server = new Server();
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) JavaPlugin.description.get("main")).newInstance();
		plugin.onEnable();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			Bukkit.server.play(plugin, in.nextLine().trim().split(" +"));
		}
	}
	/**
	 * Lines are "join name items", "op name", "hit|shoot a b" (any fourth word cancels), "quit
	 * name", "wait seconds" (20 ticks each) or "name /cmd args", which echoes /cmd when the
	 * executor returns false.
	 */
	private void play(JavaPlugin plugin, String[] words) {
		String[] padded = Arrays.copyOf(words, 3);
		Player first = players.get(padded[1]), second = players.get(padded[2]), sender = players.get(words[0]);
		Command command = sender != null && String.valueOf(padded[1]).startsWith("/") ? plugin.getCommand(words[1].substring(1)) : null;
		if (words[0].equals("join") && words.length > 1) {
			players.put(words[1], new Player(words[1]));
			players.get(words[1]).getInventory().addAll(Arrays.asList(words).subList(2, words.length));
		} else if (words[0].equals("op") && first != null) {
			first.setOp(true);
		} else if (words[0].matches("hit|shoot") && first != null && second != null) {
			pluginManager.callEvent(new EntityDamageByEntityEvent(words[0].equals("hit") ? first : (Arrow) () -> first, second, words.length > 3));
		} else if (words[0].equals("quit") && first != null) {
			pluginManager.callEvent(new PlayerQuitEvent(first));
			players.remove(words[1]);
		} else if (String.join(" ", words).matches("wait \\d{1,6}")) {
			scheduler.pass(20L * Integer.parseInt(words[1]));
		} else if (command != null) {
			if (!command.execute(sender, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length))) {
				sender.sendMessage(words[1]);
			}
		} else {
			System.out.println("Unknown command");
		}
	}
}
