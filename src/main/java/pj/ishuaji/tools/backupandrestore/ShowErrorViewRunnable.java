/*
 * Puts ActRestorePrivate into its error display. The message appears in the msg view, the error
 * box is shown, view 2131165597 gets the errortip_txt text, and the progress bar turns into a
 * stopped image.
 */
package pj.ishuaji.tools.backupandrestore;

import android.widget.ProgressBar;
import android.widget.TextView;
import android.view.View;

import pj.ishuaji.R;

final class ShowErrorViewRunnable implements Runnable {
    final ActRestorePrivate activity;
    private final String message;

    ShowErrorViewRunnable(ActRestorePrivate actRestorePrivate, String str) {
        this.activity = actRestorePrivate;
        this.message = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TextView textView = (TextView) this.activity.findViewById(R.id.msg);
        textView.setText(this.message);
        textView.setVisibility(View.VISIBLE);
        this.activity.findViewById(R.id.errorbox_txt).setVisibility(View.VISIBLE);
        ((TextView) this.activity.findViewById(2131165597)).setText(this.activity.getString(R.string.errortip_txt));
        ProgressBar progressBar = (ProgressBar) this.activity.findViewById(R.id.progressbar);
        // Removing the indeterminate drawable drops the animated image, so only the img_stop
        // background shows.
        progressBar.setIndeterminateDrawable(null);
        progressBar.setBackgroundResource(R.drawable.img_stop);
    }
}
