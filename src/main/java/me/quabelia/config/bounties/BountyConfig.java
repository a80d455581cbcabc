/*
 * Reads the "Bounties" section of a YAML file into Bounties objects and copies them into
 * BountyManager's shared map. Entries whose target or owner UUID fails to parse are logged and
 * skipped, and the rest still load.
 */
package me.quabelia.config.bounties;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import me.quabelia.Bounty;
import me.quabelia.config.ConfigLoader;
import me.quabelia.datatypes.Bounties;
import me.quabelia.util.bounties.BountyManager;

import org.bukkit.configuration.ConfigurationSection;

public class BountyConfig extends ConfigLoader {
	// Contains all bounties
	private Map<String, Bounties> bounties;

	public BountyConfig(String fileName) {
		super(fileName);
		loadKeys();
	}

	@Override 
	protected void loadKeys(){
		bounties = new HashMap<String, Bounties>();

		ConfigurationSection section = config.getConfigurationSection("Bounties");

		if(section != null){
			Set<String> keys = section.getKeys(false);

			for(final String key: keys){
				try {
					// A missing target string reaches UUID.fromString as null and throws
					// NullPointerException, while a malformed one throws IllegalArgumentException.
					final UUID target = UUID.fromString(config.getString("Bounties." + key + ".target"));
					try {
						final UUID owner = UUID.fromString(config.getString("Bounties." + key + ".owner"));

						final String targetName = Bounty.p.getServer().getOfflinePlayer(target).getName();
						final String ownerName = Bounty.p.getServer().getOfflinePlayer(owner).getName();

						final double price = config.getDouble("Bounties." + key + ".price");

						// The key is rebuilt from the players' current names rather than taken
						// from the file's key, so it matches BountyManager's target-owner keys.
						bounties.put(targetName + "-" + ownerName, new Bounties(owner, target, price));
					} catch (IllegalArgumentException ex){
						plugin.getLogger().warning(key + " has an invalid owner UUID - did not load bounty");
					} catch (NullPointerException ex) {
						plugin.getLogger().info("Nothing to load from " + fileName);
					}
					
				} catch (IllegalArgumentException ex){
					plugin.getLogger().warning(key + " has an invalid target UUID - did not load bounty");
				} catch (NullPointerException ex) {
					plugin.getLogger().info("Nothing to load from " + fileName);
				}
			}
			
			BountyManager.getBounties().putAll(bounties);
		}

		// After the copy, this instance's map is left empty, so getBounties then returns an empty
		// map.
		bounties.clear();
	}

	public Map<String, Bounties> getBounties(){
		return bounties == null ? new HashMap<String,Bounties>() : bounties;
	}

}
