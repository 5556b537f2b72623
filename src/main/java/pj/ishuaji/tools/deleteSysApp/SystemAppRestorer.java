package pj.ishuaji.tools.deleteSysApp;

import android.app.Activity;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import framework.flash.RebootMode;
import framework.shell.RootShell;
import framework.shell.ShellSession;
import framework.view.root.RootDialog;
import pj.ishuaji.R;

public final class SystemAppRestorer {
    static int restoredCount;
    private final Activity activity;
    private final RestoreListener callback;

    static {
        restoredCount = 0;
    }

    SystemAppRestorer(Activity activity, RestoreListener callback) {
        this.activity = activity;
        this.callback = callback;
    }

    // Wraps a value in single quotes so the shell reads it as one literal argument.
    private static String shellQuote(String value) {
        return "'" + String.valueOf(value).replace("'", "'\\''") + "'";
    }

    public final void showRestoreFlash() {
        RestoreState.restoreDone = true;
        new RootDialog(this.activity, RebootMode.RESTORE).show();
    }

    final boolean restoreApks(List appInfoList) {
        ShellSession session = RootShell.getInstance(this.activity);
        boolean zero = RootShell.isRooted();
        if (!zero) {
            return false;
        }
        try {
            RestoreListener listener = this.callback;
            appInfoList.size();
            listener.onStart("sdcard");
            session.write("busybox mount -o remount,rw /system\n");
            session.write("busybox mount -o remount,rw /mnt/sdcard\n");
            Iterator iterator = appInfoList.iterator();
            while (iterator.hasNext()) {
                AppInfo info = (AppInfo) iterator.next();
                session.write("busybox cp " + shellQuote(info.getAppName()) + " " + shellQuote("/system/app/" + info.getPackageName()) + " \n");
                session.write("busybox cp " + shellQuote("/sdcard/ishuaji/backup/systemapp/" + info.getPackageName().substring(0, info.getPackageName().length() - 3) + "odex") + " " + shellQuote("/system/app/" + info.getPackageName().substring(0, info.getPackageName().length() - 3) + "odex") + " \n");
                session.write("busybox chown 0.0 " + shellQuote("/system/app/" + info.getPackageName()) + " \n");
                session.write("toolbox chown 0.0 " + shellQuote("/system/app/" + info.getPackageName()) + " \n");
                session.write("busybox chmod 644 " + shellQuote("/system/app/" + info.getPackageName()) + " \n");
                session.write("toolbox chmod 644 " + shellQuote("/system/app/" + info.getPackageName()) + " \n");
                session.write("busybox chown 0.0 " + shellQuote("/system/app/" + info.getPackageName().substring(0, info.getPackageName().length() - 3) + "odex") + " \n");
                session.write("toolbox chown 0.0 " + shellQuote("/system/app/" + info.getPackageName().substring(0, info.getPackageName().length() - 3) + "odex") + " \n");
                session.write("busybox chmod 644 " + shellQuote("/system/app/" + info.getPackageName().substring(0, info.getPackageName().length() - 3) + "odex") + " \n");
                session.write("toolbox chmod 644 " + shellQuote("/system/app/" + info.getPackageName().substring(0, info.getPackageName().length() - 3) + "odex") + " \n");
                session.write("busybox echo 'RestoreOneAPK Compelete'\n");
                // Wait until the shell prints the marker (not the echoed command itself).
                while (true) {
                    String line = session.readLine();
                    if (line == null) break;
                    if (!line.contains("RestoreOneAPK Compelete") || line.contains("echo")) continue;
                    RestoreListener classHelper = this.callback;
                    int count = restoredCount + 1;
                    restoredCount = count;
                    appInfoList.size();
                    classHelper.onProgress(count, info.getVersionName());
                    break;
                }
            }
            session.write("busybox echo 'Restore Compelete'\n");
            while (true) {
                String line = session.readLine();
                if (line == null) break;
                if (!line.contains("Restore Compelete") || line.contains("echo")) continue;
                RestoreListener classHelper = this.callback;
                appInfoList.size();
                classHelper.onDone();
                break;
            }
            restoredCount = 0;
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            restoredCount = 0;
            return false;
        }
    }
}
