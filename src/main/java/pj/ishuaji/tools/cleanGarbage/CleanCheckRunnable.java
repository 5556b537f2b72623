/*
 * Decides whether a garbage scan may start and reports the outcome to the given ScanCallback. A
 * busy scanner gives Operating, a clean within the last 300000 ms gives JustClean, and otherwise a
 * scan runs with a GarbageScanListener.
 */
package pj.ishuaji.tools.cleanGarbage;

import framework.clean.CacheScanner;
import framework.clean.ScanController;

import pj.ishuaji.core.SharedPrefsSettings;

final class CleanCheckRunnable implements Runnable {
    final ContextHolder holder;
    private final ScanCallback listener;

    CleanCheckRunnable(ContextHolder holder2, ScanCallback cleanListener) {
        holder = holder2;
        listener = cleanListener;
    }

    @Override
    public final void run() {
        ScanController scanner = 
        		CacheScanner.getInstance(holder.context);
        if (scanner.isCleaning()) {
            listener.onResult(
            		CleanStatus.Operating);
        } else {
            long lastCleanTime = SharedPrefsSettings.getInstance(
            		holder.context).getLastCleanGarbageTime();
            // A stored time of -1 means the app has never cleaned and skips the wait. Example: a
            // gap of 120000 ms is under 300000, so the result is JustClean.
            long currentTime = System.currentTimeMillis();
            // 距上次清理不足5分钟则不再清理
            if (lastCleanTime != -1 && currentTime - lastCleanTime 
            		                    < 300000) {
                listener.onResult(
                		CleanStatus.JustClean);
            } else {
                scanner.scan(new GarbageScanListener(this, listener, scanner));
            }
        }
    }
}
