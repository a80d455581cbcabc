// Stand-in for the Bukkit API, which a real server provides.
package org.bukkit;

import java.util.UUID;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;

/**
 * The server a plug-in runs in. Players it has not seen come back as players who have not played
 * before, never as null.
 */
public interface Server {
	PluginManager getPluginManager();

	ServicesManager getServicesManager();

	OfflinePlayer getOfflinePlayer(UUID id);

	OfflinePlayer getOfflinePlayer(String name);

	void broadcastMessage(String message);

	PluginCommand getPluginCommand(String name);
}
