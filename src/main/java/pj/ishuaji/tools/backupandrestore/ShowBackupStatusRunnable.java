/*
 * Switches ActBackupApk from its working state to its finished state. It shows the given status
 * text, hides the throbber and cancel button, and reveals the done button and ff_view.
 */
package pj.ishuaji.tools.backupandrestore;

import android.widget.TextView;
import android.view.View;

import pj.ishuaji.R;

final class ShowBackupStatusRunnable implements Runnable {
    final ActBackupApk activity;
    private final String text;

    ShowBackupStatusRunnable(ActBackupApk actBackupApk, String str) {
        this.activity = actBackupApk;
        this.text = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ((TextView) this.activity.findViewById(R.id.status_txt)).setText(this.text);
        this.activity.findViewById(R.id.throbber_view).setVisibility(View.GONE);
        this.activity.findViewById(R.id.cancel_btn).setVisibility(View.GONE);
        this.activity.findViewById(R.id.done_btn).setVisibility(View.VISIBLE);
        this.activity.findViewById(R.id.ff_view).setVisibility(View.VISIBLE);
    }
}
