/*
 * Handles the two messages that lead to the backup-and-delete screen. Message 192001 runs three
 * checks in order: root, then external storage, then whether free space exceeds the combined size
 * of every selected apk and its matching odex file. The backup screen opens only when all three
 * pass. A failed root check shows a root info dialog, missing storage shows a confirm dialog built
 * with the manager's handler, and too little space shows a short toast. Message 192002 opens the
 * backup screen with no checks.
 */
package pj.ishuaji.tools.deleteSysApp;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.seltavex.framework.util.FrameworkConfig;
import framework.install.AppEntry;
import framework.shell.RootShell;
import framework.shell.ShellSession;
import framework.view.root.RootInfoDialog;
import pj.ishuaji.R;

import java.io.File;
import java.util.Iterator;

final class AppScanHandler extends Handler {

    final SystemAppManager manager;

    AppScanHandler(final SystemAppManager manager) {
        this.manager = manager;
    }

    public final void handleMessage(final Message msg) {
        int proceed;

        switch (msg.what) {
        // 检查通过后再进入备份删除
        case 192001:
            // Stays 0 on every failed check, so only the space check can set it to 1.
            proceed = 0;
            //检测ROOT权限
            final ShellSession session = RootShell.getInstance(this.manager.activity);

            if (RootShell.isRooted()) {
                //检测SD卡
                if (FrameworkConfig.isExternalStorageReady()) {
                    //检测空间
                    final long availableSize = FrameworkConfig
                            .getAvailableSpace();
                    long totalSize = 0;
                    // Reads the manager's selectedApps, so that list must be set before this
                    // message arrives; entries with a null path add nothing to the total.
                    for (final Iterator iterator = this.manager.selectedApps
                            .iterator(); iterator.hasNext();) {
                        final AppEntry info = (AppEntry) iterator.next();
                        if (info.path != null) {
                            // Replaces the last three characters with "odex":
                            // "/system/app/Foo.apk" becomes "/system/app/Foo.odex". A missing file
                            // has length 0, so an apk with no odex counts only its own size.
                            final String name = info.path.substring(0,
                                    info.path.length() - 3)
                                    + "odex";
                            final File apk = new File(info.path);
                            final File odex = new File(name);
                            totalSize += apk.length();
                            totalSize += odex.length();
                        }
                    }
                    // The comparison is strict, so free space exactly equal to the total still
                    // fails.
                    if (availableSize > totalSize) {
                        proceed = 1;
                    } else {
                        Toast.makeText(
                                this.manager.activity,
                                this.manager.activity.getString(R.string.ace_main_activity_apps_delete_fail_on_space),
                                Toast.LENGTH_SHORT).show();
                    }

                } else {
                    new ConfirmDialog(this.manager.activity, this.manager.handler)
                            .show();
                }
            } else {
                new RootInfoDialog(this.manager.activity).show();
            }

            if (proceed == 1) {
                this.manager.startBackupActivity();
            }
            break;
        // 不再检查，直接进入备份删除
        case 192002:
            this.manager.startBackupActivity();
            break;
        }
    }
}
