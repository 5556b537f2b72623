/*
 * Updates the restore screen for one step: the current item's name goes to the description view,
 * the progress value to the spinner bar, and the detail text to the spin label.
 */
package pj.ishuaji.tools.deleteSysApp;

import android.widget.ProgressBar;
import android.widget.TextView;

import pj.ishuaji.R;

final class RestoreProgressRunnable implements Runnable {

    final ActRestoreSelectApk activity;

    private final String name;

    /**
     * An absolute position, not an increment. RestoreStartUiRunnable sets the bar's maximum to the
     * restore list size, so passing 3 with 5 items fills the bar three fifths.
     */
    private final int progress;

    private final String detail;

    RestoreProgressRunnable(final ActRestoreSelectApk activity, final String name,
            final int progress, final String detail) {
        this.activity = activity;
        this.name = name;
        this.progress = progress;
        this.detail = detail;
    }

    public final void run() {
        ((TextView) activity.findViewById(R.id.tv_info_desc))
                .setText(name);

        final ProgressBar pb = (ProgressBar) this.activity
                .findViewById(R.id.pb_spinner);
        pb.setProgress(progress);
        ((TextView) activity.findViewById(R.id.tv_info_spin))
                .setText(detail);
    }
}
