/*
 * Checks that bounties survive a stop and a new start in the same folder, and that reload writes
 * bounty.yml but is refused to a player who is not op.
 */
package me.quabelia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import me.quabelia.util.bounties.BountyManager;

/**
 * Keeping bounties over a restart, and reloading.
 */
class KeepTest extends ServerTest {
	@Test
	void stopWritesTheBountiesAndTheNextStartLoadsThem() throws Exception {
		start(true);
		type("join Alice", "join Bob", "Alice: bounty Bob 30");
		server.stop();
		assertTrue(dataFile("bounty.yml").contains("Bob-Alice:"));
		// A new JVM starts with an empty map.
		BountyManager.clearBounties();
		// Stop also saved players.yml, so this start knows Alice and Bob without their joining
		// again.
		start(true);
		assertTrue(type("Bob: bounty list").contains("[Bob] \u00a76Bob\u00a7r: $30.0 from Alice"));
	}

	@Test
	void reloadSavesForTheConsoleAndAnOpOnly() throws Exception {
		start(true);
		type("join Carol", "join Dave", "Carol: bounty Dave 5");
		assertEquals("\u00a7aThe config files have been reloaded.", type("bounty reload").trim());
		assertTrue(dataFile("bounty.yml").contains("Dave-Carol:"));
		assertEquals("[Dave] \u00a7cThere is no such command.", type("Dave: bounty reload").trim());
		// Carol becomes op first, and both lines go in one call, so only her reply is returned.
		assertEquals("[Carol] You have successfully reloaded the config.", type("op Carol", "Carol: bounty reload").trim());
	}
}
