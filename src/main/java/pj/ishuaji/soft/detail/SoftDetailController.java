/*
 * Loads one item's detail and checks its install state for the detail screen. loadDetail reports
 * through SoftDetailView. With no network it gives NOINTERNET. Otherwise it shows loading and
 * serves a stored body if the key-value store holds a valid one for the request URL. Failing that,
 * it starts an async fetch whose reply DetailLoadCallback validates and stores. isInstalled
 * compares the installed package version with the item's version code.
 */
package pj.ishuaji.soft.detail;

import android.app.Activity;
import android.content.pm.PackageManager;

import cn.seltavex.framework.download2.ResultListener;
import cn.seltavex.framework.util.FrameworkConfig;
import cn.seltavex.framework.util.ImageCache;
import pj.ishuaji.SoftApplication;
import pj.ishuaji.store.KeyValueStore;
import pj.ishuaji.store.KeyValueStoreImpl;
import pj.ishuaji.store.ResultChecker;

public final class SoftDetailController {
    Activity activity;
    SoftDetailView view;
    FrameworkConfig network;
    SoftDownloadConfig storage;
    SoftApplication app;
    int softId;
    ImageCache config;
    KeyValueStore cacheStore;
    /**
     * Shared with DetailLoadCallback as the checker passed to save, so reads and writes use the
     * same validity rule.
     */
    final ResultChecker cache = new DetailResponseValidator(this);
    ResultListener callback = new DetailLoadCallback(this);

    public SoftDetailController(Activity activity, SoftDetailView view) {
        this.activity = activity;
        this.view = view;
        network = FrameworkConfig.getInstance(activity);
        app = SoftApplication.instance2;
        config = app.getImageCache();
        storage = new SoftDownloadConfig(activity);
        cacheStore = KeyValueStoreImpl.getInstance(activity);
    }

    /**
     * Lighter form used by ScreenshotAdapter: view, network and cacheStore stay null, so
     * loadDetail needs the two-argument constructor.
     */
    public SoftDetailController(Activity activity) {
        this.activity = activity;
        app = SoftApplication.instance2;
        config = app.getImageCache();
    }

    public final void loadDetail(int i) {
        // softId is stored before the network check so that DetailLoadCallback can rebuild the
        // same URL.
        softId = i;
        if (this.network.isNetworkAvailable()) {
            this.view.showLoading();
            String url = new DetailRequest(this.activity, i).getUrl();
            // 优先使用缓存的结果
            if (this.cacheStore.exists(url, this.cache)) {
                this.view.showResult(this.cacheStore.load(url, this.cache));
                return;
            }
            try {
                new DetailRequest(this.activity, i).fetchAsync(this.callback);
            } catch (Exception exc) {
                this.view.showError(LoadError.OTHERERROR);
                exc.printStackTrace();
            }
        } else {
            this.view.showError(LoadError.NOINTERNET);
        }
    }

    public final boolean isInstalled(SoftDetailInfo softDetailInfo) {
        boolean installed = false;
        String packageName = softDetailInfo.packageName;
        int versionCode = softDetailInfo.versionCode;
        try {
            if (activity.getPackageManager().getPackageInfo(packageName, 0) != null) {
                int installedVersion = activity.getPackageManager().getPackageInfo(packageName, 0).versionCode;
                // An installed version at or above the wanted one counts as installed. For
                // example, with 12 wanted, installed 15 gives true, while installed 10 or a
                // missing package gives false.
                if (installedVersion == versionCode || installedVersion > versionCode) {
                    installed = true;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return installed;
    }
}
