/*
 * Checks that the bounty list pages at eight entries and rejects a page that is not a number.
 */
package me.quabelia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ListTest extends ServerTest {
	@Test
	void tenBountiesFillTwoPages() throws Exception {
		start(true);
		type("join Alice");
		// Ten bounties of 1 from Alice, one per target: eight fit on page 1 and the other two land
		// on page 2.
		for (int i = 0; i < 10; i++) {
			type("join Target" + i, "Alice: bounty Target" + i + " 1");
		}
		String first = type("Alice: bounty list");
		assertEquals(8, first.lines().filter(line -> line.endsWith(" from Alice")).count(), first);
		assertTrue(first.contains("Bounties, page 1"), first);
		assertTrue(first.contains("Page 1 of 2"), first);
		String second = type("Alice: bounty list 2");
		assertEquals(2, second.lines().filter(line -> line.endsWith(" from Alice")).count(), second);
		assertTrue(second.contains("Page 2 of 2"), second);
		assertTrue(type("Alice: bounty list x").contains("Sorry x is not a valid number"));
	}
}
