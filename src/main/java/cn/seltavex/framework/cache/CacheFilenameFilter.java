package cn.seltavex.framework.cache;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts file names that begin with the given id-hash prefix.
 */
final class CacheFilenameFilter implements FilenameFilter {

    private final String prefix;

    final FileCache cache;

    CacheFilenameFilter(FileCache cache, String prefix) {
        this.cache = cache;
        this.prefix = prefix;
    }

    @Override
    public final boolean accept(File dir, String filename) {
        return filename.startsWith(prefix);
    }
}
