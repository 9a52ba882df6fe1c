// Stand-in for the Bukkit API's YAML configuration: dotted paths into nested sections of a file, with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final File file;
	private Map<String, Object> root = new LinkedHashMap<String, Object>();

	public FileConfiguration(File file) {
		this.file = file;
		if (file.exists()) {
			try (Reader r = Files.newBufferedReader(file.toPath())) {
				root = new Yaml().load(r);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	public Object get(String path) {
		Object o = root;
		for (String key : path.split("\\.")) {
			o = o instanceof Map ? ((Map<?, ?>) o).get(key) : null;
		}
		return o;
	}

	public String getString(String path) {
		Object o = get(path);
		return o == null ? null : o.toString();
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public List<String> getStringList(String path) {
		List<String> l = new ArrayList<String>();
		if (get(path) instanceof List) {
			for (Object o : (List<?>) get(path)) {
				l.add(String.valueOf(o));
			}
		}
		return l;
	}

	/**
	 * A non-number here throws NumberFormatException; Bukkit's getIntegerList skips entries it
	 * cannot convert.
	 */
	public List<Integer> getIntegerList(String path) {
		List<Integer> l = new ArrayList<Integer>();
		for (String s : getStringList(path)) {
			l.add(Integer.valueOf(s));
		}
		return l;
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		Map<String, Object> m = root;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++) {
			if (!(m.get(keys[i]) instanceof Map)) {
				m.put(keys[i], new LinkedHashMap<String, Object>());
			}
			m = (Map<String, Object>) m.get(keys[i]);
		}
		// A null value is stored here as null; Bukkit's set with null removes the key.
		m.put(keys[keys.length - 1], value);
	}

	public void save() {
		DumperOptions o = new DumperOptions();
		o.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer w = Files.newBufferedWriter(file.toPath())) {
			new Yaml(o).dump(root, w);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
