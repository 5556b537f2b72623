package pj.ishuaji.tools.cleanGarbage;

import android.view.View;

final class CleanSelectListener implements View.OnClickListener {
    final ActNewCleanGarbage activity;

    CleanSelectListener(ActNewCleanGarbage activity2) {
        activity = activity2;
    }

    @Override
    public final void onClick(View v) {
        // The static flag is written before applySelectAll so that call sees the new state. The
        // totals are refreshed after both, then the scan starts.
        ActNewCleanGarbage.selectAll = activity.selectAllBox.isChecked();
        activity.applySelectAll();
        ActNewCleanGarbage.updateTotals(activity);
        activity.startScan();
    }
}
