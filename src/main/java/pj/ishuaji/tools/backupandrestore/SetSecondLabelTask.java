/*
 * Runnable that sets the text of ActBackupPrivate's fourthCountView, holding the text from
 * construction until it runs.
 */
package pj.ishuaji.tools.backupandrestore;

final class SetSecondLabelTask implements Runnable {
    final ActBackupPrivate owner;

    private final String text;

    SetSecondLabelTask(ActBackupPrivate activity, String text) {
        this.owner = activity;
        this.text = text;
    }

    public final void run() {
        this.owner.fourthCountView.setText(this.text);
    }
}
