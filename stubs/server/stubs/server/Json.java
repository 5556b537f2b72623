package stubs.server;

/**
 * A small JSON writer: {@code Json.obj("code", 1, "results", Json.obj(...))}. Values are strings,
 * numbers, booleans, null, or Json from obj/arr.
 */
public final class Json {
	private final String text;

	private Json(String text) {
		this.text = text;
	}

	public static Json obj(Object... keysAndValues) {
		StringBuilder sb = new StringBuilder("{");
		for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
			if (i > 0) {
				sb.append(',');
			}
			quote(sb, String.valueOf(keysAndValues[i]));
			sb.append(':');
			value(sb, keysAndValues[i + 1]);
		}
		return new Json(sb.append('}').toString());
	}

	public static Json arr(Iterable<?> values) {
		StringBuilder sb = new StringBuilder("[");
		boolean first = true;
		for (Object v : values) {
			if (!first) {
				sb.append(',');
			}
			first = false;
			value(sb, v);
		}
		return new Json(sb.append(']').toString());
	}

	private static void value(StringBuilder sb, Object v) {
		if (v == null) {
			sb.append("null");
		} else if (v instanceof Json) {
			sb.append(((Json) v).text);
		} else if (v instanceof Number || v instanceof Boolean) {
			sb.append(v);
		} else {
			quote(sb, v.toString());
		}
	}

	private static void quote(StringBuilder sb, String s) {
		sb.append('"');
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '"':
				sb.append("\\\"");
				break;
			case '\\':
				sb.append("\\\\");
				break;
			case '\n':
				sb.append("\\n");
				break;
			case '\r':
				sb.append("\\r");
				break;
			case '\t':
				sb.append("\\t");
				break;
			default:
				if (c < 0x20) {
					sb.append(String.format("\\u%04x", (int) c));
				} else {
					sb.append(c);
				}
			}
		}
		sb.append('"');
	}

	public Reply reply() {
		return Reply.json(text);
	}

	@Override
	public String toString() {
		return text;
	}
}
