/*
 * Runnable that sets the text of ActBackupPrivate's secondCountView, holding the text from
 * construction until it runs.
 */
package pj.ishuaji.tools.backupandrestore;

final class SetOneLabelTask implements Runnable {
    final ActBackupPrivate owner;

    private final String text;

    SetOneLabelTask(ActBackupPrivate activity, String text) {
        this.owner = activity;
        this.text = text;
    }

    public final void run() {
        this.owner.secondCountView.setText(this.text);
    }
}
