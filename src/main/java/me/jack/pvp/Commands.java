/*
 * Handles the combatlogger command for players: with no arguments it replies with the plugin's
 * name, and "reload" either restarts the plugin or refuses without the combatlogger.reload
 * permission. Reload runs the plugin's disable step, then re-enables it on a delayed task and
 * tells the caller.
 */
package me.jack.pvp;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commands implements CommandExecutor{

	public static Main plugin;
	int taskID;
	public Commands(Main plugin) {
		Commands.plugin = plugin;

	}

	/**
	 * Unregisters the plugin's listeners now and re-enables 60 ticks later (three seconds at 20
	 * ticks per second), which builds a new listener and executor and re-reads config.yml.
	 */
	public void Reload(final Player player) {
		plugin.onDisable();
		Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {

			@Override
			public void run() {
				plugin.onEnable();
				player.sendMessage(ChatColor.YELLOW + plugin.getName() + " has been reloaded");

				

			}
		}, 60L);
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		
		// Console senders and other labels fall through to false.
		if(commandLabel.equalsIgnoreCase("combatlogger") && sender instanceof Player) {
			Player player = (Player) sender;
			if(args.length == 0) {
				player.sendMessage(ChatColor.YELLOW + plugin.getName()  );
				return true;
			}
			if(args[0].equalsIgnoreCase("reload") && player.hasPermission("combatlogger.reload")) {
				Reload(player);
				return true;
			}
			if(args[0].equalsIgnoreCase("reload") && !player.hasPermission("combatlogger.reload")) {
				player.sendMessage(ChatColor.DARK_RED + "You do not have permission to perform this command");
				return true;
			}
		}
		return false;
	}
}
