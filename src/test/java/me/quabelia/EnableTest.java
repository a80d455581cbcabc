/*
 * Checks the plug-in's start with and without Vault: the guide a player and the console are shown,
 * config.yml written with its header, and a broken bounty.yml logged as the cause of a failed
 * start. Every test starts a new server in the class's one shared folder.
 */
package me.quabelia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.jupiter.api.Test;
import org.yaml.snakeyaml.error.YAMLException;

/**
 * Enabling with and without Vault, and the guide.
 */
class EnableTest extends ServerTest {
	@Test
	void withVaultTheCommandAnswersAndTheConfigHasItsHeader() throws Exception {
		start(true);
		// Replies to a player come back prefixed "[Alice] ", and the assertions below include that
		// prefix.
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
		// The server answers "Unknown command" when the command has no executor, so this expects
		// the plug-in not to set one without Vault.
		assertEquals("Unknown command", type("bounty").trim());
	}

	@Test
	void aFailedStartLogsItsCause() throws Exception {
		File bounties = new File(folder, "plugins/Bounty/bounty.yml");
		bounties.getParentFile().mkdirs();
		Files.writeString(bounties.toPath(), "Bounties: [broken\n");
		List<LogRecord> logged = new ArrayList<LogRecord>();
		// The plug-in's logger takes the name given in plugin.yml, so a handler here catches what
		// the plug-in logs while starting.
		Logger logger = Logger.getLogger("Bounty");
		Handler handler = new Handler() {
			@Override
			public void publish(LogRecord record) {
				logged.add(record);
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		};
		logger.addHandler(handler);
		start(true);
		logger.removeHandler(handler);
		// Deleting the broken file keeps it from failing the later starts in the same folder.
		bounties.delete();
		assertEquals("Could not load plugin.", logged.get(0).getMessage());
		assertInstanceOf(YAMLException.class, logged.get(0).getThrown());
	}

	@Test
	void theConsoleGetsTheGuide() throws Exception {
		start(true);
		String shown = type("bounty");
		// Console lines carry no name prefix, so the guide's heading opens the output.
		assertTrue(shown.startsWith("\u00a7e--------- \u00a7rGuide"), shown);
		assertEquals(5, shown.lines().count(), shown);
	}
}
