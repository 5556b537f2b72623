package pj.ishuaji.tools.cleanGarbage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import pj.ishuaji.R;

/**
 * 桌面快捷方式打开的一键清理：在后台清理
 */
public final class ActCleanSortCut extends Activity implements Runnable {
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

    /**
     * The scan thread hands the one-tap clean to CleanService, which scans, cleans and reports by
     * its notification in the background, and closes this screen.
     */
    @Override
    public void run() {
        startService(new Intent(this, CleanService.class));
        handler.sendEmptyMessage(3);
    }
}
