package cn.seltavex.framework.download;

import android.content.Context;

/**
 * Gives the one DownloadStore of the application.
 */
public final class DownloadStoreFactory {
    private static DownloadStore store;

    private DownloadStoreFactory() {
    }

    public static synchronized DownloadStore get(Context context) {
        if (store == null) {
            store = new DownloadStore(context);
        }
        return store;
    }
}
