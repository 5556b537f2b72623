package cn.seltavex.framework.util;

/**
 * Unit a byte count is converted to, with its size in bytes.
 */
public enum SizeUnit {
    KB(1024L), MB(1024L * 1024L);

    public final long bytes;

    private SizeUnit(long bytes) {
        this.bytes = bytes;
    }
}
