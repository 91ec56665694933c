// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file.exists()) {
			try {
				// Nested maps stay single values rather than becoming sections as in Bukkit.
				config.values.putAll(new Yaml().load(new String(Files.readAllBytes(file.toPath()))));
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
		return config;
	}
}
