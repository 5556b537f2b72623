/*
 * Main-thread update for DownloadDialog that carries a precomputed size label and percent. It sets
 * the size text, the progress bar and the percent text. It also sets the action button to the
 * label that makes the next click pause the task.
 */
package pj.ishuaji.view;

final class ProgressUpdateTask implements java.lang.Runnable {
    final DownloadDialog dialog;
    private final java.lang.String text;
    private final int percent;

    ProgressUpdateTask(DownloadDialog dialog, java.lang.String text,
            int percent) {
        this.dialog = dialog;
        this.text = text;
        this.percent = percent;
    }

    @Override
    public final void run() {
        dialog.sizeText.setText(text);
        dialog.progressBar.setProgress(percent);
        dialog.percentText
                .setText(new StringBuilder(String.valueOf(String
                        .valueOf(percent))).append("%").toString());
        dialog.actionButton.setText(2131231582);
    }
}
