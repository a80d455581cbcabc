package me.quabelia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * Enabling with and without Vault, and the guide.
 */
class EnableTest extends ServerTest {
	@Test
	void withVaultTheCommandAnswersAndTheConfigHasItsHeader() throws Exception {
		start(true);
		String shown = type("join Alice", "Alice: bounty");
		assertTrue(shown.contains("[Alice] \u00a7e--------- \u00a7rGuide"), shown);
		assertTrue(shown.contains("[Alice] \u00a76/bounty list [page]:"), shown);
		String config = dataFile("config.yml");
		assertTrue(config.startsWith("# This file holds all the custom messages for the plugin."), config);
		assertTrue(config.contains("BountyList:"), config);
	}

	@Test
	void withoutVaultTheCommandIsUnknown() throws Exception {
		start(false);
		assertEquals("Unknown command", type("bounty").trim());
	}

	@Test
	void theConsoleGetsTheGuide() throws Exception {
		start(true);
		String shown = type("bounty");
		assertTrue(shown.startsWith("\u00a7e--------- \u00a7rGuide"), shown);
		assertEquals(5, shown.lines().count(), shown);
	}
}
