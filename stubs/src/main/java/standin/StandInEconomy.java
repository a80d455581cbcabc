// Stand-in for an economy plug-in that Vault hands on; a real server has its own.
package standin;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.OfflinePlayer;

/**
 * Keeps a balance for each player, 100.0 to start with.
 */
class StandInEconomy implements Economy {
	final Map<UUID, Double> balances = new HashMap<UUID, Double>();

	double balance(OfflinePlayer player) {
		return balances.getOrDefault(player.getUniqueId(), 100.0);
	}

	@Override
	public EconomyResponse withdrawPlayer(OfflinePlayer player, double amount) {
		if (balance(player) < amount) {
			return new EconomyResponse(false);
		}
		balances.put(player.getUniqueId(), balance(player) - amount);
		return new EconomyResponse(true);
	}

	@Override
	public EconomyResponse depositPlayer(OfflinePlayer player, double amount) {
		balances.put(player.getUniqueId(), balance(player) + amount);
		return new EconomyResponse(true);
	}
}
