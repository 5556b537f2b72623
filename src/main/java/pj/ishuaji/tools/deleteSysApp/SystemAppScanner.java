package pj.ishuaji.tools.deleteSysApp;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import framework.install.AppEntry;
import framework.shell.RootShell;
import framework.view.dialog.LoadingDialog;
import framework.view.root.RootInfoDialog;

final class SystemAppScanner {
    public static File[] backupFiles;
    final Activity activity;
    final RestoreListListener callback;
    final LoadingDialog loadingDialog;
    List selectedApps;
    private List scannedApps = null;

    SystemAppScanner(Activity activity, RestoreListListener callback) {
        this.activity = activity;
        this.callback = callback;
        this.loadingDialog = new LoadingDialog(activity);
    }

    // Backup folders are named "<package>@<name>"; returns the name for the given package.
    private static String findBackupPath(String app) {
        File[] files = new File("/sdcard/ishuaji/backup/systemapp/").listFiles();
        if (files == null) {
            return null;
        }
        int restoredCount = files.length;
        int counter = 0;
        while (true) {
            if (counter >= restoredCount) {
                return null;
            }
            File dir = files[counter];
            if (dir.isDirectory()) {
                String[] parts = dir.getName().split("@");
                if (parts[0].equals(app)) {
                    return parts[1];
                }
            }
            counter++;
        }
    }

    private PackageInfo loadPackageInfo(String filePath) {
        PackageManager pm = this.activity.getPackageManager();
        PackageInfo pi = null;
        try {
            pi = pm.getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return pi;
    }

    final void close() {
        this.activity.finish();
        this.activity.overridePendingTransition(0, 0);
    }

    public final List scanBackupApps() {
        this.scannedApps = new ArrayList();
        for (File file : backupFiles != null ? backupFiles : new File[0]) {
            if (file.length() >= 5) {
                PackageInfo pi = loadPackageInfo(file.toString());
                if (pi != null) {
                    AppEntry info = AppEntry.fromPackageInfo(this.activity, pi);
                    info.selected = false;
                    info.path = file.toString();
                    info.size = file.length();
                    String backupPath = findBackupPath(info.packageName);
                    if (backupPath != null) {
                        info.name = backupPath;
                    }
                    info.fileName = file.getName();
                    this.scannedApps.add(info);
                }
            }
        }
        return this.scannedApps;
    }

    final void confirmRestore() {
        RootShell.getInstance(this.activity);
        boolean zero = RootShell.isRooted();
        if (zero) {
            List dataRestore = new ArrayList();
            for (AppEntry pkg : (List<AppEntry>) this.selectedApps) {
                AppInfo app = new AppInfo();
                app.setPackageName(pkg.fileName);
                app.setAppName(pkg.path);
                app.setVersionName(pkg.name);
                app.setSourceDir(pkg.packageName);
                dataRestore.add(app);
            }
            Intent intent = new Intent(this.activity, ActRestoreSelectApk.class);
            intent.putExtra("dataRestore", (ArrayList) dataRestore);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            this.activity.startActivity(intent);
            this.activity.overridePendingTransition(0, 0);
            return;
        }
        new RootInfoDialog(this.activity).show();
    }
}
