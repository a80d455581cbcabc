/*
 * Prints a fixed five-line help text for the /bounty command to any sender. It checks no
 * permissions, so the callers decide who may see it.
 */
package me.quabelia.api;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class GuideAPI {
	private GuideAPI() {
		
	}
	
	public static void sendGuide(CommandSender sender) {
		sender.sendMessage(ChatColor.YELLOW+"--------- "+ChatColor.RESET+"Guide"+ChatColor.YELLOW+" --------------------------");
		sender.sendMessage(ChatColor.GOLD+"/bounty:"+ChatColor.RESET+" Shows the guide menu.");
		sender.sendMessage(ChatColor.GOLD+"/bounty reload:"+ChatColor.RESET+" Reloads the config files.");
		sender.sendMessage(ChatColor.GOLD+"/bounty <player> <price>:"+ChatColor.RESET+" Places a bounty on specifed player for specified price.");
		sender.sendMessage(ChatColor.GOLD+"/bounty list [page]:"+ChatColor.RESET+" Shows a list of bounty on said page.");
	}
}
