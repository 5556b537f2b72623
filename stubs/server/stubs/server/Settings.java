package stubs.server;

import java.util.Map;

/** The values tests may change while the server runs (StubServer.set), read with defaults. */
public final class Settings {
	private final Map<String, String> values;

	Settings(Map<String, String> values) {
		this.values = values;
	}

	public String get(String key, String def) {
		String v = values.get(key);
		return v == null ? def : v;
	}

	public int getInt(String key, int def) {
		String v = values.get(key);
		return v == null ? def : Integer.parseInt(v.trim());
	}
}
