// Stand-in for the Bukkit API, which a real server provides.
package org.bukkit.entity;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;

public interface Player extends OfflinePlayer, CommandSender {
	boolean isOp();

	/**
	 * @return the player who last killed this one, or null
	 */
	Player getKiller();
}
