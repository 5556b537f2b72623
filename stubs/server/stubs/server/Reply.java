package stubs.server;

import java.nio.charset.StandardCharsets;

/** What an endpoint answers: status, content type and body. */
public final class Reply {
	final int status;
	final String contentType;
	final byte[] body;

	public Reply(int status, String contentType, byte[] body) {
		this.status = status;
		this.contentType = contentType;
		this.body = body;
	}

	public static Reply json(String json) {
		return new Reply(200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
	}

	public static Reply bytes(String contentType, byte[] body) {
		return new Reply(200, contentType, body);
	}

	public static Reply notFound() {
		return new Reply(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
	}
}
