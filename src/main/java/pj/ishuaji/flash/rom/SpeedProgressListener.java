/*
 * Sends max, progress and an estimate from RomFlasher.formatEta to the reporter's onFlashFailed on
 * each update.
 */
package pj.ishuaji.flash.rom;

import cn.seltavex.framework.download2.ProgressListener;

final class SpeedProgressListener implements ProgressListener {
    
    final RomFlasher outer;
    private final FlashEventListener reporter;
    
    SpeedProgressListener(RomFlasher outer, FlashEventListener reporter) {
        this.outer = outer;
        this.reporter = reporter;
    }
    
    @Override
    public void onProgress(int max, int progress) {
        // Elapsed time is measured from the shared static RomFlasher.stageStartTime.
        long elapsed = System.currentTimeMillis() - RomFlasher.stageStartTime;
        reporter.onFlashFailed(max, progress, RomFlasher.formatEta(elapsed, max, progress));
    }
}
