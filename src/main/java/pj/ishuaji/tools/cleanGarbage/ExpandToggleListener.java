/*
 * Toggles the finished-scan screen between its summary and detail panels, tracked by the
 * activity's detailExpanded flag. It reaches the activity through the ScanDoneRunnable that
 * installed it.
 */
package pj.ishuaji.tools.cleanGarbage;

import android.text.Html;
import android.view.View;

import pj.ishuaji.R;

final class ExpandToggleListener implements View.OnClickListener {
    final ScanDoneRunnable parent;

    ExpandToggleListener(ScanDoneRunnable scanDoneRunnable) {
        parent = scanDoneRunnable;
    }

    @Override
    public final void onClick(View v) {
        // Expanding shows and animates the detail panel, hides the result line, and relabels the
        // toggle with RAM_scanDone_3 underlined through Html.
        if (!parent.activity.detailExpanded) {
            parent.activity.detailPanel.setVisibility(View.VISIBLE);
            parent.activity.summaryPanel.setVisibility(View.GONE);
            parent.activity.detailPanel.startAnimation(parent.activity.expandAnimation);
            parent.activity.detailExpanded = true;
            parent.activity.cleanResultText.setVisibility(View.GONE);
            parent.activity.detailToggle.setText(Html.fromHtml("<u>" + parent.activity.getString(R.string.RAM_scanDone_3) + "</u>"));
        }
        else {
            // Collapsing makes the detail panel INVISIBLE, so it keeps its layout space. It then
            // animates the summary back in and restores the underlined RAM_scanDone_2 label.
            parent.activity.detailPanel.setVisibility(View.INVISIBLE);
            parent.activity.summaryPanel.setVisibility(View.VISIBLE);
            parent.activity.summaryPanel.startAnimation(parent.activity.collapseAnimation);
            parent.activity.cleanResultText.setVisibility(View.VISIBLE);
            parent.activity.detailExpanded = false;
            parent.activity.detailToggle.setText(Html.fromHtml("<u>" + parent.activity.getString(R.string.RAM_scanDone_2) + "</u>"));
        }
    }
}
