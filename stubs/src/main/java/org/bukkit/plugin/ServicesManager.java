// Stand-in for the Bukkit API, which a real server provides.
package org.bukkit.plugin;

public interface ServicesManager {
	/**
	 * @return the provider registered for the service, or null
	 */
	<T> RegisteredServiceProvider<T> getRegistration(Class<T> service);
}
