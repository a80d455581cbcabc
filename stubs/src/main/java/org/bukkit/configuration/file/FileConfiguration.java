// Stand-in for the Bukkit API, which a real server provides.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.configuration.MemorySection;

/**
 * A configuration that is saved to a file, below its header.
 */
public abstract class FileConfiguration extends MemorySection {
	private final FileConfigurationOptions options = new FileConfigurationOptions();

	protected FileConfiguration(Map<String, Object> map) {
		super(map);
	}

	public FileConfigurationOptions options() {
		return options;
	}

	/**
	 * Writes the header as "#" lines, then the data; missing folders are created.
	 */
	public void save(File file) throws IOException {
		StringBuilder text = new StringBuilder();
		if (options.header() != null) {
			for (String line : options.header().split("\n")) {
				text.append("# ").append(line).append('\n');
			}
			text.append('\n');
		}
		file.getAbsoluteFile().getParentFile().mkdirs();
		Files.writeString(file.toPath(), text.append(saveToString()));
	}

	protected abstract String saveToString();
}
