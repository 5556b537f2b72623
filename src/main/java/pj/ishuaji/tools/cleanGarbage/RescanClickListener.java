/*
 * On click, clears the previous results, sets the service's scan phase back to BEFORE_SCAN, resets
 * the views and starts a new scan, in that order.
 */
package pj.ishuaji.tools.cleanGarbage;

import android.view.View;

final class RescanClickListener implements View.OnClickListener {
    final ScanDoneRunnable parent;

    RescanClickListener(ScanDoneRunnable scanDoneRunnable) {
        parent = scanDoneRunnable;
    }

    @Override
    public final void onClick(View v) {
        parent.activity.resetResults();
        ScanGarbageService.setScanPhase(ScanPhase.BEFORE_SCAN);
        parent.activity.resetViews();
        parent.activity.startScan();
    }
}
