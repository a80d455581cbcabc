// Stand-in for the Bukkit API, which a real server provides.
package org.bukkit.command;

import org.bukkit.permissions.Permissible;

public interface CommandSender extends Permissible {
	void sendMessage(String message);
}
