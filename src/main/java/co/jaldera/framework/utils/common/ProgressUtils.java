package co.jaldera.framework.utils.common;

public final class ProgressUtils {
	/**
	 * Whole percent of loaded in total, 0 to 100; an unknown total gives 0.
	 */
	public static int getPercent(long loaded, long total) {
		if (total <= 0 || loaded <= 0) return 0;
		if (loaded >= total) return 100;
		return (int) (loaded * 100 / total);
	}

	public static int computePercent(long loaded, long total) {
		return getPercent(loaded, total);
	}
}
