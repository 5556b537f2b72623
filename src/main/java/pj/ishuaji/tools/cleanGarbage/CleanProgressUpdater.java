/*
 * Applies one clean progress step to the garbage screen: it moves the bar and sets a text built
 * from the progress string resource.
 */
package pj.ishuaji.tools.cleanGarbage;

import pj.ishuaji.R;

final class CleanProgressUpdater implements Runnable {
    
    final ActNewCleanGarbage activity;
    
    private final int progress;
    private final int total;
    
    CleanProgressUpdater(ActNewCleanGarbage activity, int progress, int total) {
        this.activity = activity;
        this.progress = progress;
        this.total = total;
    }
    
    @Override
    public void run() {
        activity.progressBar.setProgress(progress); //更新进度条
        // The resource is formatted with two arguments, progress then total, for example 3 and 10.
        String text = activity.getString(R.string.progress, progress, total);
        activity.cleanProgressText.setText(text);
    }
}
