/*
 * Loads game detail JSON for one game id and reports the outcome to a DetailCallback; it also
 * parses flag lists and checks install state. load checks connectivity first. It then serves a
 * cached body when the cache holds a valid one for the request URL, and otherwise starts an async
 * request whose DetailResponseCallback checks, caches and forwards the reply. Both callbacks are
 * built from this loader and read gameId, listener and cacheManager from it.
 */
package pj.ishuaji.game.detail;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.Map;

import cn.seltavex.framework.download2.ResultListener;
import cn.seltavex.framework.util.FrameworkConfig;
import cn.seltavex.framework.util.ImageCache;
import pj.ishuaji.SoftApplication;
import pj.ishuaji.store.KeyValueStore;
import pj.ishuaji.store.KeyValueStoreImpl;
import pj.ishuaji.store.ResultChecker;

public final class GameDetailLoader {
    /**
     * Validator for cached bodies; the one instance is passed to exists and load here and to save
     * in DetailResponseCallback.
     */
    final ResultChecker jsonCallback = new ValidatingJsonCallback(this);

    ResultListener httpCallback = new DetailResponseCallback(this);

    Map params;

    int gameId;

    Activity activity;

    DetailCallback listener;

    ImageCache imageLoader;

    StoredValues localStore;

    KeyValueStore cacheManager;

    FrameworkConfig networkInfo;

    SoftApplication app;

    /**
     * Sets only activity, app and imageLoader; listener, networkInfo, cacheManager and params stay
     * null, so an instance built here cannot call load.
     */
    public GameDetailLoader(Activity activity) {
        this.activity = activity;
        app = SoftApplication.instance2;
        imageLoader = app.getImageCache();
    }

    public GameDetailLoader(Activity activity, DetailCallback listener) {
        this.activity = activity;
        this.listener = listener;
        networkInfo = FrameworkConfig.getInstance(activity);
        app = SoftApplication.instance2;
        imageLoader = app.getImageCache();
        params = new HashMap();
        localStore = new StoredValues(activity);
        cacheManager = KeyValueStoreImpl.getInstance(activity);
    }

    /** 解析逗号分隔的标记编号 */
    public static HashMap parseFlags(String flags) {
        // Null or empty input leaves all six keys false. Each recognised code sets one key, and
        // unknown codes are ignored. A part that is not a plain integer, such as " 2" with a
        // space, makes parseInt throw NumberFormatException. Example: "1,5" sets safe and version.
        HashMap map = new HashMap<String, Object>();

        boolean isSafe = false;
        boolean isAdFree = false;
        boolean isSpecialOffer = false;
        boolean isExtended = false;
        boolean isLatestVersion = false;
        boolean hasFlag50 = false;

        if (flags != null && flags.length() != 0) {
            String[] parts = flags.split(",");

            for (int i = 0; i < parts.length; i++) {
                switch (Integer.parseInt(parts[i])) {
                case 1:
                    isSafe = true;
                    break;
                case 2:
                    isAdFree = true;
                    break;
                case 3:
                    isSpecialOffer = true;
                    break;
                case 4:
                    isExtended = true;
                    break;
                case 5:
                    isLatestVersion = true;
                    break;
                case 50:
                    hasFlag50 = true;
                    break;
                }
            }
        }
        map.put("safe", isSafe);
        map.put("noad", isAdFree);
        map.put("free", isSpecialOffer);
        map.put("nowidget", isExtended);
        map.put("version", isLatestVersion);
        map.put("hasad", hasFlag50);
        return map;
    }

    public final void load(int gameId) {
        this.gameId = gameId;
        // Without a connection the listener gets NOINTERNET and no request or cache lookup
        // happens.
        if (networkInfo.isNetworkAvailable()) {
            listener.onDetailRefreshed();
            String url = new GameDetailRequest(activity, gameId).getUrl();
            // A cached body that passes jsonCallback goes straight to onDetailMessage and skips
            // the network.
            if (cacheManager.exists(url, jsonCallback)) {
                listener.onDetailMessage(cacheManager.load(url, jsonCallback));
            } else {
                try {
                    // Errors thrown while starting the request are reported as OTHERERROR; reply
                    // errors come back through httpCallback instead.
                    new GameDetailRequest(activity, gameId).fetchAsync(httpCallback);
                } catch (Exception e) {
                    listener.onDetailLoaded(LoadState.OTHERERROR);
                    e.printStackTrace();
                }
            }
        } else {
            listener.onDetailLoaded(LoadState.NOINTERNET);
        }
    }

    /** 已安装版本不低于目标版本即视为已安装 */
    public final boolean isInstalled(GameInfo gameInfo) {
        // Compares version codes. With a target of 10, an installed 10 or 12 gives true and an
        // installed 9 gives false. A package that is not installed throws NameNotFoundException,
        // which leaves the result false.
        boolean installed = false;

        String packageName = gameInfo.packageName;
        int currentVersionCode = gameInfo.versionCode;
        try {
            if (activity.getPackageManager().getPackageInfo(packageName,
                    0) != null) {
                int packageVersionCode = activity.getPackageManager()
                        .getPackageInfo(packageName, 0).versionCode;
                if (packageVersionCode == currentVersionCode
                        || packageVersionCode > currentVersionCode)
                    installed = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }

        return installed;
    }
}
