/*
 * Holds one bounty as an owner UUID, a target UUID and a price. save writes it through
 * FlatfileDatabaseManager, and the player getters look up the server's OfflinePlayer afresh on
 * each call.
 */
package me.quabelia.datatypes;

import java.util.UUID;

import me.quabelia.Bounty;
import me.quabelia.database.FlatfileDatabaseManager;

import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

public class Bounties{
	private UUID owner, target;
	private double price;
	
	
	
	public Bounties(UUID owner,UUID target, double price){
		this.owner = owner;
		this.target = target;
		this.price = price;
	}
	
	public void save(){		
		// saveBounty builds the file path from both players' names, so a bounty that lacks either
		// UUID is not written.
		if(owner == null || target == null) return;
		
		try {
			FlatfileDatabaseManager.saveBounty(this);
		} catch (NoClassDefFoundError ex){
			// The flatfile manager failed to start, so a retry would fail the same way.
			Bounty.p.getLogger().warning("Error saving bounty: " + ex.getMessage());
		}

	}
	
	public OfflinePlayer getOwner(){
		return Bounty.p.getServer().getOfflinePlayer(owner);
	}
	
	public OfflinePlayer getTarget(){
		return Bounty.p.getServer().getOfflinePlayer(target);
	}
	
	public UUID getTargetUUID(){
		return target;
	}
	
	public double getPrice(){
		return price;
	}
	
	public void setTarget(final Player target) {
		this.target = target.getUniqueId();
	}
	
	public void setTarget(final UUID targetUUID){
		this.target = targetUUID;
	}
	
	/**
	 * BountyManager.addBounty uses this to add an earlier entry's price to a repeat bounty.
	 */
	public void setPrice(final double price){
		this.price = price;
	}
}
