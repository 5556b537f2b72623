package stubs.server;

import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

/** One request the server saw: method, host, path, and the query and form parameters, decoded. */
public final class Request {
	public final String method;
	public final String host;
	public final String path;
	/** The raw query string ("" without one). */
	public final String query;
	/** The raw body (POST requests send "k=v&k=v"). */
	public final String body;
	/** Query parameters, then form parameters of the body; decoded once. */
	public final Map<String, String> params;

	Request(String[] record) {
		method = record[0];
		host = record[1];
		path = record[2];
		query = record[3];
		body = record[4];
		params = new LinkedHashMap<String, String>();
		parse(query, params);
		parse(body, params);
	}

	public String param(String name) {
		return params.get(name);
	}

	private static void parse(String text, Map<String, String> into) {
		if (text == null || text.length() == 0 || text.indexOf('=') < 0) {
			return;
		}
		for (String pair : text.split("&")) {
			if (pair.length() == 0) {
				continue;
			}
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			into.put(decode(key), decode(value));
		}
	}

	static String decode(String s) {
		try {
			return URLDecoder.decode(s, "UTF-8");
		} catch (Exception e) {
			return s;
		}
	}

	@Override
	public String toString() {
		return method + " " + host + path + (query.length() > 0 ? "?" + query : "")
				+ (body.length() > 0 ? " body=" + body : "");
	}
}
