package pj.ishuaji.tools.cleanGarbage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import java.util.List;

import framework.clean.CacheItem;
import framework.clean.CacheScanner;
import framework.clean.ScanCallback;
import pj.ishuaji.R;

/**
 * 桌面快捷方式打开的极速清理界面：扫描后打开扫描结果
 */
public final class ActCleanSortCut extends Activity implements ScanCallback, Runnable {
    SortCutHandler handler;
    Thread scanThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_clean_sort_cut);
        handler = new SortCutHandler(this);
        scanThread = new Thread(this);
        handler.sendEmptyMessage(1);
    }

    final void prepareScan() {
        ((TextView) findViewById(R.id.sort_cut_status)).setText(R.string.notificationMsg_scan);
    }

    final void showResult() {
        Intent intent = new Intent(this, ActScanResult.class);
        startActivity(intent);
        overridePendingTransition(0, 0);
        handler.sendEmptyMessage(3);
    }

    @Override
    public void run() {
        CacheScanner.getInstance(getApplicationContext()).scan(this);
    }

    @Override
    public void onItemFound(CacheItem file, long cacheInc, long garbageInc) {
    }

    @Override
    public void onScanFinished(List caches, List garbages) {
        handler.sendEmptyMessage(2);
    }

    @Override
    public void isScanning() {
    }

    @Override
    public void isScanned() {
        handler.sendEmptyMessage(2);
    }

    @Override
    public void getInternalCaches() {
        handler.sendEmptyMessage(3);
    }
}
