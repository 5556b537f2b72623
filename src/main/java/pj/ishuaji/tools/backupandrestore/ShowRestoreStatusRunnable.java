/*
 * Relabels the restorecontacts_btn view with the inpro string; ShowRestoreStatusTwoRunnable puts
 * the restorecontacts label back.
 */
package pj.ishuaji.tools.backupandrestore;

import android.widget.TextView;

import pj.ishuaji.R;

final class ShowRestoreStatusRunnable implements Runnable {
    final ActRestoreSys activity;

    ShowRestoreStatusRunnable(ActRestoreSys actRestoreSys) {
        this.activity = actRestoreSys;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ((TextView) this.activity.findViewById(R.id.restorecontacts_btn)).setText(this.activity.getString(R.string.inpro));
    }
}
