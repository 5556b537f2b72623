/*
 * Starts one load of the app list, using the network request when the network is available and the
 * cached copy otherwise.
 */
package pj.ishuaji.download;

import cn.seltavex.framework.cache.Validator;
import cn.seltavex.framework.download2.NetworkRequest;
import cn.seltavex.framework.util.FrameworkConfig;
import pj.ishuaji.request.AppListRequest;

final class ListLoader {

    final ActDownload activity;

    ListLoader(ActDownload activity) {
        this.activity = activity;
    }

    final void load() {
        // Resets the screen through onSuccess before any result can arrive; that call hides
        // loading_view and try_load and shows error_view.
        this.activity.onSuccess();

        final Validator parser = new ResultChecker(this);
        final NetworkRequest proxy = new AppListRequest(activity, 1, 1, 1);

        if (FrameworkConfig.getInstance(activity).isNetworkAvailable())
            proxy.fetchAsync(new LoadResponseCallback(this, proxy, parser));
        else new Thread(new CacheLoadRunnable(this, proxy, parser)).start();
    }
}
