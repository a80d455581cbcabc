// Stand-in for the Bukkit API, which a real server provides.
package org.bukkit.permissions;

public interface Permissible {
	boolean hasPermission(String permission);
}
