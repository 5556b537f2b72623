package co.jaldera.framework.utils.common;

import java.util.Locale;

public final class SizeUtils {
	/**
	 * A byte count in the unit, two decimals, e.g. 1572864 bytes in MB gives "1.50".
	 */
	public static String convert(long bytes, SizeUnit unit) {
		return String.format(Locale.US, "%.2f", (double) bytes / unit.bytes);
	}

	public static String formatSize(long bytes, SizeUnit unit) {
		return convert(bytes, unit);
	}
}
