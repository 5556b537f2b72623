/*
 * Runnable that sets ActBackupPrivate's firstCountView and then secondCountView to two stored
 * texts. Each text is fixed at construction.
 */
package pj.ishuaji.tools.backupandrestore;

final class SetTwoLabelsTask implements Runnable {
    final ActBackupPrivate owner;

    private final String firstText;
    private final String secondText;

    SetTwoLabelsTask(ActBackupPrivate activity, String text1, String text2) {
        this.owner = activity;
        this.firstText = text1;
        this.secondText = text2;
    }

    public final void run() {
        this.owner.firstCountView.setText(this.firstText);
        this.owner.secondCountView.setText(this.secondText);
    }
}
