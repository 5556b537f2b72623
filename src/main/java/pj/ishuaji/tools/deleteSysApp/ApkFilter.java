package pj.ishuaji.tools.deleteSysApp;

import java.io.File;
import java.io.FilenameFilter;

final class ApkFilter implements FilenameFilter {
    final SystemAppScanner scanner;

    ApkFilter(SystemAppScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public final boolean accept(File file, String filename) {
        return filename.endsWith(".apk");
    }
}
