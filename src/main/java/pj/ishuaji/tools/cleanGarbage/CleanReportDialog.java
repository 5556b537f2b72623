package pj.ishuaji.tools.cleanGarbage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import pj.ishuaji.R;
import pj.ishuaji.util.Utils;

/**
 * 清理报告对话框，由清理完成的通知打开
 */
public final class CleanReportDialog extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_clean_report);
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.clean_report_content)).setText(intent.getStringExtra("content"));
        long seconds = intent.getLongExtra("times", 0) / 1000;
        ((TextView) findViewById(R.id.clean_report_time)).setText(getString(R.string.clean_report_time, seconds));
        ((TextView) findViewById(R.id.clean_report_appsize)).setText(getString(R.string.clean_report_appsize,
                Utils.formatFileSize(intent.getLongExtra("appsize", 0))));
        ((TextView) findViewById(R.id.clean_report_storesize)).setText(getString(R.string.clean_report_storesize,
                Utils.formatFileSize(intent.getLongExtra("storesize", 0))));
        ((TextView) findViewById(R.id.clean_report_allsize)).setText(getString(R.string.clean_report_allsize,
                Utils.formatFileSize(intent.getLongExtra("allsize", 0))));
        findViewById(R.id.clean_report_ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
