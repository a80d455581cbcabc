/*
 * Pays bounties when a player is killed by another player. It collects every bounty targeting the
 * dead player, broadcasts the reward, deposits it into the killer's Vault economy account and, if
 * the deposit succeeds, removes those bounties. MONITOR priority runs it after the other handlers
 * of the event.
 */
package me.quabelia.listeners;

import java.util.Map;

import me.quabelia.Bounty;
import me.quabelia.api.BountyAPI;
import me.quabelia.api.OutputLoader;
import me.quabelia.datatypes.Bounties;
import me.quabelia.util.bounties.BountyManager;

import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class PlayerListener implements Listener{
	@EventHandler(priority = EventPriority.MONITOR)
	public void onPlayerDeath(PlayerDeathEvent e){
		if(e.getEntity() instanceof Player){
			Player player = e.getEntity();
			// getKiller is null for deaths without a player killer, and instanceof is false for
			// null, so those deaths pay nothing.
			if(player.getKiller() instanceof Player){
				OfflinePlayer killer = player.getKiller();
				Map<String, Bounties> bounties = BountyManager.getPlayerBounties(player);
				if(!bounties.isEmpty()){
					Bounty.p.getServer().broadcastMessage(OutputLoader.getString("BountyComplete", BountyAPI.sumReward(bounties), 	player.getName()));
					EconomyResponse r = Bounty.econ.depositPlayer(killer, BountyAPI.sumReward(bounties));
					// Bounties are removed once the payment succeeds, so the same ones cannot pay
					// again on a later death; a failed payment keeps them.
					if(r.transactionSuccess()){
						BountyManager.removePlayersBounties(player);
					}
				}
			}
		}
	}
}
