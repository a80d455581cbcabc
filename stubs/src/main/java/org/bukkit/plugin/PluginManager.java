// Stand-in for the Bukkit API, which a real server provides.
package org.bukkit.plugin;

import org.bukkit.event.Listener;

public interface PluginManager {
	/**
	 * @return the enabled plug-in of that name, or null
	 */
	Plugin getPlugin(String name);

	/**
	 * Hands the server's events to the listener's EventHandler methods.
	 */
	void registerEvents(Listener listener, Plugin plugin);

	/**
	 * Stops the plug-in's commands and listeners and calls its onDisable.
	 */
	void disablePlugin(Plugin plugin);
}
