/*
 * When run, sets the maximum of the progress bar it was given to the value fixed at construction,
 * on behalf of the cleaning screen.
 */
package pj.ishuaji.tools.cleanGarbage;

import android.widget.ProgressBar;

final class ProgressBarMaxSetter implements Runnable {
    
    final ActCleanning activity;
    
    private final ProgressBar progressBar;
    private final int max;
    
    ProgressBarMaxSetter(ActCleanning acitivty, ProgressBar progressBar, int max) {
        this.activity = acitivty;
        this.progressBar = progressBar;
        this.max = max;
    }
    
    @Override
    public void run() {
        progressBar.setMax(max);
    }
}
