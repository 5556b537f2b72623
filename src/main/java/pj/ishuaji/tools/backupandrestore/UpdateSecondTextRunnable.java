/*
 * Writes one string into the activity's musicSizeView; the field is read when this runs, so the
 * view must exist by then.
 */
package pj.ishuaji.tools.backupandrestore;

final class UpdateSecondTextRunnable implements Runnable {
    final ActRestorePrivate activity;
    private final String text;

    UpdateSecondTextRunnable(ActRestorePrivate actRestorePrivate, String str) {
        this.activity = actRestorePrivate;
        this.text = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.activity.musicSizeView.setText(this.text);
    }
}
