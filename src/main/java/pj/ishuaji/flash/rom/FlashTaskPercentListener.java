/*
 * Reports the percent progress of the download that FlashTaskCallback starts on a task error.
 */
package pj.ishuaji.flash.rom;

import cn.seltavex.framework.download2.ProgressListener;

final class FlashTaskPercentListener implements ProgressListener {
    
    final FlashTaskCallback callback;
    private final FlashEventListener reporter;
    
    FlashTaskPercentListener(FlashTaskCallback callback, FlashEventListener reporter) {
        this.callback = callback;
        this.reporter = reporter;
    }
    
    @Override
    public void onProgress(int max, int progress) {
        // Using 100L keeps the product in long. A max of 0 gives 0, and progress 1 of max 3 gives
        // 33.
        int percent = max == 0 ? 0 : (int) (progress * 100L / max);
        reporter.onPhaseChanged(percent);
    }
}
