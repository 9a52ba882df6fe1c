// Stand-in for the Bukkit API's Plugin: its data folder and config.yml.
package org.bukkit.plugin;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;

public interface Plugin {
	File getDataFolder();

	FileConfiguration getConfig();

	void saveConfig();

	void saveDefaultConfig();
}
