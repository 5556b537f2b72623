package co.jaldera.framework.utils.common;

import java.io.Closeable;
import java.io.IOException;

public final class StreamUtils {
	/**
	 * Closes quietly; a null stream is skipped.
	 */
	public static void close(Closeable stream) {
		if (stream == null) return;
		try {
			stream.close();
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}
}
