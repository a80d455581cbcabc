// Stand-in for the Bukkit API, which a real server provides.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

/**
 * The base of a plug-in's main class; the server gives it its server, name and data folder.
 */
public abstract class JavaPlugin implements Plugin {
	private Server server;
	private Logger logger;
	private File dataFolder;
	private FileConfiguration config;

	public final void init(Server server, String name, File dataFolder) {
		this.server = server;
		this.logger = Logger.getLogger(name);
		this.dataFolder = dataFolder;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public Logger getLogger() {
		return logger;
	}

	public Server getServer() {
		return server;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public PluginCommand getCommand(String name) {
		return server.getPluginCommand(name);
	}

	/**
	 * Reads config.yml from the data folder once; a key that the file lacks comes from the
	 * config.yml packed with the plug-in.
	 */
	public FileConfiguration getConfig() {
		if (config == null) {
			config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
			try (Reader packed = new InputStreamReader(getClass().getResourceAsStream("/config.yml"),
					StandardCharsets.UTF_8)) {
				YamlConfiguration defaults = YamlConfiguration.loadConfiguration(packed);
				for (String key : defaults.getKeys(false)) {
					if (config.get(key) == null) {
						config.set(key, defaults.get(key));
					}
				}
			} catch (IOException e) {
				logger.log(Level.SEVERE, "Could not read the packed config.yml", e);
			}
		}
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException e) {
			logger.log(Level.SEVERE, "Could not save config.yml", e);
		}
	}
}
