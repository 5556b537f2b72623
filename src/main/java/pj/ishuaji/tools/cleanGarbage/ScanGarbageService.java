package pj.ishuaji.tools.cleanGarbage;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.List;

import framework.clean.CacheItem;
import framework.clean.ScanCallback;
import pj.ishuaji.flash.ActFlash;

/**
 * 垃圾扫描服务
 */
public final class ScanGarbageService extends Service implements ScanCallback {
    public static final String ACTION_SCAN = "pj.ishuaji.action.SCAN_GC";
    public static ActFlash callback;
    private static ScanPhase scanPhase = ScanPhase.BEFORE_SCAN;

    public static ScanPhase getScanPhase() {
        return scanPhase;
    }

    public static void setScanPhase(ScanPhase phase) {
        scanPhase = phase;
    }

    private void dispatch(ScanState state, CacheItem item, List caches, List garbages, long cacheInc, long garbageInc) {
        ScanEventDispatcher.getInstance().dispatch(state, item, caches, garbages, cacheInc, garbageInc);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_SCAN.equals(intent.getAction())) {
            new Thread(new ScanServiceStartRunnable(this)).start();
        }
        return START_NOT_STICKY;
    }

    final void onCleanOperating() {
        dispatch(ScanState.OPERATING, null, null, null, 0, 0);
    }

    @Override
    public void onScanStarted() {
        scanPhase = ScanPhase.DURING_SCAN;
        if (callback != null) {
            callback.showReadyState();
        }
        dispatch(ScanState.START, null, null, null, 0, 0);
    }

    @Override
    public void onItemFound(CacheItem file, long cacheInc, long garbageInc) {
        dispatch(ScanState.SCANING, file, null, null, cacheInc, garbageInc);
    }

    @Override
    public void onScanFinished(List caches, List garbages) {
        scanPhase = ScanPhase.SCAN_FINISH;
        if (callback != null) {
            callback.showLoadingState();
        }
        dispatch(ScanState.FINISH, null, caches, garbages, 0, 0);
        stopSelf();
    }

    @Override
    public void onScanBusy() {
        dispatch(ScanState.OPERATING, null, null, null, 0, 0);
    }

    @Override
    public void onScanFailed() {
        scanPhase = ScanPhase.SCAN_FAIL;
        dispatch(ScanState.FAIL, null, null, null, 0, 0);
        stopSelf();
    }
}
