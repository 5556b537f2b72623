/*
 * Implements AppManager over the application context as a singleton created on first use.
 * Construction registers a PackageChangeReceiver for package added and replaced broadcasts; that
 * receiver matches the changed package against pendingApps, the list callers fill with the apps
 * they expect, and removes the match. install hands an APK path to the system installer through a
 * file URI, while getLaunchIntent and isInstalled query PackageManager.
 */
package cn.seltavex.framework.install;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.LinkedList;
import java.util.List;

public final class AppManagerImpl implements AppManager {
    /**
     * Created on the first getInstance call; later calls ignore their context argument.
     */
    private static AppManager instance;

    private final Context context;

    private BroadcastReceiver receiver;

    /**
     * Filled by callers with PendingApp entries; PackageChangeReceiver reads it and removes the
     * entry it matches.
     */
    public List pendingApps = new LinkedList();

    private AppManagerImpl(Context context) {
        this.context = context;

        if (receiver != null) {
            this.context.unregisterReceiver(receiver);
            receiver = null;
        }
        if (receiver == null) {
            receiver = new PackageChangeReceiver(this);
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_PACKAGE_ADDED);
            filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
            // The data scheme is needed because package broadcasts carry a package URI, and a
            // filter with actions alone would not match them.
            filter.addDataScheme("package");
            this.context.registerReceiver(receiver, filter);
        }
    }

    public static AppManager getInstance(Context context) {
        if (instance == null)
            instance = new AppManagerImpl(context.getApplicationContext());
        return instance;
    }

    private synchronized void launchInstaller(Context context, String apkFilePath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.parse("file://".concat(String.valueOf(apkFilePath)));
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK is required because the stored context is the application context, not an
        // Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    @Override
    public final void install(String path) {
        launchInstaller(context, path);
    }

    @Override
    public final Intent getLaunchIntent(String packageName) {
        Intent target = null;
        Intent param = new Intent();
        param.setPackage(packageName);
        param.setAction(Intent.ACTION_MAIN);
        param.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> resolved = context.getPackageManager().queryIntentActivities(param, 0);
        // Uses the first launcher activity found; returns null when the package has none or is not
        // installed.
        if (resolved.size() > 0) {
            target = new Intent();
            target.setComponent(new ComponentName(packageName, resolved.get(0).activityInfo.name));
            target.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        }
        return target;
    }

    @Override
    public final boolean isInstalled(String packageName) {
        boolean installed = false;
        List<PackageInfo> appList = context.getPackageManager().getInstalledPackages(0);

        // Scans every installed package, comparing names without regard to case.
        for (PackageInfo item : appList) {
            if (item.packageName.equalsIgnoreCase(packageName)) {
                installed = true;
                break;
            }
        }
        return installed;
    }
}
