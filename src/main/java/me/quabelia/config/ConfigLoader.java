package me.quabelia.config;

import java.io.File;

import me.quabelia.Bounty;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Reads one file of the plug-in's data folder; subclasses take their keys from it in loadKeys.
 */
public abstract class ConfigLoader {
	protected Bounty plugin;
	protected String fileName;
	protected FileConfiguration config;

	public ConfigLoader(String fileName) {
		this.plugin = Bounty.p;
		this.fileName = fileName;
		this.config = YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder(), fileName));
	}

	protected abstract void loadKeys();
}
