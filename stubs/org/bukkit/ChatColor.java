// Bukkit API stand-in.
package org.bukkit;

public class ChatColor {
	/**
	 * Plain strings here, not enum constants as in Bukkit.
	 */
	public static final String YELLOW = "\u00a7e", RED = "\u00a7c", GREEN = "\u00a7a", DARK_RED = "\u00a74";
}
