/*
 * Keeps only names ending in ".apk", so the scan picks up the apk files in /system/framework and
 * passes over every other file there.
 */
package pj.ishuaji.tools.deleteSysApp;

import java.io.File;
import java.io.FilenameFilter;

/**
 * 用于/system/framework文件夹下APK文件过虑的
 */
final class FrameworkApkFilter implements FilenameFilter {

    final SystemAppManager manager;

    FrameworkApkFilter(final SystemAppManager manager) {
        this.manager = manager;
    }

    public final boolean accept(final File dir, final String name) {
        return name.endsWith(".apk");
    }
}
