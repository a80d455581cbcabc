/*
 * Maps each bounty action to a permission node under "bounty.", checked on any Permissible such as
 * a player or the console.
 */
package me.quabelia.util;

import org.bukkit.permissions.Permissible;

public class Permissions 
{
	public static boolean place(final Permissible permissible)
	{
		return permissible.hasPermission("bounty.place");
	}
	
	public static boolean viewlist(final Permissible permissible)
	{
		return permissible.hasPermission("bounty.list");
	}
	
	public static boolean guide(final Permissible permissible)
	{
		return permissible.hasPermission("bounty.guide");
	}
	
	public static boolean reload(final Permissible permissible)
	{
		return permissible.hasPermission("bounty.reload");
	}
}
