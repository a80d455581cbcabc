package me.quabelia.util.bounties;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import me.quabelia.Bounty;
import me.quabelia.api.OutputLoader;
import me.quabelia.database.FlatfileDatabaseManager;
import me.quabelia.datatypes.Bounties;

import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

public final class BountyManager {
	private BountyManager(){}
	/*
	 * Maps "target-owner" keys to the bounty objects
	 */
	private static Map<String, Bounties> bounties = new HashMap<String, Bounties>();
	
	
	
	/**
	 * Returns the live map, so callers such as BountyConfig add to it directly.
	 */
	public static Map<String, Bounties> getBounties(){
		return bounties;
	}
	
	
	
	/**
	 * @param target - Name of the receiver player of the bounty
	 * @param owner - Issuer player of the bounty
	 * @param price - The price/amount of money that the bounty is worth
	 */
	@SuppressWarnings("deprecation")
	public static void addBounty(String target, Player owner, String price){
		// Checks, if OfflinePlayer was found (isUser)
		if(Bounty.p.getServer().getOfflinePlayer(target).hasPlayedBefore()){
			try {
				double priceD = Double.valueOf(price);
				// NaN, infinite and negative prices are rejected; zero is accepted, and "1e3"
				// parses as 1000.
				if(Double.isNaN(priceD) || Double.isInfinite(priceD) || priceD < 0){
					owner.sendMessage(ChatColor.RED + "Sorry " + price + " is not a valid number.");
					return;
				}
				// Money is taken before the bounty is stored; if the withdrawal fails nothing is
				// stored.
				EconomyResponse r = Bounty.econ.withdrawPlayer(owner, priceD);
				OfflinePlayer targetPlayer = Bounty.p.getServer().getOfflinePlayer(target);

				if(r.transactionSuccess()) {

					Bounties bounty = new Bounties(owner.getUniqueId(), targetPlayer.getUniqueId(), priceD);

					Bounty.p.getServer().broadcastMessage(OutputLoader.getString(bounty, "BountyBroadcast"));

					// The key uses the target's own name, as the file does, so a repeat by the same
					// owner adds to the earlier entry's price. It reaches the file only through
					// saveAll.
					Bounties earlier = bounties.put(targetPlayer.getName() + "-" + owner.getName(), bounty);
					if(earlier != null){
						bounty.setPrice(earlier.getPrice() + priceD);
					}
				} else {
					owner.sendMessage(OutputLoader.getString("NoMoney", price));
				}
			} catch (NumberFormatException ex){
				owner.sendMessage(ChatColor.RED + "Sorry " + price + " is not a valid number.");
			}
		} else {
			owner.sendMessage(ChatColor.RED + target + " is not a user of this server. Cannot set bounty.");
		}
	}

	public static void saveAll() {
		// Each bounty saves the whole file, so this writes once per bounty.
		for(String key : bounties.keySet()){
			bounties.get(key).save();
		}
	}
	
	/**
	 * @param player
	 * Gets all the bounties on a player
	 * @return Map of String, Bounties
	 */
	public static Map<String, Bounties> getPlayerBounties(OfflinePlayer player){		
		// Keys here are rebuilt from current names and can differ from the keys in the shared map.
		Map<String, Bounties> targetsBounties = new HashMap<>();

		for(Bounties bounty : bounties.values()){
			// Matches by OfflinePlayer equality rather than by the key string.
			if(bounty.getTarget().equals(player)){
				targetsBounties.put(bounty.getTarget().getName() + "-" + bounty.getOwner().getName(), bounty);
			}
		}
		
		return targetsBounties;
	}
	
	/**
	 * Removes all the bounties on a player
	 * @param name String of the name of the player
	 * @return boolean - always true
	 */
	@SuppressWarnings("deprecation")
	public static boolean removePlayersBounties(String name){
		return removePlayersBounties(Bounty.p.getServer().getOfflinePlayer(name));
	}

	/**
	 * Removes all the bounties on a player
	 * @param player OfflinePlayer of the target
	 * @return boolean - always true
	 */
	public static boolean removePlayersBounties(OfflinePlayer player){
		// Iterate over all target
		Iterator<Map.Entry<String, Bounties>> entries = bounties.entrySet().iterator();

		// Removal goes through the iterator; removing from the map while looping would throw
		// ConcurrentModificationException.
		while(entries.hasNext()){			
			Map.Entry<String, Bounties> entry = entries.next();
			// Check if the target of the entry equals the given player
			if(entry.getValue().getTarget().equals(player)){
				// The file entry is deleted and saved before the map entry is dropped.
				FlatfileDatabaseManager.removeBounty(entry.getValue());
				entries.remove();
			}
		}
		return true;
	}

	/**
	 * Removes all the bounties on a player
	 * @param uuid UUID of the target
	 * @return boolean - always true
	 */
	@SuppressWarnings("deprecation")
	public static boolean removePlayersBounties(UUID uuid){
		return removePlayersBounties(Bounty.p.getServer().getOfflinePlayer(uuid));
	}
	
	/**
	 * Clears the bounty hashmap
	 */
	public static void clearBounties(){
		bounties.clear();
	}

		/**
	 * @param name
	 * Gets all the bounties on a player
	 * @return Map of String, Bounties
	 */
	public static Map<String, Bounties> getPlayerBounties(String name){		
		return getPlayerBounties(Bounty.p.getServer().getOfflinePlayer(name));
	}
	
	public static Map<String, Bounties> getPlayerBounties(UUID uuid){
		return getPlayerBounties(Bounty.p.getServer().getOfflinePlayer(uuid));
	}
}
