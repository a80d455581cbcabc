package me.quabelia;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

/**
 * Starts the plug-in on the stand-in server, in a folder of the test class's own, and types
 * lines as the server's players and console do.
 */
abstract class ServerTest {
	@TempDir
	static File folder;
	static final ByteArrayOutputStream output = new ByteArrayOutputStream();
	static StandInServer server;

	static void start(boolean withVault) throws Exception {
		server = new StandInServer(folder, withVault, new PrintStream(output, true, StandardCharsets.UTF_8));
	}

	/**
	 * @return what the lines printed
	 */
	static String type(String... lines) throws Exception {
		output.reset();
		for (String line : lines) {
			server.handle(line);
		}
		return output.toString(StandardCharsets.UTF_8);
	}

	static String balance(String name) throws Exception {
		return type("balance " + name).trim();
	}

	static String dataFile(String name) throws IOException {
		return Files.readString(new File(folder, "plugins/Bounty/" + name).toPath());
	}
}
