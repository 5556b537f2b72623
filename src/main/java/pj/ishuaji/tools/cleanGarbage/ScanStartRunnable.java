package pj.ishuaji.tools.cleanGarbage;

import android.graphics.drawable.AnimationDrawable;

import pj.ishuaji.R;

final class ScanStartRunnable implements Runnable {
    final ActNewCleanGarbage activity;

    ScanStartRunnable(ActNewCleanGarbage activity2) {
        activity = activity2;
    }

    @Override
    public final void run() {
        // The scanning flag is set before any view changes.
        activity.scanning = true;
        activity.scanAnimView.setBackgroundResource(R.anim.ishuaji_scan_bg);
        // This cast holds only while ishuaji_scan_bg is an animation list. start() is needed
        // because the drawable does not run on its own.
        AnimationDrawable am = (AnimationDrawable)activity.scanAnimView.getBackground();
        am.start();
        activity.detailToggle.setVisibility(8);
        activity.cleanResultText.setVisibility(8);
        activity.progressView.setVisibility(4);
        activity.scanAnimView.setVisibility(0);
        activity.statusText.setVisibility(0);
        activity.detailPanel.setVisibility(8);
        activity.summaryPanel.setVisibility(0);
        activity.doneLayout.setVisibility(8);
        activity.scanningLayout.setVisibility(0);
        activity.rescanButton.setVisibility(8);
        activity.scanHintText.setVisibility(0);
        activity.scanHintText.setText(activity.getString(R.string.RAM_launch));
    }
}
