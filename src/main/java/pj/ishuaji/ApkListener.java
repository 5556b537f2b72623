/*
 * Receives package-install and package-added broadcasts and starts an ApkInstallTask on a new
 * thread. This only happens when the device is rooted, the framework is not busy and external
 * storage is mounted; every other action is ignored.
 */
package pj.ishuaji;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import cn.seltavex.framework.util.FrameworkConfig;

import framework.shell.RootShell;

public class ApkListener extends BroadcastReceiver {
    public ApkListener() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        final String action = intent.getAction();

        // Initialised on every broadcast, ahead of the isBusy check below.
        FrameworkConfig.init(context);

        if (Intent.ACTION_PACKAGE_INSTALL.equals(action)
                || Intent.ACTION_PACKAGE_ADDED.equals(action)) {
            if (RootShell.isRooted() && !FrameworkConfig.isBusy() && Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
                new Thread(new ApkInstallTask(this,context,intent)).start();
            }
        }

    }


}
