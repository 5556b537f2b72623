package pj.ishuaji.tools.cleanGarbage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import framework.clean.CacheScanner;
import framework.clean.ScanController;
import pj.ishuaji.R;

/**
 * 极速清理的扫描结果，确认后打开清理界面
 */
public final class ActScanResult extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_scan_result);
        ScanController scanner = CacheScanner.getInstance(getApplicationContext());
        List items = new ArrayList();
        items.addAll(scanner.getInternalCaches());
        items.addAll(scanner.getGarbageFiles());
        ListView listView = (ListView) findViewById(R.id.scan_result_list);
        listView.setAdapter(new ScanResultAdapter(this, this, items));
        findViewById(R.id.scan_result_clean).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this, ActCleanning.class);
        intent.putExtra("pj.ishuaji.key.CleanExternal", true);
        startActivity(intent);
        finish();
        overridePendingTransition(0, 0);
    }
}
