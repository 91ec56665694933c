/*
 * Plugin entry point that wires up the combat listener and command executor, then loads config.yml
 * from the data folder into the config field that both read at event time. Default settings are
 * written to the file only when it lacks the Enabled key. Disabling unregisters every listener the
 * plugin holds, which the reload command relies on before enabling again.
 */
package me.jack.pvp;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{

	File configFile;
	FileConfiguration config;

	public void onEnable() {
		registerEvents(this,new Events(this));
		getCommand("combatlogger").setExecutor(new Commands(this));
		
		configFile = new File(getDataFolder(), "config.yml");
		config = YamlConfiguration.loadConfiguration(configFile);
        // Only the Enabled key decides; a file that has Enabled but lacks other keys gets no
        // defaults, and those reads return Bukkit's empty values (false, 0, null).
        if(!config.contains("Enabled")){
            config.addDefault("Enabled", true);
            config.addDefault("Combat-Timer-Seconds", 30);
            config.addDefault("Combat-Broadcast", true);
            config.addDefault("Death-Message", true);
            config.addDefault("Attacked-Message", "You are now in combat");
            config.addDefault("Finished-Combat", "You are now out of combat");
            config.addDefault("Drop-Inventory", true);
            config.addDefault("Chat-Prefix", "[CombatLogger]");
                
            // copyDefaults makes the added defaults part of the saved values, so save writes them
            // to the file.
            config.options().copyDefaults(true);
            
            saveNewConfig();
        }
		
	}
	public void saveNewConfig(){
        try {
                config.save(configFile);
        } catch (Exception ex){
                ex.printStackTrace();
        }
        
    }

	public void onDisable() {
		HandlerList.unregisterAll(this);

	}
	/**
	 * Registers each given listener against the given plugin.
	 */
	public static void registerEvents(Plugin plugin, Listener...listeners) {
		for (Listener listener : listeners)
			Bukkit.getServer().getPluginManager().registerEvents(listener, plugin);
	}
}
