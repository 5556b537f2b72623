/*
 * Writes one string into the activity's photoSizeView and leaves photoCountView unchanged; the
 * field is read when this runs.
 */
package pj.ishuaji.tools.backupandrestore;

final class UpdateTextRunnable implements Runnable {
    final ActRestorePrivate activity;
    private final String text;

    UpdateTextRunnable(ActRestorePrivate actRestorePrivate, String str) {
        this.activity = actRestorePrivate;
        this.text = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.activity.photoSizeView.setText(this.text);
    }
}
