/*
 * Puts ActNewCleanGarbage into its scanning look. It sets the scanning flag, starts the frame
 * animation, hides the result controls, and shows the scanning layout with the launch hint. It
 * sets views, so it must run on the UI thread.
 */
package pj.ishuaji.tools.cleanGarbage;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import pj.ishuaji.R;

final class ScanStartRunnable implements Runnable {
    final ActNewCleanGarbage activity;

    ScanStartRunnable(ActNewCleanGarbage activity2) {
        activity = activity2;
    }

    @Override
    public final void run() {
        activity.scanning = true;
        // The background must be set before getBackground reads it, and the cast holds only if
        // that resource is an animation list.
        activity.scanAnimView.setBackgroundResource(R.anim.ishuaji_scan_bg);
        AnimationDrawable am = (AnimationDrawable)activity.scanAnimView.getBackground();
        am.start();
        activity.detailToggle.setVisibility(View.GONE);
        activity.cleanResultText.setVisibility(View.GONE);
        activity.progressView.setVisibility(View.INVISIBLE);
        activity.scanAnimView.setVisibility(View.VISIBLE);
        activity.statusText.setVisibility(View.VISIBLE);
        // Resets the panels to the summary view and hides the done layout before the scanning
        // layout is shown.
        activity.detailPanel.setVisibility(View.GONE);
        activity.summaryPanel.setVisibility(View.VISIBLE);
        activity.doneLayout.setVisibility(View.GONE);
        activity.scanningLayout.setVisibility(View.VISIBLE);
        activity.rescanButton.setVisibility(View.GONE);
        activity.scanHintText.setVisibility(View.VISIBLE);
        activity.scanHintText.setText(activity.getString(R.string.RAM_launch));
    }
}
