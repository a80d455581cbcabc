package me.quabelia.api;

import java.util.Map;

import me.quabelia.datatypes.Bounties;

public final class BountyAPI {
	private BountyAPI() {
		
	}
	
	/**
	 * Calculate the total reward listed under the parent bounty.
	 * 
	 * @param bounties The table used for the calculation
	 * @return Reward sum
	 */
	public static double sumReward(Map<String, Bounties> bounties) {
		// Adds up every value's price; an empty map gives 0.
		double reward = 0;
		for (Bounties bounty: bounties.values()) {
			reward = reward + bounty.getPrice();
		}
		return reward;
	}
}
