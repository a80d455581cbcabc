// Stand-in for the Bukkit API, which a real server provides.
package org.bukkit.configuration;

import java.util.Set;

/**
 * Values under dotted paths, such as "Bounties.Bob-Alice.price".
 */
public interface ConfigurationSection {
	/**
	 * @param deep this stand-in only lists the keys directly below the section
	 */
	Set<String> getKeys(boolean deep);

	String getString(String path);

	double getDouble(String path);

	ConfigurationSection getConfigurationSection(String path);

	/**
	 * Sets the value at the path; null removes it.
	 */
	void set(String path, Object value);
}
