package co.jaldera.framework.utils.common;

public enum SizeUnit {
	KB(1024L), MB(1024L * 1024L);

	final long bytes;

	SizeUnit(long bytes) {
		this.bytes = bytes;
	}
}
