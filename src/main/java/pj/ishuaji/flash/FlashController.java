/*
 * Holds the activity, its FlashCallback and the shared settings for ActFlash, and starts
 * background work when it is constructed. The constructor starts a PendingCountTask thread through
 * loadCacheInfo and registers a DownloadRefreshListener with the application's download manager;
 * ActFlash.onDestroy removes that listener. isPackageInstalled asks the package manager and treats
 * NameNotFoundException as not installed.
 */
package pj.ishuaji.flash;

import android.app.Activity;
import android.content.pm.PackageManager;

import cn.seltavex.framework.download2.DownloadObserver;
import pj.ishuaji.SoftApplication;
import pj.ishuaji.core.AppSettings;
import pj.ishuaji.core.SharedPrefsSettings;

final class FlashController {

    final SoftApplication app = SoftApplication.instance2;
    final Activity activity;
    final FlashCallback listener;
    final AppSettings cacheManager;
    DownloadObserver packageListener;

    FlashController(Activity activity, FlashCallback flashCallback) {
        this.activity = activity;
        this.listener = flashCallback;
        this.cacheManager = SharedPrefsSettings.getInstance(activity);
        loadCacheInfo();
        if (this.packageListener == null) {
            this.packageListener = new DownloadRefreshListener(this);
            SoftApplication.instance2.getDownloadManager().addListener(this.packageListener);
        }
    }

    final void loadCacheInfo() {
        new Thread(new PendingCountTask(this)).start();
    }

    final boolean isPackageInstalled(String packageName) {
        boolean isInstalled;
        try {
            this.activity.getPackageManager().getPackageInfo(packageName, 1);
            isInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            isInstalled = false;
        }
        return isInstalled;
    }

}
