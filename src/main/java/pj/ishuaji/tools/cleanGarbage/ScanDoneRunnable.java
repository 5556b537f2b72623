/*
 * Switches ActNewCleanGarbage from loading to its finished state. It formats the RAM figures and
 * the cleaned size into text, writes each string to both the summary and the detail views, and
 * swaps the scan animation for the done drawable. It also installs the expand-toggle and rescan
 * listeners. The RAM sizes come from static fields of ActNewCleanGarbage and cleanedSize from the
 * instance, so all of them must be set before this runs.
 */
package pj.ishuaji.tools.cleanGarbage;

import android.text.Html;
import android.view.View;

import pj.ishuaji.R;

final class ScanDoneRunnable implements Runnable {
    final ActNewCleanGarbage activity;

    ScanDoneRunnable(ActNewCleanGarbage activity2) {
        activity = activity2;
    }

    @Override
    public final void run() {
        activity.loadingLayout.setVisibility(View.GONE);
        activity.doneLayout.setVisibility(View.VISIBLE);
        // Each size goes through ShortcutHelper.formatSize before it is inserted into its string
        // resource.
        String ramTitle = activity.getString(R.string.clearRam_Title, ShortcutHelper.formatSize(ActNewCleanGarbage.ramTotalSize));
        String ramComplete = activity.getString(R.string.clearRam_complete, ShortcutHelper.formatSize(ActNewCleanGarbage.ramFreeSize));
        String ramCleaned = activity.getString(R.string.clearRam_cleaned, ShortcutHelper.formatSize(ActNewCleanGarbage.ramCleanedSize));
        String cleanResult = activity.getString(R.string.clearClean_complete, ShortcutHelper.formatSize(activity.cleanedSize));
        // The summary and detail views get the same three strings, so both panels show matching
        // numbers when ExpandToggleListener switches between them.
        activity.ramCompleteView.setText(ramComplete);
        activity.ramTitleView.setText(ramTitle);
        activity.ramCleanedView.setText(ramCleaned);
        activity.ramCompleteDetailView.setText(ramComplete);
        activity.ramTitleDetailView.setText(ramTitle);
        activity.ramCleanedDetailView.setText(ramCleaned);
        activity.detailToggle.setVisibility(View.VISIBLE);
        activity.cleanResultText.setVisibility(View.VISIBLE);
        activity.progressView.setVisibility(View.INVISIBLE);
        // Replacing the background drops the animated scan drawable that ScanStartRunnable set.
        activity.scanAnimView.setBackgroundDrawable(activity.scanDoneDrawable);
        activity.cleanResultText.setText(cleanResult);
        activity.statusText.setText(activity.getString(R.string.RAM_scanDone));
        activity.detailToggle.setText(Html.fromHtml("<u>" + activity.getString(R.string.RAM_scanDone_2) + "</u>"));
        activity.detailToggle.setTextColor(-16711936);
        // Both listeners receive this runnable to reach the activity. A new pair is set on every
        // run, replacing any earlier listeners.
        activity.detailToggle.setOnClickListener(new ExpandToggleListener(this));
        activity.scanHintText.setVisibility(View.GONE);
        activity.rescanButton.setVisibility(View.VISIBLE);
        activity.rescanButton.setText(activity.getString(R.string.RAM_reScan));
        activity.rescanButton.setOnClickListener(new RescanClickListener(this));
    }
}
