package framework.backup;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.StatFs;

import framework.shell.RootShell;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

/**
 * Copies the installed user apps, except the excluded package names, into a backup folder and
 * lists them in its .bkapkFlag file.
 */
public final class ApkBackupTask extends Thread {

    private final Context context;
    private final ApkBackupListener listener;
    private final String path;
    private final String[] excludes;

    public ApkBackupTask(Context context, ApkBackupListener listener, String path, String[] excludes) {
        this.context = context;
        this.listener = listener;
        this.path = path.endsWith(File.separator) ? path : path + File.separator;
        this.excludes = excludes == null ? new String[0] : excludes;
    }

    private boolean isExcluded(String packageName) {
        for (String name : excludes) {
            if (name.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    private static void copyFile(File from, File to) throws IOException {
        FileInputStream in = new FileInputStream(from);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(to);
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        } finally {
            in.close();
            if (out != null) {
                out.close();
            }
        }
    }

    @Override
    public final void run() {
        listener.onStart();
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            listener.onNoSdCard();
            return;
        }
        RootShell.getInstance(context);
        if (!RootShell.isRooted()) {
            listener.onUnroot();
            return;
        }

        final PackageManager pm = context.getPackageManager();
        final List apps = new LinkedList();
        long totalSize = 0;
        for (PackageInfo info : (List<PackageInfo>) pm.getInstalledPackages(0)) {
            ApplicationInfo ai = info.applicationInfo;
            if (ai == null || (ai.flags & ApplicationInfo.FLAG_SYSTEM) != 0 || isExcluded(info.packageName)) {
                continue;
            }
            apps.add(info);
            if (ai.sourceDir != null) {
                totalSize += new File(ai.sourceDir).length();
            }
        }
        listener.onProgress(apps.size());

        final StatFs fs = new StatFs(Environment.getExternalStorageDirectory().getPath());
        final long available = fs.getAvailableBytes();
        if (totalSize > available) {
            listener.onLowStorage(totalSize, available);
            return;
        }

        try {
            new File(path).mkdirs();
            final List records = new LinkedList();
            int index = 0;
            for (PackageInfo info : (List<PackageInfo>) apps) {
                ApplicationInfo ai = info.applicationInfo;
                BackupRecord r = new BackupRecord();
                r.name = String.valueOf(ai.loadLabel(pm));
                r.packageName = info.packageName;
                r.versionName = info.versionName;
                r.fileName = info.packageName + ".apk";
                r.backupPath = path + r.fileName;
                r.apkPath = ai.sourceDir != null ? ai.sourceDir : "";
                boolean copied = false;
                if (ai.sourceDir != null && new File(ai.sourceDir).isFile()) {
                    copyFile(new File(ai.sourceDir), new File(r.backupPath));
                    r.size = new File(r.backupPath).length();
                    copied = true;
                }
                Drawable icon = ai.loadIcon(pm);
                if (icon instanceof BitmapDrawable && ((BitmapDrawable) icon).getBitmap() != null) {
                    r.iconPath = path + info.packageName + ".png";
                    FileOutputStream out = new FileOutputStream(r.iconPath);
                    try {
                        ((BitmapDrawable) icon).getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
                    } finally {
                        out.close();
                    }
                }
                if (copied) {
                    records.add(r);
                }
                index++;
                listener.onError(index, apps.size(), new ApkBackupResult(r.name, copied));
            }
            BackupRecord.writeFlagFile(records, path + ".bkapkFlag");
            listener.onComplete(apps.size());
        } catch (IOException e) {
            e.printStackTrace();
            listener.onUnknownError();
        }
    }
}
