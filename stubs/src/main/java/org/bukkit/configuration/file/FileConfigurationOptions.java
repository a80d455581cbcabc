// Stand-in for the Bukkit API, which a real server provides.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {
	private String header;

	/**
	 * @param header the text that save writes as comment lines above the data
	 */
	public FileConfigurationOptions header(String header) {
		this.header = header;
		return this;
	}

	public String header() {
		return header;
	}
}
