package framework.backup;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import framework.shell.RootShell;

import java.util.List;

/**
 * The checks and state of one app restore: the backup's flag file, the callback and the file
 * names left out.
 */
public final class RestoreJob {

    public final Context context;

    public final String dir;

    public final RestoreEvents callback;

    public final String[] names;

    public RestoreJob(Context context, String dir, RestoreEvents callback, String[] names) {
        this.context = context;
        this.dir = dir;
        this.callback = callback;
        this.names = names;
    }

    public static boolean isIgnored(String fileName, String[] names) {
        for (String name : names) {
            if (name.equals(fileName)) {
                return true;
            }
        }
        return false;
    }

    public final boolean checkStorage() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            callback.onNoSdCard();
            return false;
        }
        RootShell.getInstance(context);
        if (!RootShell.isRooted()) {
            callback.onUnroot();
            return false;
        }
        return true;
    }

    public final boolean checkSpace(List records) {
        long need = 0;
        for (BackupRecord r : (List<BackupRecord>) records) {
            need += r.size;
        }
        final StatFs fs = new StatFs(Environment.getDataDirectory().getPath());
        final long available = fs.getAvailableBytes();
        if (need > available) {
            callback.onNoSpace(need, available);
            return false;
        }
        return true;
    }
}
