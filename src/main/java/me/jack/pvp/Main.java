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

	File newConfig;
	FileConfiguration newConfigz;

	public void onEnable() {
		registerEvents(this,new Events(this));
		getCommand("combatlogger").setExecutor(new Commands(this));
		
		newConfig = new File(getDataFolder(), "config.yml");
		newConfigz = YamlConfiguration.loadConfiguration(newConfig);
        if(!newConfigz.contains("Enabled")){
            newConfigz.addDefault("Enabled", true);
            newConfigz.addDefault("Combat-Timer-Seconds", 30);
            newConfigz.addDefault("Combat-Broadcast", true);
            newConfigz.addDefault("Death-Message", true);
            newConfigz.addDefault("Attacked-Message", "You are now in combat");
            newConfigz.addDefault("Finished-Combat", "You are now out of combat");
            newConfigz.addDefault("Drop-Inventory", true);
            newConfigz.addDefault("Chat-Prefix", "[CombatLogger]");
                
            newConfigz.options().copyDefaults(true);
            
            saveNewConfig();
        }
		
	}
	public void saveNewConfig(){
        try {
                newConfigz.save(newConfig);
        } catch (Exception ex){
                ex.printStackTrace();
        }
        
    }

	public void onDisable() {
		HandlerList.unregisterAll(this);

	}
	public static void registerEvents(Plugin plugin, Listener...listeners) {
		for (Listener listener : listeners)
			Bukkit.getServer().getPluginManager().registerEvents(listener, plugin);
	}
}
