/*
 * Applies one progress step for the cleaning screen: it sets the given bar to the given progress
 * and the given text view to a prepared text.
 */
package pj.ishuaji.tools.cleanGarbage;

import android.widget.ProgressBar;
import android.widget.TextView;

final class ProgressTextUpdater implements Runnable {
    
    final ActCleanning activity;
    
    private final ProgressBar progressBar;
    private final int progress;
    private final TextView textView;
    private final String text;
    
    ProgressTextUpdater(ActCleanning acitivty, ProgressBar progressBar, int progress, TextView textView, String text) {
        this.activity = acitivty;
        this.progressBar = progressBar;
        this.progress = progress;
        this.textView = textView;
        this.text = text;
    }
    
    @Override
    public void run() {
        // Both values were captured when the runnable was built, so running it later shows the
        // state from that moment.
        progressBar.setProgress(progress);
        textView.setText(text);
    }
}
