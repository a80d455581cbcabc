/*
 * Checks that a kill pays the killer every bounty on the victim and removes those bounties, and
 * that a death with no bounty pays nothing.
 */
package me.quabelia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import me.quabelia.util.bounties.BountyManager;

class PayoutTest extends ServerTest {
	@Test
	void theKillerGetsEveryBountyOnTheVictim() throws Exception {
		start(true);
		// Bob has 30 from Alice and 20 from Carol, the bounty Bob placed on Carol must survive,
		// and reload first writes bounty.yml.
		type("join Alice", "join Bob", "join Carol", "Alice: bounty Bob 30", "Carol: bounty Bob 20",
				"Bob: bounty Carol 10", "bounty reload");
		assertTrue(dataFile("bounty.yml").contains("Bob-Alice:"));
		String shown = type("kill Bob Alice");
		assertTrue(shown.contains("[Broadcast] \u00a76Bob\u00a7r was killed, and the bounties of $50.0"), shown);
		// Alice starts with 100, pays 30 to place her bounty and gets the 50 paid out, giving 120.
		assertEquals("Alice has 120.0", balance("Alice"));
		assertTrue(BountyManager.getPlayerBounties("Bob").isEmpty());
		assertFalse(dataFile("bounty.yml").contains("Bob-"));
		assertTrue(dataFile("bounty.yml").contains("Carol-Bob:"));
	}

	@Test
	void aDeathWithNoBountyPaysNothing() throws Exception {
		start(true);
		type("join Dave", "join Erin");
		assertEquals("", type("kill Dave Erin"));
		assertEquals("Erin has 100.0", balance("Erin"));
	}
}
