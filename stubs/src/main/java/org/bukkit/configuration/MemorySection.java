// Stand-in for the Bukkit API, which a real server provides.
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * A section held as nested maps, one map a level of the path.
 */
public class MemorySection implements ConfigurationSection {
	protected final Map<String, Object> map;

	protected MemorySection(Map<String, Object> map) {
		this.map = map;
	}

	/**
	 * The deep flag is ignored, so only top-level keys come back, unlike Bukkit, where true also
	 * lists nested paths such as Bounties.Bob-Alice.price.
	 */
	@Override
	public Set<String> getKeys(boolean deep) {
		return new LinkedHashSet<String>(map.keySet());
	}

	public Object get(String path) {
		int dot = path.indexOf('.');
		if (dot < 0) {
			return map.get(path);
		}
		MemorySection section = getConfigurationSection(path.substring(0, dot));
		return section == null ? null : section.get(path.substring(dot + 1));
	}

	@Override
	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	@Override
	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	@Override
	@SuppressWarnings("unchecked")
	public MemorySection getConfigurationSection(String path) {
		Object value = get(path);
		return value instanceof Map ? new MemorySection((Map<String, Object>) value) : null;
	}

	@Override
	public void set(String path, Object value) {
		int dot = path.indexOf('.');
		if (dot < 0) {
			if (value == null) {
				map.remove(path);
			} else {
				map.put(path, value);
			}
			return;
		}
		MemorySection section = getConfigurationSection(path.substring(0, dot));
		if (section == null) {
			if (value == null) {
				return;
			}
			section = new MemorySection(new LinkedHashMap<String, Object>());
			map.put(path.substring(0, dot), section.map);
		}
		section.set(path.substring(dot + 1), value);
	}
}
