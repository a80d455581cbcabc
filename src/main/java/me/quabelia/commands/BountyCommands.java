/*
 * Handles /bounty by argument count, with separate branches for players and the console. Players
 * need the matching permission or op for the guide, the list and reload, while the console runs
 * these unchecked. Placing a bounty is for players only and needs Permissions.place. Counts above
 * two send nothing, and true is always returned, so Bukkit never prints the usage text.
 */
package me.quabelia.commands;

import me.quabelia.api.BountyListAPI;
import me.quabelia.api.GuideAPI;
import me.quabelia.api.OutputLoader;
import me.quabelia.database.FlatfileDatabaseManager;
import me.quabelia.util.Permissions;
import me.quabelia.util.bounties.BountyManager;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class BountyCommands implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if (sender instanceof Player) {
			Player player = (Player) sender;
			switch (args.length) {
			case 0: 
				if (Permissions.guide(player) || player.isOp())
					GuideAPI.sendGuide(player);
				break;
			case 1:
				if (args[0].equalsIgnoreCase("list") 
						&& (Permissions.viewlist(player) || player.isOp())) {
					BountyListAPI.sendBountyList(player);
				} else if (args[0].equalsIgnoreCase("reload") 
						&& (Permissions.reload(player) || player.isOp())) {
					// A player's reload sends the fixed text below, while the console gets the
					// configured BountyReload message.
					FlatfileDatabaseManager.reloadBounty();
					sender.sendMessage("You have successfully reloaded the config.");
				} else {
					player.sendMessage(ChatColor.RED + "There is no such command.");
				}
				break;
			case 2:
				if (args[0].equalsIgnoreCase("list") 
						&& (Permissions.viewlist(player) || player.isOp())) {
					BountyListAPI.sendBountyList(player, args[1]);
					break;
				}
				// Any two-word command that is not a permitted list request lands here as target
				// and price, including "list 2" from a player without viewlist. Op alone is not
				// enough.
				if (Permissions.place(player)) {
					BountyManager.addBounty(args[0], player, args[1]);
				} else {
					player.sendMessage(ChatColor.RED + "There is no such command.");
				}
				break;
			}
		} else if (sender instanceof ConsoleCommandSender) {
			switch (args.length) {
			case 0:
				// The console sees the guide and the list and may reload without any permission
				// check.
				GuideAPI.sendGuide(sender);
				break;
			case 1:
				if (args[0].equalsIgnoreCase("list")) {
					BountyListAPI.sendBountyList(sender);
				} else if (args[0].equalsIgnoreCase("reload")) {
					FlatfileDatabaseManager.reloadBounty();
					sender.sendMessage(OutputLoader.getString("BountyReload"));
				}
				break;
			case 2:
				if (args[0].equalsIgnoreCase("list")) {
					BountyListAPI.sendBountyList(sender, args[1]);
				}
				break;
				}
		} 
		return true;
	}
}
