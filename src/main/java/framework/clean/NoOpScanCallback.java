package framework.clean;

import java.util.List;

final class NoOpScanCallback implements ScanCallback {
    @Override
    public final void onItemFound(CacheItem file, long cacheInc, long garbageInc) {
    }

    @Override
    public final void onScanFinished(List caches, List garbages) {
    }

    @Override
    public final void onScanStarted() {
    }

    @Override
    public final void onScanBusy() {
    }

    @Override
    public final void onScanFailed() {
    }
}
