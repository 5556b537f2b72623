/*
 * Keeps only names ending in ".apk" when the scan task lists /system/delapp, which it does only if
 * that directory exists.
 */
package pj.ishuaji.tools.deleteSysApp;

import java.io.File;
import java.io.FilenameFilter;

final class DelappApkFilter implements FilenameFilter {

    final SystemAppManager manager;

    DelappApkFilter(final SystemAppManager manager) {
        this.manager = manager;
    }

    public final boolean accept(final File dir, final String name) {
        return name.endsWith(".apk");
    }
}
