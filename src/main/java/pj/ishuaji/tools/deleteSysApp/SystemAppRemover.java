/*
 * Backs up and removes the chosen system apps through a root shell, reporting progress to a
 * listener. After making /system and /mnt/sdcard writable, it handles each app in turn: stops the
 * package, copies its apk to the backup folder, uninstalls it, deletes the apk, writes a marker
 * file in a folder named for the package and version, then copies and deletes the matching odex.
 * It waits for an echoed marker before counting each app, and a final marker triggers onDone.
 */
package pj.ishuaji.tools.deleteSysApp;

import android.app.Activity;
import android.view.View;

import framework.flash.RebootMode;
import framework.shell.RootShell;
import framework.shell.ShellSession;
import framework.view.root.RootDialog;
import pj.ishuaji.R;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

/**
 * 删除系统Apk的工具类
 */
public final class SystemAppRemover {

    /**
     * Shared by all instances. Counts the apps the shell has confirmed in the current run, and is
     * set back to 0 at the start of each run and when deleteSystemApps returns normally.
     */
    static int processedCount = 0;
    private final Activity activity;
    /**
     * Gets onStart once, then onProgress once for each app the shell confirms, then onDone.
     */
    private final BackupListener listener;

    SystemAppRemover(final Activity activity,
            final BackupListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * 删除系统Apk的对话框
     */
    public final void showDeleteDialog() {
        // Sets RestoreState.restoreDone before showing the root dialog in DELETE mode.
        RestoreState.restoreDone = true;
        final RootDialog builder = new RootDialog(this.activity,
                RebootMode.DELETE);
        builder.show();
    }

    /**
     * 删除指定的系统apk
     * 
     * @return 是否删除成功
     * @throws IOException
     *             异常
     */
    final boolean deleteSystemApps(final List data) throws IOException {
        final ShellSession session = RootShell.getInstance(this.activity);

        // Returns false before anything is written to the shell, and the listener then gets no
        // calls.
        if (!RootShell.isRooted()) {
            return false;
        }

        int processCount = data.size();
        // Reset before onStart, so the first onProgress reports 1.
        processedCount = 0;
        this.listener.onStart("");

        // remount system
        session.write("busybox mount -o remount,rw /system\n");
        // Both mounts are made writable and the backup folder exists before any copy or delete in
        // the loop.
        session.write("busybox mount -o remount,rw /mnt/sdcard\n");
        session.write("busybox mkdir -p /sdcard/ishuaji/backup/systemapp/\n");

        for (final Iterator iterator = data.iterator(); iterator.hasNext();) {
            final AppInfo apkInfo = (AppInfo) iterator.next();
            // Commands for one app go out in this order: stop, copy, uninstall, delete, so the apk
            // is already copied when it is removed.
            session.write("busybox killall " + apkInfo.getSourceDir() + " \n");
            session.write("busybox cp " + apkInfo.getAppName()
                    + " /sdcard/ishuaji/backup/systemapp/"
                    + apkInfo.getPackageName() + " \n");
            session.write("pm uninstall " + apkInfo.getSourceDir() + " \n");
            session.write("busybox rm " + apkInfo.getAppName() + " \n");
            session.write("toolbox rm " + apkInfo.getAppName() + " \n");
            // /sdcard/ishuaji/backup/systemapp/包名@版本名/backup 标记文件
            final String destDir = "/sdcard/ishuaji/backup/systemapp/"
                    + apkInfo.getSourceDir() + "@" + apkInfo.getVersionName();
            final String backupFile = destDir + "/backup";
            // Both paths are quoted with shellQuote because the package and version names become
            // part of them.
            session.write("busybox mkdir -p " + shellQuote(destDir) + "\n");
            session.write("touch " + shellQuote(backupFile) + "\n");
            session.write("echo 'lv backup files' > " + shellQuote(backupFile) + "\n");
            // The odex name comes from dropping the last three characters of the apk path and of
            // the backup name, so /system/app/Foo.apk becomes /system/app/Foo.odex. When no odex
            // exists, these commands find nothing to copy or remove.
            session.write("busybox cp " + apkInfo.getAppName().substring(0,
                    apkInfo.getAppName().length() - 3)
                    + "odex /sdcard/ishuaji/backup/systemapp/"
                    + apkInfo.getPackageName().substring(0,
                            apkInfo.getPackageName().length() - 3) + "odex\n");
            session.write("busybox rm "
                    + apkInfo.getAppName().substring(0,
                            apkInfo.getAppName().length() - 3) + "odex  \n");
            session.write("toolbox rm "
                    + apkInfo.getAppName().substring(0,
                            apkInfo.getAppName().length() - 3) + "odex  \n");

            // Echoed after this app's commands, so its reply shows the shell has reached this
            // point.
            session.write("busybox echo 'BackUpOneAPK Compelete'\n");
            String line;
            // Reads until a line has the marker but not the word echo, so the command text, which
            // holds both, is not taken as the reply. If the stream ends first, this app is not
            // counted and the next one starts.
            while ((line = session.readLine()) != null) {
                if (line.contains("BackUpOneAPK Compelete")) {
                    if (!line.contains("echo")) {
                        processedCount++;
                        // Passes the running count together with the app's version name.
                        this.listener.onProgress(processedCount, apkInfo
                                .getVersionName());
                        break;
                    }
                }
            }
        }

        // Final marker; onDone fires only when its reply is read.
        session.write("busybox echo 'BackUpAndDelete Compelete'\n");

        String line;
        while ((line = session.readLine()) != null) {
            if (line.contains("BackUpAndDelete Compelete")) {
                if (!line.contains("echo")) {
                    this.listener.onDone();
                    break;
                }
            }
        }

        // Reset so the shared count reads 0 between runs; an IOException from the session skips
        // this reset.
        processedCount = 0;
        return true;
    }

    /**
     * Wraps s in single quotes and turns each ' into '\'' so the shell reads it literally; for
     * example ab'c becomes 'ab'\''c'.
     */
    private static String shellQuote(final String s) {
        return "'" + s.replace("'", "'\\''") + "'";
    }
}
