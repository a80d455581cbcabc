// Stand-in for the Bukkit API, which a real server provides.
package org.bukkit;

import java.util.UUID;

/**
 * A player the server may or may not have seen.
 */
public interface OfflinePlayer {
	String getName();

	UUID getUniqueId();

	boolean hasPlayedBefore();
}
