// Stand-in for the Bukkit API, which a real server provides.
package org.bukkit.plugin;

public interface Plugin {
}
