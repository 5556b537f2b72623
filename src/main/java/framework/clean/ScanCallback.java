/*
 * Receives scan events: started or busy, each found item with its cache or garbage size increment,
 * then finished or failed.
 */
package framework.clean;

import java.util.List;

public interface ScanCallback {
    ScanCallback NO_OP_CALLBACK = new NoOpScanCallback();

    void onItemFound(CacheItem file, long cacheInc, long garbageInc);
    void onScanFinished(List caches, List garbages);
    void onScanStarted();
    void onScanBusy();
    void onScanFailed();
}
