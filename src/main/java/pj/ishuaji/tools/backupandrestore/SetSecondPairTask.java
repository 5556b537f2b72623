/*
 * Runnable that sets ActBackupPrivate's thirdCountView and then fourthCountView to two stored
 * texts. Each text is fixed at construction and applied in that order.
 */
package pj.ishuaji.tools.backupandrestore;

final class SetSecondPairTask implements Runnable {
    final ActBackupPrivate owner;

    private final String firstText;
    private final String secondText;

    SetSecondPairTask(ActBackupPrivate activity, String text1, String text2) {
        this.owner = activity;
        this.firstText = text1;
        this.secondText = text2;
    }

    public final void run() {
        this.owner.thirdCountView.setText(this.firstText);
        this.owner.fourthCountView.setText(this.secondText);
    }
}
