/*
 * Checks placing bounties: the money taken, the broadcast, the price stored under the key
 * TARGET-OWNER, adding to an earlier bounty, and errors that move no money.
 */
package me.quabelia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import me.quabelia.util.bounties.BountyManager;

class PlaceTest extends ServerTest {
	/**
	 * One server serves all tests of the class, in no set order, so each test places with its own
	 * player to keep balances apart.
	 */
	@BeforeAll
	static void players() throws Exception {
		start(true);
		type("join Alice", "join Bob", "join Carol");
	}

	@Test
	void placingTakesTheMoneyAndBroadcasts() throws Exception {
		String shown = type("Alice: bounty Bob 30");
		assertEquals("[Broadcast] \u00a76Alice\u00a7r has placed a bounty of $30.0 on Bob.", shown.trim());
		assertEquals("Alice has 70.0", balance("Alice"));
		assertEquals(30.0, BountyManager.getBounties().get("Bob-Alice").getPrice());
	}

	@Test
	void aSecondBountyFromTheSameOwnerAddsToTheFirst() throws Exception {
		// Dave pays 30 then 20 out of 100, leaving 50, and both amounts sum into the one Bob-Dave
		// bounty.
		type("join Dave", "Dave: bounty Bob 30", "Dave: bounty Bob 20");
		assertEquals("Dave has 50.0", balance("Dave"));
		assertEquals(50.0, BountyManager.getBounties().get("Bob-Dave").getPrice());
	}

	@Test
	void mistakesAreToldAndMoveNoMoney() throws Exception {
		assertTrue(type("Carol: bounty Bob ten").contains("Sorry ten is not a valid number."));
		assertTrue(type("Carol: bounty Bob -5").contains("Sorry -5 is not a valid number."));
		// Zed never joined, so the server hands back a player who has not played before.
		assertTrue(type("Carol: bounty Zed 5").contains("Zed is not a user of this server."));
		assertTrue(type("Carol: bounty Bob 100.5").contains("You do not have enough money"));
		assertEquals("Carol has 100.0", balance("Carol"));
		assertTrue(BountyManager.getPlayerBounties("Bob").keySet().stream().noneMatch(key -> key.endsWith("-Carol")));
	}
}
