/*
 * Holds one list row's widgets; ReportListAdapter stores it as the row's tag so that recycled rows
 * skip findViewById.
 */
package app.temp.report;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

final class ReportItemHolder {

    ImageView icon; // 系统发热程序icon显示
    TextView nameText; // 发热程序名称
    TextView percentText; // 发热程度
    ProgressBar progressBar;
    TextView statusText; // 是否需要建议清理

    final ReportListAdapter adapter;

    ReportItemHolder(ReportListAdapter listAdapter)
    {
        adapter = listAdapter;
    }

}
