/*
 * Writes one string into docSizeView alone; UpdateThirdTwoTextsRunnable updates it together with
 * docCountView.
 */
package pj.ishuaji.tools.backupandrestore;

final class UpdateThirdTextRunnable implements Runnable {
    final ActRestorePrivate activity;
    private final String text;

    UpdateThirdTextRunnable(ActRestorePrivate actRestorePrivate, String str) {
        this.activity = actRestorePrivate;
        this.text = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.activity.docSizeView.setText(this.text);
    }
}
