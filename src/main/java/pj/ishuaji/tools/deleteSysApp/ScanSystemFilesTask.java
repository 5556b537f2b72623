/*
 * Gathers the apk files from /system/app, from /system/framework and, if it exists, from
 * /system/delapp into the shared static pending list. It then has the manager read their package
 * info, build the sorted system app list, and hand that list to the listener. The steps must run
 * in this order: loadApkInfo reads the pending list, and loadInstalledApps reads the map that
 * loadApkInfo fills.
 */
package pj.ishuaji.tools.deleteSysApp;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

final class ScanSystemFilesTask implements Runnable {

    final SystemAppManager manager;

    ScanSystemFilesTask(final SystemAppManager manager) {
        this.manager = manager;
    }

    public final void run() {
        try {
            // Waits half a second before scanning; an interrupt only ends the wait early.
            Thread.sleep(500);
        } catch (final InterruptedException e) {
        }
        // A new list replaces the old one, so files from an earlier scan are not carried over.
        SystemAppManager.pendingFiles = new ArrayList();

        // listFiles gives null where a directory is missing; that counts as no files.
        final File[] appFiles = new File("/system/app/")
                .listFiles(new AppDirApkFilter(this.manager));
        for (File file : appFiles != null ? appFiles : new File[0]) {
            SystemAppManager.pendingFiles.add(file);
        }
        final File[] frameworkFiles = new File("/system/framework/")
                .listFiles(new FrameworkApkFilter(this.manager));
        for (File file : frameworkFiles != null ? frameworkFiles : new File[0]) {
            SystemAppManager.pendingFiles.add(file);
        }
        final File delapp = new File("/system/delapp/");
        if (delapp.exists()) {
            final File[] files = delapp.listFiles(new DelappApkFilter(
                    this.manager));
            for (final File file : files != null ? files : new File[0]) {
                SystemAppManager.pendingFiles.add(file);
            }
        }
        // Must follow the three listings above, since it reads pendingFiles.
        this.manager.loadApkInfo();
        final List localInstallInfo = this.manager.loadInstalledApps();
        this.manager.listener.onListLoaded(localInstallInfo);
    }
}
