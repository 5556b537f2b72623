/*
 * Runnable that sets ActBackupPrivate's fifthCountView and then sixthCountView to two stored
 * texts. Each text is fixed at construction.
 */
package pj.ishuaji.tools.backupandrestore;

final class SetThirdPairTask implements Runnable {
    final ActBackupPrivate owner;

    private final String firstText;
    private final String secondText;

    SetThirdPairTask(ActBackupPrivate activity, String text1, String text2) {
        this.owner = activity;
        this.firstText = text1;
        this.secondText = text2;
    }

    public final void run() {
        this.owner.fifthCountView.setText(this.firstText);
        this.owner.sixthCountView.setText(this.secondText);
    }
}
