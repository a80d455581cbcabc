// Stand-in for the Bukkit API, which a real server provides.
package org.bukkit.event;

public interface Listener {
}
