/*
 * Sends the bounty list to a sender in pages of eight. Each bounty in BountyManager's map is
 * rendered with the BountyList config entry, a BountyHeading line goes on top and a "Page n of m"
 * footer below. Both public methods fill the shared static header and list before grabPageContent
 * and getTotalPageNumber read them.
 */
package me.quabelia.api;

import java.util.ArrayList;

import me.quabelia.datatypes.Bounties;
import me.quabelia.util.bounties.BountyManager;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public final class BountyListAPI {
	private static String header;
	private static ArrayList<String> list;
	
	private BountyListAPI() {
		
	}

	public static void sendBountyList(CommandSender sender, String page) {
		try{
			// A non-numeric page such as "two" throws NumberFormatException and gets the red reply
			// instead of a list.
			int pageI = Integer.valueOf(page);
			header = OutputLoader.getString(pageI, "BountyHeading");
			list = getList();
				for (String target : grabPageContent(pageI)) {
					sender.sendMessage(target);
				}
			} catch (NumberFormatException ex) {
					sender.sendMessage(ChatColor.RED+"Sorry "+page+" is not a valid number");
			}
	}

	public static void sendBountyList(CommandSender sender) {
		header = OutputLoader.getString(1, "BountyHeading");
		list = getList();
			for (String target : grabPageContent(1)) {
				sender.sendMessage(target);
			}
	}

	private static int getTotalPageNumber() {
		// Rounds up: 10 entries give ceil(1.25) = 2 pages, and an empty list gives 0, so the
		// footer reads "Page 1 of 0".
		return (int) Math.ceil(list.size() / 8D);
	}

	private static ArrayList<String> grabPageContent(int page) {
		int startNum = (page - 1) * 8;
		ArrayList<String> allStrings = new ArrayList<String>();
		allStrings.add(header);

		// Stops at the end of the list. With 10 entries, page 2 holds indices 8 and 9, and a later
		// page, or one below 1, holds only the header and footer.
		for (int line = 0; line < 8; line++) {
			if (startNum >= 0 && startNum + allStrings.size() <= list.size()) {
				// The size minus one is the count of entries added so far, since the header is the
				// first element.
				allStrings.add(list.get(startNum + (allStrings.size() - 1)));
			}
		}

		allStrings.add("Page " + page + " of " + getTotalPageNumber());
		return allStrings;
	}

	private static ArrayList<String> getList() {
		ArrayList<String> list = new ArrayList<String>();
		for (Bounties bounty: BountyManager.getBounties().values()) {
			list.add(OutputLoader.getString(bounty, "BountyList"));
		}
		return list;
	}
}
