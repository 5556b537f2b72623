/*
 * Writes firstText into docCountView and secondText into docSizeView in one run, so both labels
 * change together instead of in two separate queued tasks.
 */
package pj.ishuaji.tools.backupandrestore;

final class UpdateThirdTwoTextsRunnable implements Runnable {
    final ActRestorePrivate activity;
    private final String firstText;
    private final String secondText;

    UpdateThirdTwoTextsRunnable(ActRestorePrivate actRestorePrivate, String str, String str2) {
        this.activity = actRestorePrivate;
        this.firstText = str;
        this.secondText = str2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.activity.docCountView.setText(this.firstText);
        this.activity.docSizeView.setText(this.secondText);
    }
}
