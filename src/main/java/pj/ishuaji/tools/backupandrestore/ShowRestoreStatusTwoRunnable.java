/*
 * Sets restorecontacts_btn back to its restorecontacts label, replacing the inpro text that
 * ShowRestoreStatusRunnable sets.
 */
package pj.ishuaji.tools.backupandrestore;

import android.widget.TextView;

import pj.ishuaji.R;

final class ShowRestoreStatusTwoRunnable implements Runnable {
    final ActRestoreSys activity;

    ShowRestoreStatusTwoRunnable(ActRestoreSys actRestoreSys) {
        this.activity = actRestoreSys;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ((TextView) this.activity.findViewById(R.id.restorecontacts_btn)).setText(this.activity.getString(R.string.restorecontacts));
    }
}
