/*
 * Plugin entry point that wires the bounty system together. onEnable stores the instance in p,
 * which OutputLoader uses to read the config, and hooks the Vault economy into econ. Without an
 * economy it logs a line and returns before loading bounties, commands or listeners. Otherwise it
 * merges bounty.yml into BountyManager's map, binds the bounty command, registers the player
 * listener and writes the message config. Any throwable during enable is logged and the plugin is
 * disabled, and onDisable saves all bounties.
 */
package me.quabelia;

import java.util.logging.Level;

import me.quabelia.commands.BountyCommands;
import me.quabelia.config.bounties.BountyConfig;
import me.quabelia.listeners.PlayerListener;
import me.quabelia.util.bounties.BountyManager;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Bounty extends JavaPlugin {
	public static Economy econ;
	public static Bounty p;

	public void onEnable() {
		try {
		// Set before anything else, since OutputLoader reads the config through p.
		p = this;
		if (!setupEconomy()) {
			getLogger().info("No economy plugin installed");
			return;
		}
		loadConfigFiles();
		registerCommands();
		registerEvents();
		setupConfig();
		} catch (Throwable t) {
			getLogger().log(Level.WARNING, "Could not load plugin.", t);
			getServer().getPluginManager().disablePlugin(this);
		}
	}

	public void onDisable() {
		try {
			BountyManager.saveAll();
		} catch (NullPointerException e) {
		}
	}

	private boolean setupEconomy() {
		// Vault must be installed and some plugin must have registered an Economy provider; if
		// either is missing the result is false.
		if (getServer().getPluginManager().getPlugin("Vault") == null) {
			return false;
		}
		RegisteredServiceProvider<Economy> rsp = getServer()
				.getServicesManager().getRegistration(Economy.class);
		if (rsp == null) {
			return false;
		}
		econ = rsp.getProvider();
		if (econ != null) {
			return true;
		}
		return false;
	}

	public void loadConfigFiles() {
		BountyConfig bConfig = new BountyConfig("bounty.yml");
		// putAll adds to whatever BountyManager already holds; a key already present is
		// overwritten by the file's entry.
		BountyManager.getBounties().putAll(bConfig.getBounties());
	}

	private void registerCommands() {
		// getCommand returns null if plugin.yml declares no bounty command; the resulting
		// exception is caught in onEnable, which disables the plugin.
		getCommand("bounty").setExecutor(new BountyCommands());
	}
	
	private void registerEvents() {
		getServer().getPluginManager().registerEvents(new PlayerListener(), this);
	}
	
	private void setupConfig() {
		getConfig().options().header("This file holds all the custom messages for the plugin.\n"
				+ "For each option you can use tags, but not all options use all tags\n"
				+ "You can find all the tags on the Bukkit Dev page.\n"
				+ "\n"
				+ "BountyBroadcast - The message shown when a player creates a bounty\n"
				+ "BountyComplete - The message shown when a player completes a bounty\n"
				+ "NoMoney - The message shown when a player does not have enough money to place a bounty\n"
				+ "BountyReload - The message shown when you reload the config\n"
				+ "BountyHeading - The heading of the bounty list\n"
				+ "BountyList - The format of each item in the bounty list\n");
		// Writes the header and the current values to config.yml.
		saveConfig();
	}

}
