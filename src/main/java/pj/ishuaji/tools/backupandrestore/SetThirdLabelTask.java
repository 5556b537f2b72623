/*
 * Runnable that sets the text of ActBackupPrivate's sixthCountView, holding the text from
 * construction until it runs.
 */
package pj.ishuaji.tools.backupandrestore;

final class SetThirdLabelTask implements Runnable {
    final ActBackupPrivate owner;

    private final String text;

    SetThirdLabelTask(ActBackupPrivate activity, String text) {
        this.owner = activity;
        this.text = text;
    }

    public final void run() {
        this.owner.sixthCountView.setText(this.text);
    }
}
