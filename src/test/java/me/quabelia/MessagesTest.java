/*
 * Checks that OutputLoader fills colour tags, player names, prices and page numbers into templates
 * taken from the plug-in's config.
 */
package me.quabelia;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.bukkit.configuration.ConfigurationSection;
import org.junit.jupiter.api.Test;

import me.quabelia.api.OutputLoader;
import me.quabelia.datatypes.Bounties;

class MessagesTest extends ServerTest {
	@Test
	void tagsAreFilled() throws Exception {
		start(true);
		type("join Alice", "join Bob");
		ConfigurationSection config = Bounty.p.getConfig();
		// getConfig hands back the same cached object each time, and the test relies on
		// OutputLoader reading these templates from it; <red> becomes its colour code,
		// <user=owner> the owner's name and <$> the price after a dollar sign.
		config.set("BountyList", "<red><user=owner> on <user=target>: <$><reset>");
		config.set("BountyHeading", "<bold>Page <page>");
		config.set("BountyComplete", "<dark_green><user=target> for <$>");
		Bounties bounty = new Bounties(Bounty.p.getServer().getOfflinePlayer("Alice").getUniqueId(),
				Bounty.p.getServer().getOfflinePlayer("Bob").getUniqueId(), 30);
		assertEquals("\u00a7cAlice on Bob: $30.0\u00a7r", OutputLoader.getString(bounty, "BountyList"));
		assertEquals("\u00a7lPage 3", OutputLoader.getString(3, "BountyHeading"));
		assertEquals("\u00a72Bob for $50.0", OutputLoader.getString("BountyComplete", 50.0, "Bob"));
	}
}
