/*
 * Holds the single-thread executor that runs LoadTask jobs in submission order;
 * CachedFileLoader.fetch creates the instance on first use.
 */
package cn.seltavex.framework.download2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class DownloadExecutor {

    final ExecutorService executor;

    DownloadExecutor() {
        executor = Executors.newSingleThreadExecutor();
    }

    static DownloadExecutor instance;
}
