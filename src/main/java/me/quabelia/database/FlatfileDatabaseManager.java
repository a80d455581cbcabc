package me.quabelia.database;

import java.io.File;
import java.io.IOException;

import me.quabelia.Bounty;
import me.quabelia.datatypes.Bounties;
import me.quabelia.util.bounties.BountyManager;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.FileConfigurationOptions;
import org.bukkit.configuration.file.YamlConfiguration;

public final class FlatfileDatabaseManager {
	private FlatfileDatabaseManager(){}

	/**
	 * Static fields are set up the first time the class is used, so Bounty.p must already exist by
	 * then.
	 */
	private static File bountiesFile = new File(Bounty.p.getDataFolder(), "bounty.yml");
	
	/**
	 * The file is read once; every later save writes this in-memory copy back with the latest
	 * changes.
	 */
	private static FileConfiguration bounties = YamlConfiguration.loadConfiguration(bountiesFile);
	private static FileConfigurationOptions bountiesOptions = bounties.options();

	/**
	 * @param bounty - bounty to save
	 * this is a shortcut to saving bounties you give it the bounty to save
	 */
	@SuppressWarnings("deprecation")
	public static void saveBounty(Bounties bounty){	
		bountiesOptions.header("This file holds all the information about the bounties \n" +
				"It will story the price of each bounty, as well as the target and owner\n" +
				"of the bounty.\n\n" +
				"PLEASE DO NOT MESS WITH THIS FILE\n" +
				"\t\t\t   OR\n" +
				"YOU WILL MOST LIKELY ENCOUNTER PROBLEMS\n");
		
		// Each entry is stored as "Bounties.<target>-<owner>" with the owner, price and target
		// fields that BountyConfig reads back.
		bounties.set("Bounties." + bounty.getTarget().getName() + "-" + bounty.getOwner().getName() + ".owner", String.valueOf(bounty.getOwner().getUniqueId()));
		bounties.set("Bounties." + bounty.getTarget().getName() + "-" + bounty.getOwner().getName() + ".price", bounty.getPrice());
		bounties.set("Bounties." + bounty.getTarget().getName() + "-" + bounty.getOwner().getName() + ".target", String.valueOf(bounty.getTarget().getUniqueId()));
		try {
			bounties.save(bountiesFile);
		} catch (IOException e) {
			Bounty.p.getLogger().warning("Error saving bounty for player " + bounty.getTarget().getName() + "-" + bounty.getOwner().getName());
		}
	}
	
	
	/**
	 * @param bounty - bounty to remove
	 * this is a shortcut to remove bounties from the config you give it the bounty to remove
	 */
	public static void removeBounty(Bounties bounty){
		// Setting the whole entry path to null drops all three of its fields at once.
		bounties.set("Bounties." + bounty.getTarget().getName() + "-" + bounty.getOwner().getName(), null);
		
		try {
			bounties.save(bountiesFile);
		} catch (IOException e) {
			Bounty.p.getLogger().warning("Error saving bounty for player " + bounty.getTarget().getName() + "-" + bounty.getOwner().getName());
		}
	}
	
	/**
	 * this is a shortcut to saving bounties you don't need to give it anything it will just save the loaded bounties
	 * and then it reloads all the config files
	 */
	public static void reloadBounty(){
		// Bounties are written first so the reload that follows reads them back from the file.
		BountyManager.saveAll();
		Bounty.p.saveConfig();
		Bounty.p.loadConfigFiles();	
	}
	

}
